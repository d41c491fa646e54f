/*
 * Home screen. It loads all entries and all user-defined labels from DatabaseHelper, shows the
 * entries through MainAdpter above a banner ad, and hosts a navigation drawer. Each label becomes
 * a drawer item whose id is the label id, so tapping it opens LoginActivity2 filtered by that id.
 * The fixed items share the app, open store pages or a privacy page, or open the label editor.
 * onCreate must find the views, set up the drawer, then call initDB before checking the list.
 * onResume reloads labels and adds any new ones to the drawer.
 */
package com.prinonia.passwordmanager;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AddsClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Name of the preferences file read by addMenuItemInNavMenuDrawer.
     */
    private static final String MY_PREFERENCES = "my_preferences";
    ActionBarDrawerToggle actionBarDrawerToggle;
    DrawerLayout drawer;
    FloatingActionButton floatingActionButton ;
    DatabaseHelper mDbHelper;
    DatabaseHelper databaseHelper;
    private DatabaseHelper mDatabase;
    private ArrayList<DataModel> list;
    MainAdpter mainAdpter;
    ImageView action, back, toolbar_save;
    Toolbar toolbar;
    /**
     * Filled by initDB and refreshed in place by onResume. The drawer listener searches it to tell
     * label items from fixed items.
     */
    ArrayList<EditDatamodel> listlabel = null;
    AdView adView;
    Dialog settingsDialog;
    String password, title;
    NavigationView navigationView;

    RecyclerView recyler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyler = findViewById(R.id.recyler);
        toolbar=findViewById(R.id.to);
        adView = findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // list is still null at this point. This adapter is never attached, and a new one is built
        // below once data is loaded.
        mainAdpter = new MainAdpter(this, list);
        recyler.setHasFixedSize(true);
        recyler.setLayoutManager(new LinearLayoutManager(this));
        toolbar_save = toolbar.findViewById(R.id.toolbar_save);
        back = toolbar.findViewById(R.id.back);
        back.setVisibility(View.GONE);


        drawer = findViewById(R.id.drlayout);
        navigationView = findViewById(R.id.nv);
        // Needs toolbar, drawer and navigationView already found, because the toggle and the
        // listener are bound to them.
        initNavigationDrawer();

        // Has to run before the size check below, which would otherwise read a null list.
        initDB();

        // The adapter is attached only when there are rows. Entries are loaded only in onCreate,
        // since onResume refreshes labels but not entries.
        if (list.size() > 0) {
            recyler.setVisibility(View.VISIBLE);
            mainAdpter = new MainAdpter(this, list);
            recyler.setAdapter(mainAdpter);
        } else {
            recyler.setVisibility(View.GONE);
            Toast.makeText(MainActivity.this, "There is no data", Toast.LENGTH_LONG).show();

        }

        floatingActionButton = findViewById(R.id.add_fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial call and the start of EditActivity happen one after the other,
                // without waiting for the ad.
                new AddsClass(MainActivity.this).showInterstitial();
                Intent i=new Intent(MainActivity.this,EditActivity.class);
                startActivity(i);
            }
        });
    }

    private void initDB() {
        mDatabase = new DatabaseHelper(this);
        list = mDatabase.getAllEntries();
        // The returned list object is kept, and onResume then clears and refills that same object.
        listlabel = mDatabase.getAllLabels();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listlabel != null) {
            listlabel.clear();
            listlabel.addAll(mDatabase.getAllLabels());
        }
        // Only adds items, so a label deleted elsewhere stays in the drawer until this activity is
        // recreated.
        addUpdateMenuItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toggle handles the hamburger button first. All other menu items fall through to the
        // default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menuitems, menu);

        return true;
    }

    public void initNavigationDrawer() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Label ids are checked before the fixed resource ids, so a label whose id equals
                // a fixed item's id opens as a label.
                int id = item.getItemId();
                Log.i("APP_LOG", "" + item.getItemId());
                boolean isLabel = false;

                // user-defined labels open their filtered list
                for (EditDatamodel data: listlabel) {
                    if (item.getItemId() == data.getId()) {
                        isLabel = true;
                        Intent j = new Intent(MainActivity.this, LoginActivity2.class);
                        j.putExtra(LoginActivity2.ID, item.getItemId());
                        // The title is the label title, because addUpdateMenuItems creates each
                        // label item with it.
                        j.putExtra("labletitle", item.getTitle());
                        startActivity(j);
                        break;
                    }
                }
                // Label taps return early, so closeDrawers below runs only for fixed items.
                if (isLabel) return true;
                if (id == R.id.share) {

                    // Any failure while building or starting the share chooser is swallowed, and
                    // the drawer still closes.
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Movies Notifier");
                        String shareMessage = "\nHi, Download this cool & fast performance Movies Notifier App.\n";
                        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(shareIntent, "choose one"));
                    } catch (Exception e) {
                    }
                } else if (id == R.id.rateus) {
                    try {
                        // The market scheme targets the store app. With no handler,
                        // ActivityNotFoundException triggers the web fallback below.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

                    }
                } else if (id == R.id.privacy) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
                    startActivity(i);
                } else if (id == R.id.more) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                    startActivity(i);
                } else if (id == R.id.watchlist) {
                    Intent i = new Intent(MainActivity.this, EditLableActivity.class);
                    startActivity(i);
                }

                drawer.closeDrawers();

                return true;
            }
        });

        navigationView.getHeaderView(0);
        drawer = findViewById(R.id.drlayout);
        // Ties the drawer to the toolbar's hamburger icon. syncState then aligns the icon with
        // whether the drawer is currently open.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and leaves the activity only when the drawer is
        // already shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The drawer calls the anonymous listener set in initNavigationDrawer, not this method,
     * because that listener object was the one registered.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Appends one untitled-id item whose title is the string stored under "tit". getString returns
     * null when no such value is stored.
     */
    private void addMenuItemInNavMenuDrawer() {
        NavigationView navView = findViewById(R.id.nv);
        SharedPreferences sp = getSharedPreferences(MY_PREFERENCES,MODE_PRIVATE);
        sp.edit();
        String menuTitle = sp.getString("tit",null);
        navView.getMenu().add(menuTitle);
        navView.invalidate();
    }

    /**
     * Adds a drawer item only for label ids not already in the menu, so repeated onResume calls
     * create no duplicates. Example: if labels 3 and 5 exist and item 3 is already present, only 5
     * is added.
     */
    private void addUpdateMenuItems() {
        if (listlabel != null && listlabel.size() > 0) {
            for (EditDatamodel data: listlabel) {
                if (navigationView.getMenu().findItem(data.getId()) == null) {
                    navigationView.getMenu().add(Menu.NONE, data.getId(), 0, data.getTitle());
                }
            }
        }
    }
}
