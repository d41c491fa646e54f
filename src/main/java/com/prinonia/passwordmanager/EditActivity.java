/*
 * Collects one password entry from five text fields, a colour and an optional label, and saves it
 * as a new passwordreminder row. The colour picker callback records the chosen colour in two
 * places: as txt's view id, which the save handler reads back, and in the MyPrefs shared
 * preferences. The label arrives from MyAlertDialogFragment through itemSelected, which sets keyId
 * before save uses it. Saving runs validationSuccess first, then inserts through
 * DatabaseHelper.insertQuery and closes the screen.
 */
package com.prinonia.passwordmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.MyAlertDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import petrov.kristiyan.colorpicker.ColorPicker;

/**
 * Implementing the dialog callback lets a label tapped in the bottom sheet reach itemSelected.
 */
public class EditActivity extends AppCompatActivity implements MyAlertDialogFragment.MyAlertDialogCallback {
    ImageView imagclose;
    Button btn,save;
    EditText edittitle,editaccount,username,password,website;
    public DatabaseHelper mDbHelper;
    String usernameText,websiteText,title,account,pass;
    Toolbar toolbar;
    private Drawable drawableLeft;
    ImageView back;
    TextView txt,resulationtext;
    ImageView image;
    public static final String MyPREFERENCES = "MyPrefs" ;
    private static final String DEFAULT_COLOR = "#f84c44";
    /**
     * Label id as text; stays empty until itemSelected runs, so an entry saved without choosing a
     * label stores an empty keyTableId.
     */
    private String keyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        edittitle = findViewById(R.id.edittitle);
        editaccount = findViewById(R.id.editaccount);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        website = findViewById(R.id.website);
        btn = findViewById(R.id.btn);
        save = findViewById(R.id.save);
        imagclose= findViewById(R.id.imagclose);
        toolbar= findViewById(R.id.toolll);
        image= findViewById(R.id.image);
        txt = findViewById(R.id.txt);

        // The title and back views are inside the toolbar layout, so they are looked up on the
        // toolbar.
        resulationtext = toolbar.findViewById(R.id.resulationtext);
        resulationtext.setText("Edit Password");
        back = toolbar.findViewById(R.id.back);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialogFragment();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first empty field, leaving the screen open and nothing written.
                if (!validationSuccess()) {
                    return;
                }
                title=edittitle.getText().toString();
                account=editaccount.getText().toString();
                pass=password.getText().toString();
                usernameText=username.getText().toString();
                websiteText=website.getText().toString();
                // txt's id still equals R.id.txt until a colour is picked, so the default #f84c44
                // is parsed into an opaque ARGB int; after a pick the id holds that colour, e.g.
                // choosing #82B926 makes the id 0xFF82B926.
                int color = txt.getId() == R.id.txt ? Color.parseColor(DEFAULT_COLOR) : txt.getId();
                Log.i("jh", String.valueOf(color));
                mDbHelper = new DatabaseHelper(EditActivity.this);

                // Always inserts a new row; no existing entry is changed.
                long insertQuery = mDbHelper.insertQuery(title,pass,usernameText,account,websiteText,color, keyId);

