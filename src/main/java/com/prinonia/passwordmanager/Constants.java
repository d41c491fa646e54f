/*
 * Holds fixed message strings for username and password checks, plus the word "continue", as
 * public constants; the two format messages for username and password are identical text.
 */
package com.prinonia.passwordmanager;

public class Constants {

    public static final String USERNAME_FIELD_IS_REQUIRED = "The username field id required!";
    public static final String ENTER_VALID_USERNAME = "Minimum five characters, at least one letter, one number and one special character:";
    public static final String PASSWORD_FIELD_IS_REQUIRED = "The password field is required!";
    public static final String ENTER_VALID_PASSWORD = "Minimum five characters, at least one letter, one number and one special character:";
    public static final String CONTINUE = "continue";
}
