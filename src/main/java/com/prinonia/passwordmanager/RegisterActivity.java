/*
 * Registration screen. Once Validator accepts the username and password, it derives a PBKDF2 hash
 * of the password with a fresh random salt. The hash, salt and username go into the private
 * "Login" preferences, and then MainActivity opens. The password field has the same
 * tap-the-right-icon toggle between masked and plain text as the detail screen, driven by
 * isPasswordVisible.
 */
package com.prinonia.passwordmanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class RegisterActivity extends AppCompatActivity {
    EditText edittextusername,edittextpass;
    Button register;
    boolean isEmailValid;
    boolean isPasswordValid;
    /**
     * Starts false, matching the initially masked field, so the first tap on the icon reveals the
     * text.
     */
    boolean isPasswordVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        edittextusername=findViewById(R.id.edittextusername);
        edittextpass=findViewById(R.id.edittextpass);
        register=findViewById(R.id.register);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Validation runs before any write, so rejected input leaves the stored
                // preferences untouched.
                if (validateField()) {
                    SharedPreferences sf=getSharedPreferences("Login",Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed=sf.edit();
                    // the password is kept only as a salted PBKDF2 hash
                    byte[] salt=new byte[16];
                    // A new salt is drawn on every registration, so registering again replaces
                    // both hash and salt. Any later check must re-derive the hash with the stored
                    // salt and the same parameters.
                    new SecureRandom().nextBytes(salt);
                    try {
                        // 100000 iterations with a 256-bit key length give a 32-byte hash. That
                        // encodes to 44 Base64 characters, while the 16-byte salt encodes to 24.
                        byte[] hash=SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(edittextpass.getText().toString().toCharArray(),salt,100000,256)).getEncoded();
                        ed.putString("password",Base64.encodeToString(hash,Base64.NO_WRAP));
                    } catch (GeneralSecurityException e) {
                        // The exception is thrown before apply, so a missing algorithm stores
                        // nothing at all.
                        throw new IllegalStateException(e);
                    }
                    ed.putString("salt",Base64.encodeToString(salt,Base64.NO_WRAP));
                    ed.putString("username",edittextusername.getText().toString());

                    // apply queues the write in the background, and commit writes the same edits
                    // synchronously. Both persist this single set of values.
                    ed.apply();
                    ed.commit();
                    // finish() is not called, so this screen stays on the back stack under
                    // MainActivity.
                    Intent i = new Intent(RegisterActivity.this, MainActivity.class);
                    startActivity(i);

                    Toast.makeText(RegisterActivity.this, "Register Successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });


        edittextpass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Same hit test as the detail screen: index 2 is the right drawable, and the
                    // tap must fall within its width of the field's right edge.
                    if (event.getRawX() >= (edittextpass.getRight() - edittextpass.getCompoundDrawables()[2].getBounds().width())) {
                        // Switching the transformation method moves the cursor, so it is saved
                        // here and restored after the switch.
                        final int selection = edittextpass.getSelectionEnd();
                        if (isPasswordVisible) {
                            edittextpass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_remove_red_eye_24, 0);
                            edittextpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            isPasswordVisible = false;
                        } else {
                            edittextpass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_off_24, 0);
                            edittextpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            isPasswordVisible = true;
                        }
                        edittextpass.setSelection(selection);
                        // Consumes taps on the icon. Other touches return false and reach the
                        // field's normal handling.
                        return true;
                    }
                }

                return false;
            }
        });

    }

    /**
     * Looks the two fields up again, then applies Validator's username check and its password
     * check. The password is checked only if the username passes, because && stops at the first
     * false.
     */
    public boolean validateField() {
        edittextpass = findViewById(R.id.edittextpass);
        edittextusername = findViewById(R.id.edittextusername);
        return Validator.getInstance().regexForUserName(edittextusername) &&
                Validator.getInstance().regexForPassword(edittextpass);
    }

}