                // The toast shows only when insert returned a row id; the activity finishes either
                // way, so a failed save closes without a message.
                if (insertQuery != -1) {
                    Toast.makeText(getApplicationContext(), "set your password successfully", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imagclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only removes focus from the account field; its text is kept.
                editaccount.clearFocus();
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Palette of 28 hex colours shown in 5 columns with round buttons, with
                // DEFAULT_COLOR as the default button.
                ColorPicker colorPicker = new ColorPicker(EditActivity.this);
                ArrayList<String> colors = new ArrayList<>();
                colors.add("#82B926");
                colors.add("#a276eb");
                colors.add("#6a3ab2");
                colors.add("#666666");
                colors.add("#FFFF00");
                colors.add("#3C8D2F");
                colors.add("#FA9F00");
                colors.add("#FF0000");
                colors.add("#CA5757");
                colors.add("#9C2929");
                colors.add("#ECA1BA");
                colors.add("#E1BBC8");
                colors.add("#D06EE1");
                colors.add("#AD3CC1");
                colors.add("#566AD5");
                colors.add("#3D52C1");
                colors.add("#4DD0E1");
                colors.add("#3A9DAA");
                colors.add("#3F9C93");
                colors.add("#238077");
                colors.add("#81C784");
                colors.add("#459F49");
                colors.add("#CDD862");
                colors.add("#A5AF3E");
                colors.add("#EDE38D");
                colors.add("#DACF76");
                colors.add("#EFC381");
                colors.add("#DFA855");

                colorPicker.setDefaultColorButton(Color.parseColor(DEFAULT_COLOR))
                        .setColors(colors)
                        .setColumns(5)
                        .setRoundColorButton(true)
                        .setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                            @Override
                            public void onChooseColor(int position, int color) {
                                Log.d("position", position + "rung" + color);
                                // Tints the toolbar at once so the choice is visible.
                                toolbar.setBackgroundColor(color);
                                // setStatusBarColor exists only from API 21, and the status bar
                                // colour is drawn only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    Window window = getWindow();
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                    window.setStatusBarColor(color);
                                }
                                Log.i("HIMANI", String.valueOf(color));
                                // Stores the colour in txt's view id, which the save handler
                                // decodes; after this, a lookup by R.id.txt no longer matches this
                                // view.
                                txt.setId(color);

                                SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES,
                                        Context.MODE_PRIVATE);

                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // Saves the colour under the key "color" in MyPrefs.
                                editor.putInt("color", color);
                                editor.commit();
                                editor.apply();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Checks title, account, username, password and website in that order and toasts for the first
     * empty one; any non-empty text, even spaces, passes.
     */
    public Boolean validationSuccess() {

        if (edittitle.getText().toString().equalsIgnoreCase("")) {
            //Display error message
            Toast.makeText(getApplicationContext(), "Please enter Title", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (editaccount.getText().toString().equalsIgnoreCase("")) {
            //Display error message
            Toast.makeText(getApplicationContext(), "Please enter account", Toast.LENGTH_SHORT).show();

            return false;
        }

        if (username.getText().toString().equalsIgnoreCase("")) {
            //Display error message
            Toast.makeText(getApplicationContext(), "Please enter name", Toast.LENGTH_SHORT).show();

            return false;
        }
        if (password.getText().toString().equalsIgnoreCase("")) {

            Toast.makeText(getApplicationContext(), "Please enter password", Toast.LENGTH_SHORT).show();

            return false;
        }
        if (website.getText().toString().equalsIgnoreCase("")) {
            //Display error message
            Toast.makeText(getApplicationContext(), "Please enter website", Toast.LENGTH_SHORT).show();

            return false;
        }

        return true;
    }

    //create image round shape
    public static Bitmap getCircledBitmap(Bitmap bitmap) {
        // The output has the source's size and an alpha channel, so pixels outside the circle can
        // be transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // Clears to transparent before the mask; the circle drawn next is centred with radius half
        // the width, so a 200x100 bitmap gets a radius-100 circle cut off at top and bottom.
        canvas.drawARGB(0, 0, 0, 0);
        // Draw circle mask
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                bitmap.getWidth() / 2, paint);
        // Under SRC_IN the bitmap is kept only where the circle is opaque, and rect spans the
        // whole bitmap, so it is copied 1:1 with no scaling.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public void showBottomSheetDialogFragment() {
        // Registers this activity as listener before showing, so the chosen label reaches
        // itemSelected.
        MyAlertDialogFragment bottomSheetDialogFragment = new MyAlertDialogFragment();
        bottomSheetDialogFragment.setListener(this);
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    public void showBottomSheetDialog() {
        // Shows the same layout in a plain BottomSheetDialog; no callback is attached to the
        // inflated view here, so this path does not set keyId.
        View view = getLayoutInflater().inflate(R.layout.fragment_my_alert_dialog, null);

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);

        dialog.show();
    }

    @Override
    public void itemSelected(EditDatamodel editDatamodel) {
        // Stores the label id as decimal text, e.g. id 7 becomes "7", matching how getDataByTagId
        // compares keyTableId.
        keyId = editDatamodel.getId() + "";
    }
}
