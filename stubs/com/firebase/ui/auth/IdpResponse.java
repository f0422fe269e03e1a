// Stand-in for FirebaseUI's IdpResponse: the signed-in account's email, carried in the result intent.
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {

    public final String email;

    public IdpResponse(String email) {
        this.email = email;
    }

    public static IdpResponse b(Intent data) {
        return data == null ? null : (IdpResponse) data.getSerializableExtra("extra_idp_response");
    }
}
