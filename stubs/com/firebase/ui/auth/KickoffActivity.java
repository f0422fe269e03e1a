// Stand-in for FirebaseUI's sign-in screen: signs in the account of firebaseui-account.properties and returns RESULT_OK.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class KickoffActivity extends Activity {

    public static Intent P(Context context, FlowParameters parameters) {
        // The flow parameters are ignored. FirebaseUI puts them in the intent so the sign-in
        // screen shows the chosen providers and theme.
        return new Intent(context, KickoffActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Properties account = new Properties();
        try (InputStream in = KickoffActivity.class.getResourceAsStream("/firebaseui-account.properties")) {
            account.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(account.getProperty("uid"), account.getProperty("name"),
                account.getProperty("email"), account.getProperty("photo_url")));
        setResult(RESULT_OK, new Intent().putExtra("extra_idp_response",
                new IdpResponse(account.getProperty("email"))));
        finish();
    }
}
