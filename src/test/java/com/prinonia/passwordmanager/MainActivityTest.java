/*
 * Runs the main screen against rows placed directly with DatabaseHelper: the entry list with its
 * icon, account line and detail intent, the helper's lookup and delete by title, the empty state,
 * and each drawer item with the intent it starts. Robolectric records rather than runs started
 * activities, so each check takes the next recorded intent from the activity's shadow; each test
 * starts from empty app storage.
 */
package com.prinonia.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void listsEntriesAndOpensDetails() {
        // The last argument is the label id as a String; an empty one files the entry under no
        // label, and it still lists on the main screen.
        db.insertQuery("Mail", "secret1!", "anna", "anna@mail", "mail.example", Color.RED, "");
        db.insertQuery("Bank", "pin2?", "bob", "bob-account", "bank.example", Color.BLUE, "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyler);
        // measure(0, 0) passes UNSPECIFIED specs, and the layout gives a 480 by 800 area in which
        // the RecyclerView creates its rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        // Rows follow insertion order, so Mail is child 0 and Bank child 1.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("Bank", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // A row's time view holds the entry's account.
        assertEquals("bob-account", ((TextView) row.findViewById(R.id.time)).getText().toString());
        TextView icon = row.findViewById(R.id.tvIcon);
        // The icon shows the title's first letter: Bank gives B.
        assertEquals("B", icon.getText().toString());
        // The icon's GradientDrawable background takes the entry's colour, so each row keeps its
        // own: blue here, red for Mail.
        assertEquals(Color.BLUE, ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor());
        TextView firstIcon = list.getChildAt(0).findViewById(R.id.tvIcon);
        assertEquals(Color.RED, ((GradientDrawable) firstIcon.getBackground()).getColor().getDefaultColor());

        // The click must go to the rvlayout view inside the row, which starts FullDetailActivity
        // with the four extras checked below.
        row.findViewById(R.id.rvlayout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("bob-account", detail.getStringExtra("account"));
        assertEquals("bob", detail.getStringExtra("username"));
        assertEquals("pin2?", detail.getStringExtra("password"));
        assertEquals("bank.example", detail.getStringExtra("website"));
    }

    @Test
    public void databaseFindsAndDeletesEntriesByTitle() {
        db.insertQuery("Mail", "secret1!", "anna", "anna@mail", "mail.example", Color.RED, "");
        db.insertQuery("Bank", "pin2?", "bob", "bob-account", "bank.example", Color.BLUE, "");
        // exists matches on the title.
        assertTrue(db.exists("Bank"));
        assertFalse(db.exists("Shop"));
        // readAllData hands back an open cursor, which the caller has to close.
        Cursor all = db.readAllData();
        assertEquals(2, all.getCount());
        all.close();
        // getId finds the row by title and deletedata removes it, leaving only Mail.
        db.deletedata(db.getId("Bank"));
        assertEquals(1, db.getAllEntries().size());
        assertEquals("Mail", db.getAllEntries().get(0).getTitle());
    }

    @Test
    public void hidesListWhenNothingSaved() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.recyler).getVisibility());
        assertEquals("There is no data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void labelInDrawerOpensItsEntries() {
        // The label's database id also serves as its drawer item id, so performIdentifierAction
        // with that id finds the item.
        int id = (int) db.insertLabel("Work");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nv);
        drawer.getMenu().performIdentifierAction(id, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity2.class.getName(), intent.getComponent().getClassName());
        // 0 is only the fallback used when the extra is missing.
        assertEquals(id, intent.getIntExtra(LoginActivity2.ID, 0));
        assertEquals("Work", intent.getExtras().getString("labletitle"));
    }

    @Test
    public void drawerLinks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nv);
        String store = "https://play.google.com/store/apps/details?id=com.prinonia.passwordmanager";

        // performIdentifierAction runs the item's selection as a tap in the drawer would.
        drawer.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must hold the store page link followed by a line break.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(store + "\n"));

        drawer.getMenu().performIdentifierAction(R.id.rateus, 0);
        // Rate us first tries the market scheme.
        assertEquals("market://details?id=com.prinonia.passwordmanager", shadowOf(activity).getNextStartedActivity().getDataString());
        drawer.getMenu().performIdentifierAction(R.id.privacy, 0);
        assertEquals("https://privacy.example/policy", shadowOf(activity).getNextStartedActivity().getDataString());
        drawer.getMenu().performIdentifierAction(R.id.more, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", shadowOf(activity).getNextStartedActivity().getDataString());
        drawer.getMenu().performIdentifierAction(R.id.watchlist, 0);
        assertEquals(EditLableActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Where no app answers the market link, rate us opens the store page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // nothing resolves, so the market link now fails; this ResolveInfo gives only the web
        // store page a handler, so the fallback can start.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        drawer.getMenu().performIdentifierAction(R.id.rateus, 0);
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void addButtonOpensEditor() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.add_fab).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // One click started exactly one activity: the record is empty once the editor intent is
        // taken.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
