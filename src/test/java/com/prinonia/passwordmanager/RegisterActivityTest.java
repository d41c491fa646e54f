/*
 * Fills the register screen's two fields and presses register, then checks the Login preferences,
 * the next activity and the field errors Validator sets. JUnit makes a new instance per test, so
 * the field initialisers build a fresh activity and look up its two fields each time.
 */
package com.prinonia.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    private final EditText username = activity.findViewById(R.id.edittextusername);
    private final EditText password = activity.findViewById(R.id.edittextpass);

    private void register(String name, String pass) {
        // Errors are cleared before each try because a field that passes keeps any earlier error,
        // which would hide what this try did.
        username.setError(null);
        password.setError(null);
        username.setText(name);
        password.setText(pass);
        activity.findViewById(R.id.register).performClick();
    }

    @Test
    public void validRegistrationIsKeptAndOpensMain() {
        // Both values pass the rule: anna_1 has letters, the digit 1 and _ as its symbol, in more
        // than five characters.
        register("anna_1", "s3cret!");
        SharedPreferences login = activity.getSharedPreferences("Login", Context.MODE_PRIVATE);
        assertEquals("anna_1", login.getString("username", null));
        assertNotNull(login.getString("password", null));
        // A password is stored, but not as the plain text typed.
        assertNotEquals("s3cret!", login.getString("password", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Register Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrWeakFieldsAreRefused() {
        register("", "s3cret!");
        assertEquals(Constants.USERNAME_FIELD_IS_REQUIRED, username.getError().toString());
        // Each fails one part of the rule: ab1! has four characters, abcdef! lacks a digit, abcde1
        // a symbol, 12345! a letter.
        for (String weak : new String[] {"ab1!", "abcdef!", "abcde1", "12345!"}) {
            register(weak, "s3cret!");
            assertEquals(weak, Constants.ENTER_VALID_USERNAME, username.getError().toString());
        }
        register("anna_1", "");
        assertEquals(Constants.PASSWORD_FIELD_IS_REQUIRED, password.getError().toString());
        // secret has no digit and no symbol.
        register("anna_1", "secret");
        assertEquals(Constants.ENTER_VALID_PASSWORD, password.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No refused try opened the main screen or wrote to Login.
        assertTrue(activity.getSharedPreferences("Login", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void eyeTogglesPassword() {
        EyeToggle.check(password);
    }
}
