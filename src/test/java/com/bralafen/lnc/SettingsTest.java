/*
 * Tests the settings screen. Choosing Hindi restarts the screen relabelled and carries the
 * language to other activities. The dark-mode switch stores mode_status in the pref preferences
 * and themes every newly started activity. Each link, share and logout control starts the expected
 * intent. dark reports whether the activity's configuration is in night mode and asserts that the
 * theme's background colour agrees, so a theme that ignores the configuration fails the test.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTest {

    @Test
    public void hindiRelabelsTheScreens() throws Exception {
        SettingActivity settings = start(SettingActivity.class, null);
        assertEquals("Log out", settings.logout.getText().toString());
        settings.changeLanguage.performClick();
        idle();
        // Item 0 of the language dialog selects Hindi. Picking it finishes this screen and starts
        // a new one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertTrue(settings.isFinishing());
        SettingActivity hindi = (SettingActivity) next(settings);
        assertEquals("लॉग आउट", hindi.logout.getText().toString());
        assertEquals("डार्क मोड", hindi.dark.getText().toString());

        hindi.about.performClick();
        AboutActivity about = (AboutActivity) next(hindi);
        assertEquals("हमारे बारे में", about.about_text.getText().toString());
        about.back.performClick();
        assertTrue(about.isFinishing());

        // Activities started after the change also show Hindi text, including the add tab and the
        // profile editor.
        MainfeedActivity main = start(MainfeedActivity.class, null);
        MainScreenTest.tap(main, 3);
        assertNotNull(find(main.getWindow().getDecorView(), "गैलरी से वीडियो चुनें"));
        assertNotNull(find(start(Activity_edit_profile.class, null).getWindow().getDecorView(), "प्रोफ़ाइल फ़ोटो बदलें"));
    }

    @Test
    public void darkModeIsSavedAndAppliedOnEveryScreen() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        idle();
        assertFalse(dark(controller.get()));
        controller.get().dark_mode.performClick();
        idle();
        // The activity is read again from the controller after the click rather than reused, so
        // the checks apply to the current instance.
        SettingActivity settings = controller.get();
        assertTrue(settings.getSharedPreferences("pref", 0).getBoolean("mode_status", false));
        assertTrue(settings.dark_mode.isChecked());
        assertTrue(dark(settings));
        assertTrue(dark(start(MainfeedActivity.class, null)));

        settings.dark_mode.performClick();
        idle();
        // Reading with a default of true means this check passes only if false was actually
        // stored; the earlier read used false for the same reason.
        assertFalse(controller.get().getSharedPreferences("pref", 0).getBoolean("mode_status", true));
        assertFalse(dark(controller.get()));
        assertFalse(dark(start(MainfeedActivity.class, null)));
    }

    static boolean dark(android.app.Activity activity) {
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // Night mode is taken from the uiMode bits of the configuration. A background luminance
        // below 0.5 counts as dark.
        boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        assertEquals(night, Color.luminance(background.data) < 0.5f);
        return night;
    }

    @Test
    public void linksAndLogout() throws Exception {
        SettingActivity settings = start(SettingActivity.class, null);
        // pages[i] is the data URI expected for links[i], and the last three links share one page.
        String[] pages = {"market://details?id=com.bralafen.lnc", "http://appsite.example/privacy_policy.html",
                "http://appsite.example/terms_condition.html", "http://appsite.example/terms_condition.html",
                "http://appsite.example/terms_condition.html"};
        View[] links = {settings.rating, settings.privacy, settings.condition, settings.terms_of_use, settings.sharingpolicy};
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }

        settings.share.performClick();
        // Share starts a chooser whose wrapped EXTRA_INTENT is the send intent, and sharing also
        // finishes the settings screen.
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.bralafen.lnc", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(settings.isFinishing());

        settings = start(SettingActivity.class, null);
        // Logout signs out right away with no dialog and finishes settings. It then opens login,
        // which itself starts an activity for result with request code 7227.
        settings.logout.performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(settings.isFinishing());
        LoginActivity login = (LoginActivity) next(settings);
        assertFalse(login.isFinishing());
        assertEquals(7227, shadowOf(login).getNextStartedActivityForResult().requestCode);
    }
}
