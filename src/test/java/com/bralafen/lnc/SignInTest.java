/*
 * Runs the login screen under Robolectric for a user who completes sign-in, a user whose flow is
 * cancelled or fails, and a user who is already signed in. The test starts the flow activity
 * itself from the intent login asked a result for, then hands that activity's result back with
 * receiveResult. Success must open the prefilled profile editor above login, failure only a toast,
 * and a present user the main screen.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    @Test
    public void signedOutUserSignsInAndLandsOnTheProfileEditor() throws Exception {
        // The FirebaseAuth instance is shared, so signing out stops a user from an earlier test
        // from skipping the flow.
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = start(LoginActivity.class, null);
        ShadowActivity.IntentForResult flow = shadowOf(login).getNextStartedActivityForResult();
        // The class is read from the intent's component, so the activity that runs is whichever
        // one login targeted.
        Activity signIn = start(Class.forName(flow.intent.getComponent().getClassName()).asSubclass(Activity.class), flow.intent);
        assertTrue(signIn.isFinishing());
        // The flow is already finishing, so its result code and data are final; they reach login
        // under the original request.
        shadowOf(login).receiveResult(flow.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        idle();
        Activity_edit_profile editor = (Activity_edit_profile) next(login);
        assertEquals("Asha Patel", editor.fullNameInput.getText().toString());
        assertEquals("asha.patel", editor.usernameInput.getText().toString());
        // Login stays open under the editor, and only back finishes it.
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void failedSignInStaysAndSignedInUserGoesToTheMainScreen() throws Exception {
        // A cancelled flow returns quietly; a failed one shows its response; neither opens a screen.
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = start(LoginActivity.class, null);
        Intent flow = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(flow, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(ShadowToast.getLatestToast());
        IdpResponse failed = new IdpResponse("asha.patel@example.com");
        // The result code is still RESULT_CANCELED, but the response now rides under
        // extra_idp_response; only this result may raise a toast.
        shadowOf(login).receiveResult(flow, Activity.RESULT_CANCELED, new Intent().putExtra("extra_idp_response", failed));
        idle();
        assertEquals(failed.toString(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        signIn();
        login = start(LoginActivity.class, null);
        assertTrue(login.isFinishing());
        assertEquals("Home", MainScreenTest.shown((MainfeedActivity) next(login)));
        // No sign-in flow left under the main screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
