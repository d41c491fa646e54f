/*
 * Lists the saved labels from the tags table and adds new ones typed into the text field. On open
 * it loads all labels into list, which LabelAdpter displays, and hides the list with a toast when
 * there are none. The save button swaps itself for a Lottie animation, asks
 * DatabaseHelper.insertLabel to store the name, and on success appends the label read back by
 * getEditModelDataById to the same list before restoring the button.
 */
package com.prinonia.passwordmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AddsClass;
import com.LabelAdpter;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public class EditLableActivity extends AppCompatActivity {

     RecyclerView reyclerview;
     LabelAdpter labelAdpter;
     ArrayList<EditDatamodel> list;
     EditText edt;
     ImageView image,plus,saveimage;
    Boolean userclick;
    private DatabaseHelper databaseHelper;
    String title;
    TextView resulationtext;
    Toolbar toolbbar;
    LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_lable);
        reyclerview=findViewById(R.id.reyclerview);
        saveimage = findViewById(R.id.saveimage);
        // Requests an interstitial from AddsClass each time this screen is created.
        new AddsClass(this).showInterstitial();

        edt= findViewById(R.id.edt);
        plus= findViewById(R.id.plus);
        animationView = findViewById(R.id.animationView);
        toolbbar =findViewById(R.id.toolbbar);
        image = toolbbar.findViewById(R.id.back);
        resulationtext = toolbbar.findViewById(R.id.resulationtext);
        resulationtext.setText("Edit Label");

        databaseHelper =new DatabaseHelper(this);
        // The adapter shares this list, so labels added to it later appear after
        // notifyDataSetChanged.
        list =databaseHelper.getAllLabels();
        labelAdpter = new LabelAdpter(EditLableActivity.this,list);
        reyclerview.setHasFixedSize(true);
        reyclerview.setLayoutManager(new LinearLayoutManager(this));
        reyclerview.setAdapter(labelAdpter);
        if (list.size()>0){
            reyclerview.setVisibility(View.VISIBLE);
        }else{
            reyclerview.setVisibility(View.GONE);
            Toast.makeText(EditLableActivity.this, "There is no data", Toast.LENGTH_LONG).show();
        }

        saveimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationView.setVisibility(View.VISIBLE);
                saveimage.setVisibility(View.GONE);
                // Any text, including an empty one, goes to insertLabel; only an exact duplicate
                // name is turned away there.
                title = edt.getText().toString();

                databaseHelper = new DatabaseHelper(EditLableActivity.this);
                long id = databaseHelper.insertLabel(title);
                // insertLabel returns 0 for a duplicate name and -1 for a failure; any other value
                // is the new row id.
                if (id == 0) {
                    Toast.makeText(EditLableActivity.this, "Label already exist.", Toast.LENGTH_SHORT).show();
                } else if (id == -1) {
                    Toast.makeText(EditLableActivity.this, "Label not saved successfully.", Toast.LENGTH_SHORT).show();
                } else {
                    // Reads back the last tag row, taken here as the label just inserted; a null
                    // result skips the list update but the success toast still shows.
                    EditDatamodel model = databaseHelper.getEditModelDataById(id);
                    if (model != null) {
                        edt.setText("");
                        list.add(model);
                        // Shows the list again in case it was hidden because no labels existed at
                        // start.
                        reyclerview.setVisibility(View.VISIBLE);
                        labelAdpter.notifyDataSetChanged();
                    }
                    Toast.makeText(EditLableActivity.this, "Label saved successfully.", Toast.LENGTH_SHORT).show();
                }
                // Every outcome stops the animation and restores the save button, since the insert
                // runs synchronously within this click.
                animationView.cancelAnimation();
                animationView.setVisibility(View.GONE);
                saveimage.setVisibility(View.VISIBLE);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
