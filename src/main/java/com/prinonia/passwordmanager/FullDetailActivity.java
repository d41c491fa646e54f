/*
 * Shows one stored entry in four editable fields, filled from the string extras of the launching
 * intent. The toolbar back arrow closes the screen. The send icon opens a browser link built from
 * the website text. Tapping the icon at the password field's right edge switches between masked
 * and plain text. All wiring happens in onCreate. The only state that changes later is
 * isPasswordVisible, which the touch listener reads and flips.
 */
package com.prinonia.passwordmanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class FullDetailActivity extends AppCompatActivity {
    EditText edittextaccount,edttxtpassword,edittextwebsite,edttxtusername;
    String defaultLink;
    TextView resulationtext;
    Toolbar toolbar;
    ImageView back,sendimag;
    boolean isEmailValid;
    boolean isPasswordValid;
    /**
     * Starts false, which matches the masked layout state, so the first tap on the eye icon
     * reveals the password.
     */
    boolean isPasswordVisible;
    ImageView hide;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_detail);
        edittextaccount = findViewById(R.id.edittextaccount);
        edttxtusername = findViewById(R.id.edttxtusername);
        edttxtpassword = findViewById(R.id.edttxtpassword);
        edittextwebsite = findViewById(R.id.edittextwebsite);
        toolbar = findViewById(R.id.too);
        back = toolbar.findViewById(R.id.back);
        hide = findViewById(R.id.hidepass);
        sendimag = findViewById(R.id.sendimag);
        resulationtext = toolbar.findViewById(R.id.resulationtext);
        resulationtext.setText("Detail");
        // Fixed prefix for the link opened by the send icon. The website text is appended after a
        // slash.
        defaultLink = "http://www.google.com";
        // MainAdpter puts these four keys on a row tap. getStringExtra returns null for any key
        // that is absent.
        String account = getIntent().getStringExtra("account");
        String username = getIntent().getStringExtra("username");
        String website = getIntent().getStringExtra("website");
        String password = getIntent().getStringExtra("password");
        Log.i("APP_LOG",account+username+website);
        edittextaccount.setText(account);
        edttxtusername.setText(username);
        edttxtpassword.setText(password);
        edittextwebsite.setText(website);
         // Read once here, so the click handler always uses the website text as it was at
         // creation. Later edits to the field do not change the link.
         String web = edittextwebsite.getText().toString();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 finish();
            }
        });
        sendimag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri=Uri.parse(defaultLink + "/" + web);
                // ACTION_VIEW lets the system pick an app for the http URI. If no app can handle
                // it, startActivity throws ActivityNotFoundException.
                Intent open=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(open);

            }
        });
        edttxtpassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Acting only on finger lift makes one tap toggle exactly once, rather than on
                // both down and up.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Compound drawables come in left, top, right, bottom order, so index 2 is the
                    // right-hand icon. The tap counts when its X position lies within that icon's
                    // width of the field's right edge. This assumes the layout gives the field a
                    // right drawable.
                    if (event.getRawX() >= (edttxtpassword.getRight() - edttxtpassword.getCompoundDrawables()[2].getBounds().width())) {
                        // Swapping the transformation method moves the cursor, so its position is
                        // saved here and restored below.
                        final int selection = edttxtpassword.getSelectionEnd();
                        if (isPasswordVisible) {
                            edttxtpassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_remove_red_eye_24, 0);
                            edttxtpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            isPasswordVisible = false;
                        } else {
                            edttxtpassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_off_24, 0);
                            edttxtpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            isPasswordVisible = true;
                        }
                        edttxtpassword.setSelection(selection);
                        // Returning true consumes the tap on the icon. Any other touch returns
                        // false and gets the field's normal handling.
                        return true;
                    }
                }

                return false;
            }
        });
    }
}
