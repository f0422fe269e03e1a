/*
 * Runs the sign-in step: it offers three providers through the prebuilt sign-in UI and then moves
 * the user on. onCreate reads the current user, builds the provider configs and flow parameters,
 * and starts the sign-in screen only when nobody is signed in. onStart runs after onCreate and
 * uses the user read there: a signed-in user goes straight to the feed and this activity finishes.
 * onActivityResult receives the outcome under request code 7227. Success opens profile editing,
 * and failure shows the response as a toast.
 */
package com.bralafen.lnc;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import e.e.a.l_2;
import e.h.a.a.o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    /**
     * Read once in onCreate and never refreshed after sign-in, so both onStart and the launch
     * guard in onCreate see the user as it was when the activity was created.
     */
    public FirebaseUser currentUser;
    public List<AuthUI.IdpConfig> idpConfigs;
    @Override
    public void onStart() {
        super.onStart();
        // onStart always follows onCreate, so currentUser is already set here; finishing keeps the
        // login screen off the back stack once the feed is open.
        if(currentUser!=null){
            Intent intent=new Intent(getApplicationContext(),MainfeedActivity.class);
            startActivity(intent);
            finish();
        }

    }



    @Override
    public void onBackPressed() {
        BackPressHandler.handle(this);
        // finishAffinity closes this activity together with the ones below it in the task, so back
        // on the login screen leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this and the fullscreen
        // flags have to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login);
        auth=FirebaseAuth.getInstance();
        currentUser=auth.getCurrentUser();

        // Sized for exactly the three providers filled in below; Arrays.asList later wraps this
        // array as a fixed-size list.
        AuthUI.IdpConfig[] configs = new AuthUI.IdpConfig[3];
        configs[0] = new AuthUI.IdpConfig.e_3().a();
        configs[1] = new AuthUI.IdpConfig.d_2().a();

        // Twitter provider config, assembled from its generic OAuth parameters
        int twitterButtonId = o.fui_idp_button_twitter;
        Bundle twitterParams = new Bundle();
        if (!AuthUI.c.contains("twitter.com") && !AuthUI.d.contains("twitter.com")) {
            throw new IllegalArgumentException("Unknown provider: twitter.com");
        }
        l_2.s("twitter.com", "The provider ID cannot be null.");
        l_2.s("Twitter", "The provider name cannot be null.");
        // The bundle carries the provider ID, the display name and the button layout ID under the
        // generic OAuth keys, and the config on the next line is built from it.
        twitterParams.putString("generic_oauth_provider_id", "twitter.com");
        twitterParams.putString("generic_oauth_provider_name", "Twitter");
        twitterParams.putInt("generic_oauth_button_id", twitterButtonId);
        configs[2] = new AuthUI.IdpConfig("twitter.com", twitterParams, null);
        idpConfigs = Arrays.asList(configs);

        // Sign-in flow parameters: providers, theme, logo and policy links
        AuthUI authUi = AuthUI.b();
        ArrayList<AuthUI.IdpConfig> providers = new ArrayList<>();
        AuthUI.a();
        List<AuthUI.IdpConfig> configList = idpConfigs;
        l_2.s(configList, "idpConfigs cannot be null");
        // With three configs in the list this branch cannot trigger; it only rejects a list whose
        // sole entry is "anonymous".
        if (configList.size() == 1 && configList.get(0).c.equals("anonymous")) {
            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
        }
        providers.clear();
        for (AuthUI.IdpConfig config : configList) {
            // contains relies on IdpConfig.equals, so a second config equal to an earlier one
            // throws and names its provider ID.
            if (providers.contains(config)) {
                throw new IllegalArgumentException("Each provider can only be set once. " + config.c + " was set twice.");
            }
            providers.add(config);
        }
        FirebaseApp themeApp = authUi.a_5;
        themeApp.a();
        Context themeContext = themeApp.a_5;
        Object[] formatArgs = new Object[0];
        try {
            // The theme must resolve to a style resource: a missing ID raises NotFoundException,
            // which is rethrown as the same IllegalArgumentException as a non-style ID.
            if (!"style".equals(themeContext.getResources().getResourceTypeName(R.style.Theme_AppCompat_DayNight_FullScreen))) {
                throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", formatArgs));
            }
        } catch (Resources.NotFoundException e) {
            throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", formatArgs));
        }
        l_2.s("https://appsite.example/terms_condition.html", "tosUrl cannot be null");
        l_2.s("https://appsite.example/privacy_policy.html", "privacyPolicyUrl cannot be null");
        // Never true here, because the loop above has already added the three configs.
        if (providers.isEmpty()) {
            providers.add(new AuthUI.IdpConfig.c_2().a());
        }
        FirebaseApp contextApp = authUi.a_5;
        contextApp.a();
        Context launchContext = contextApp.a_5;
        FirebaseApp nameApp = authUi.a_5;
        nameApp.a();
        String appName = nameApp.b_3;

        // The flow gets the app name, the provider list, the fullscreen theme, the logo and the
        // terms and privacy URLs, followed by fixed flags and two null arguments.
        Intent signInIntent = KickoffActivity.P(launchContext,
                new FlowParameters(appName, providers, R.style.Theme_AppCompat_DayNight_FullScreen, R.drawable.logo,
                        "https://appsite.example/terms_condition.html",
                        "https://appsite.example/privacy_policy.html", true, true, false, false, null, null));
        // 7227 is matched in onActivityResult, so change both together. A signed-in user goes on
        // to the feed from onStart instead.
        if (currentUser == null) startActivityForResult(signInIntent, 7227);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass call above.
        if(requestCode==7227){

            IdpResponse response =  IdpResponse.b(data);
            FirebaseUser user= FirebaseAuth.getInstance().getCurrentUser();

                    // The activity is not finished after success, so backing out of profile
                    // editing returns here.
                    if(resultCode == RESULT_OK) {
                        // Successfully signed in
                        Intent intent = new Intent(getApplicationContext(), Activity_edit_profile.class);
                        startActivity(intent);}
                   else {
                        // Sign in failed
                        if( response == null){
                            // A failed sign-in with no response in the result intent ends
                            // silently, with no toast.
                            return;
                        }

                        Toast.makeText(getApplicationContext(),response.toString(),Toast.LENGTH_SHORT).show();
                    }}
    }


}
