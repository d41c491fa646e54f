/*
 * Exercises the entry editor: picking a label from a fragment list, a colour from the picker
 * dialog, filling five fields and saving, with the saved row read back through DatabaseHelper.
 * JUnit builds a new instance for each test, so every test gets its own started activity and a
 * helper on it, and Robolectric gives each test empty app storage, so rows and preferences never
 * carry over.
 */
package com.prinonia.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    private final EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
    private final DatabaseHelper db = new DatabaseHelper(activity);

    private void fill(String title, String account, String username, String password, String website) {
        ((EditText) activity.findViewById(R.id.edittitle)).setText(title);
        ((EditText) activity.findViewById(R.id.editaccount)).setText(account);
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((EditText) activity.findViewById(R.id.website)).setText(website);
    }

    private RecyclerView openLabels() {
        // The click commits a fragment transaction that only runs once the main looper is idled,
        // so the fragment is looked up afterwards; get(0) assumes it is the only fragment.
        activity.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView labels = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerviewfragmaent);
        // measure(0, 0) passes UNSPECIFIED specs; the layout call then gives the list a 480 by 800
        // area, without which the RecyclerView has no child views to click.
        labels.measure(0, 0);
        labels.layout(0, 0, 480, 800);
        return labels;
    }

    @Test
    public void savesEntryWithPickedLabelAndColour() {
        // Home is added first and Work second, so the click on child 1 assumes the list keeps
        // insertion order and picks Work.
        db.insertLabel("Home");
        int work = (int) db.insertLabel("Work");
        openLabels().getChildAt(1).performClick();
        // Idling again lets the removal that the label click started run; an empty fragment list
        // shows the label picker closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        activity.findViewById(R.id.image).performClick();
        // android.R.id.content is the dialog's content frame; its first child is the grid the
        // colour picker built.
        ViewGroup colours = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup grid = (ViewGroup) colours.getChildAt(0);
        // 28 buttons means the editor hands the picker 28 colours; button 3 holds the grey checked
        // below.
        assertEquals(28, grid.getChildCount());
        grid.getChildAt(3).performClick();
        int grey = Color.parseColor("#666666");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(grey, ((ColorDrawable) activity.findViewById(R.id.toolll).getBackground()).getColor());
        assertEquals(grey, activity.getWindow().getStatusBarColor());
        // The picked colour goes to the toolbar and the status bar and is also stored in the
        // MyPrefs file under color.
        assertEquals(grey, activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("color", 0));

        fill("Mail", "anna@mail", "anna", "secret", "mail.example");
        activity.findViewById(R.id.save).performClick();
        // insertLabel returns a long row id, cast to int above; getDataByTagId takes that id as a
        // String, and the new entry must be its first row.
        DataModel saved = db.getDataByTagId(String.valueOf(work)).get(0);
        assertEquals("Mail", saved.getTitle());
        assertEquals("anna@mail", saved.getAccount());
        assertEquals("anna", saved.getUsername());
        assertEquals("secret", saved.getPassword());
        assertEquals("mail.example", saved.getWebsite());
        assertEquals(grey, saved.getColor());
        assertEquals("set your password successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldIsRefused() {
        // A blank title is refused first; the second fill restores the title and blanks only
        // website, showing each field is checked with its own message.
        fill("", "anna@mail", "anna", "secret", "mail.example");
        activity.findViewById(R.id.save).performClick();
        assertEquals("Please enter Title", ShadowToast.getTextOfLatestToast());
        fill("Mail", "anna@mail", "anna", "secret", "");
        activity.findViewById(R.id.save).performClick();
        assertEquals("Please enter website", ShadowToast.getTextOfLatestToast());
        // Neither refused save stored a row, and the screen stayed open.
        assertTrue(db.getAllEntries().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unpickedColourSavesPickersDefault() {
        fill("Mail", "anna@mail", "anna", "secret", "mail.example");
        activity.findViewById(R.id.save).performClick();
        // With no colour picked, the editor saves #f84c44.
        assertEquals(Color.parseColor("#f84c44"), db.getAllEntries().get(0).getColor());
    }

    @Test
    public void labelDialogWithoutLabels() {
        // With no labels saved, opening the label list brings this toast.
        openLabels();
        assertEquals("First Select your lable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesScreen() {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
