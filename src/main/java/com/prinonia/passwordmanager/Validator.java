/*
 * Both public checks hand an EditText to the shared check and return whether it passed, leaving
 * any failure message on the field itself; the single instance is made on the first getInstance
 * call and reused after that.
 */
package com.prinonia.passwordmanager;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks the register screen's fields. A field that fails gets the matching Constants message as
 * its error.
 */
public class Validator {
    // Minimum five characters, at least one letter, one number and one special character.
    private static final Pattern RULE = Pattern.compile("(?=.*[A-Za-z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{5,}");
    private static Validator instance;

    public static Validator getInstance() {
        if (instance == null) {
            instance = new Validator();
        }
        return instance;
    }

    public boolean regexForUserName(EditText editText) {
        return check(editText, Constants.USERNAME_FIELD_IS_REQUIRED, Constants.ENTER_VALID_USERNAME);
    }

    public boolean regexForPassword(EditText editText) {
        return check(editText, Constants.PASSWORD_FIELD_IS_REQUIRED, Constants.ENTER_VALID_PASSWORD);
    }

    /**
     * Emptiness is tested first so an empty field gets the required message rather than the
     * invalid one; a passing field returns true without clearing an error left by an earlier call.
     */
    private boolean check(EditText editText, String required, String invalid) {
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            editText.setError(required);
            return false;
        }
        // matches() needs the whole text to fit: "ab1!" has a letter, a digit and a symbol but
        // only four characters, so it fails, while "s3cret!" passes.
        if (!RULE.matcher(text).matches()) {
            editText.setError(invalid);
            return false;
        }
        return true;
    }
}
