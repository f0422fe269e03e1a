// Stand-in for FirebaseUI's FlowParameters; the stand-in sign-in screen reads none of them.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthUI;

import java.util.List;

public class FlowParameters {

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int theme, int logo, String termsUrl,
            String privacyUrl, boolean credentials, boolean hints, boolean anonymousUpgrade, boolean replaceDefaults,
            Object emailLink, Object layout) {
    }
}
