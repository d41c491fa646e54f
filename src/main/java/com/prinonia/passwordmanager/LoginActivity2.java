/*
 * Lists the stored entries that carry one label. The label id and title arrive as extras from the
 * navigation drawer in MainActivity, and the title goes into the toolbar. initDB fills a list that
 * the MainAdpter on the RecyclerView also holds, so the adapter must exist before initDB runs. The
 * window is flagged secure. When no entries match, only a toast is shown.
 */
package com.prinonia.passwordmanager;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class LoginActivity2 extends AppCompatActivity {
    private DatabaseHelper mDatabase;
    ImageView image;
    /**
     * Extra key under which MainActivity passes the chosen drawer item's id.
     */
    public  static String ID = "customMenuId";
    private ArrayList<DataModel> list;
    MainAdpter mainAdpter;
    RecyclerView recy;
    TextView resulationtext;
    Toolbar toolbaar;
    String labelTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
         toolbaar = findViewById(R.id.toolbaar);
        recy = findViewById(R.id.recy);
        image = toolbaar.findViewById(R.id.back);
         resulationtext = toolbaar.findViewById(R.id.resulationtext);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        // FLAG_SECURE blocks screenshots and blanks this screen in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            // The key must match the one MainActivity uses. Without extras labelTitle stays null
            // and the toolbar text is empty.
            labelTitle = bundle.getString("labletitle");
        }
        resulationtext.setText(labelTitle);
        list = new ArrayList<>();
        mainAdpter = new MainAdpter(this, list);
        recy.setHasFixedSize(true);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setVisibility(View.VISIBLE);
        // This second adapter is the one attached and later refreshed by initDB, and it shares the
        // same list object.
        mainAdpter = new MainAdpter(this, list);
        recy.setAdapter(mainAdpter);
        initDB();

    }
    private void initDB(){
        // Defaults to 0 when the extra is missing. Example: id 7 gives tags "7", while 0 or a
        // negative id leaves tags as "" for getDataByTagId.
        int menuId = getIntent().getIntExtra(ID, 0);
        String tags = "";
        if (menuId > 0) {
            tags = "" + menuId;
        }
        // Clearing and refilling keeps the same list object the adapter holds, so
        // notifyDataSetChanged redraws these rows.
        list.clear();
        mDatabase = new DatabaseHelper(this);
        list.addAll(mDatabase.getDataByTagId(tags));
        if (list.size() > 0) {
            mainAdpter.setList(list);
            mainAdpter.notifyDataSetChanged();
        }else{
            Toast.makeText(LoginActivity2.this, "There is not set a lable", Toast.LENGTH_LONG).show();
        }
    }
}
