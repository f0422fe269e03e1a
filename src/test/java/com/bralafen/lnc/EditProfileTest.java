/*
 * Checks the profile editor. Its fields come from User/me when that is stored and from the
 * signed-in account otherwise, and a valid save writes User/me, finishes the editor and starts
 * MainfeedActivity. The second test covers an empty field, a username taken by another user, the
 * photo button's notice, and an account with no photo.
 */
package com.bralafen.lnc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

import org.junit.Test;

public class EditProfileTest extends AppTest {

    @Test
    public void storedProfileFillsTheFormAndSavingOpensTheMainScreen() throws Exception {
        Activity_edit_profile editor = start(Activity_edit_profile.class, null);
        assertEquals("asha patel", editor.fullNameInput.getText().toString());
        assertEquals("asha", editor.usernameInput.getText().toString());
        assertEquals("bio of asha", editor.bioInput.getText().toString());
        editor.fullNameInput.setText("Asha P. Patel");
        editor.bioInput.setText("Reporter in Pune");
        editor.saveButton.performClick();
        idle();
        // The name is saved lowercased, so "Asha P. Patel" becomes "asha p. patel", while the bio
        // keeps its case. The photo is the account's, even though image_url was stored empty.
        Map<?, ?> stored = (Map<?, ?>) value("User/me");
        assertEquals("asha p. patel", stored.get("name"));
        assertEquals("asha", stored.get("username"));
        assertEquals("Reporter in Pune", stored.get("bio"));
        assertEquals("me", stored.get("id"));
        assertEquals("android.resource://com.bralafen.lnc/drawable/profile", stored.get("image_url"));
        assertTrue(editor.isFinishing());
        assertEquals(MainfeedActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formRules() {
        // Without User/me the editor falls back to the account. The user "other" holds username
        // "ravi" for the duplicate check.
        db("User/me").removeValue();
        user("other", "ravi", "ravi");
        Activity_edit_profile editor = start(Activity_edit_profile.class, null);
        View screen = editor.getWindow().getDecorView();
        // No profile: the account's name and its email before the last '@'.
        assertEquals("Asha Patel", editor.fullNameInput.getText().toString());
        assertEquals("asha.patel", editor.usernameInput.getText().toString());

        editor.fullNameInput.setText("");
        editor.saveButton.performClick();
        idle();
        assertNotNull(find(screen, "Please fill all the fields"));

        editor.fullNameInput.setText("Asha");
        editor.usernameInput.setText("ravi");
        editor.saveButton.performClick();
        idle();
        assertNotNull(find(screen, "Username already exists"));
        // The duplicate check stops the save before anything is written, and the editor stays
        // open.
        assertNull(value("User/me"));
        assertFalse(editor.isFinishing());

        editor.changeProfileText.performClick();
        idle();
        assertNotNull(find(screen, "Not available now"));

        editor.usernameInput.setText("asha.p");
        editor.saveButton.performClick();
        idle();
        // Once the username is free, the save goes through and the record appears.
        assertEquals("asha.p", ((Map<?, ?>) value("User/me")).get("username"));
        assertTrue(editor.isFinishing());

        // An account without a photo saves a profile without one.
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(ME, "Asha Patel", "asha.patel@example.com", null));
        editor = start(Activity_edit_profile.class, null);
        editor.bioInput.setText("No photo");
        editor.saveButton.performClick();
        idle();
        assertEquals("No photo", ((Map<?, ?>) value("User/me")).get("bio"));
        // The key is absent rather than an empty string, so code reading this record must allow
        // for a missing image_url.
        assertNull(((Map<?, ?>) value("User/me")).get("image_url"));
    }
}
