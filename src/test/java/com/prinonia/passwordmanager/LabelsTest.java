/*
 * Covers the label editor and the per-label entry list: labels are saved through the editor screen
 * or straight through DatabaseHelper, and the lists are measured and laid out by hand so their
 * rows exist as child views. Each test starts from empty app storage, so no labels or entries
 * carry over from another test.
 */
package com.prinonia.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LabelsTest {
    /**
     * Built on the application context, so it reads and writes the same database as the screens
     * under test.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private static RecyclerView laidOut(RecyclerView list) {
        // Without a layout pass the RecyclerView has no children, so getChildCount would be 0
        // whatever the adapter holds.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static void saveLabel(EditLableActivity activity, String label) {
        ((EditText) activity.findViewById(R.id.edt)).setText(label);
        activity.findViewById(R.id.saveimage).performClick();
    }

    @Test
    public void labelsSavedOnEmptyScreenAppearAtOnce() {
        EditLableActivity activity = Robolectric.buildActivity(EditLableActivity.class).setup().get();
        // The editor opened with no labels and reported that with this toast.
        assertEquals("There is no data", ShadowToast.getTextOfLatestToast());
        saveLabel(activity, "Work");
        assertEquals("Label saved successfully.", ShadowToast.getTextOfLatestToast());
        // After the first save the empty-state animation is gone and the save button still shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveimage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.animationView).getVisibility());
        saveLabel(activity, "Home");
        RecyclerView list = laidOut(activity.findViewById(R.id.reyclerview));
        assertEquals(View.VISIBLE, list.getVisibility());
        // Both labels appear without reopening the screen, in save order, so child 1 is Home; each
        // row is itself a TextView.
        assertEquals(2, list.getChildCount());
        assertEquals("Home", ((TextView) list.getChildAt(1)).getText().toString());
        // The input field is emptied after a save.
        assertEquals("", ((EditText) activity.findViewById(R.id.edt)).getText().toString());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repeatedLabelIsRefused() {
        // Work exists before the screen opens, so saving the same text is a duplicate.
        db.insertLabel("Work");
        EditLableActivity activity = Robolectric.buildActivity(EditLableActivity.class).setup().get();
        saveLabel(activity, "Work");
        assertEquals("Label already exist.", ShadowToast.getTextOfLatestToast());
        // The refused label adds no row to the table and none to the list.
        assertEquals(1, db.getAllLabels().size());
        assertEquals(1, laidOut(activity.findViewById(R.id.reyclerview)).getChildCount());
    }

    @Test
    public void labelScreenListsOnlyItsEntries() {
        int work = (int) db.insertLabel("Work");
        int home = (int) db.insertLabel("Home");
        // insertQuery takes title, password, username, account, website, colour and the label id
        // as a String, an order unlike DataModel's constructor; Mail belongs to Work, Bank to
        // Home.
        db.insertQuery("Mail", "secret1!", "anna", "anna@mail", "mail.example", Color.RED, String.valueOf(work));
        db.insertQuery("Bank", "pin2?", "bob", "bob-account", "bank.example", Color.BLUE, String.valueOf(home));
        // ID carries the label id as an int extra and labletitle the header text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity2.class)
                .putExtra(LoginActivity2.ID, work).putExtra("labletitle", "Work");
        LoginActivity2 activity = Robolectric.buildActivity(LoginActivity2.class, intent).setup().get();
        assertEquals("Work", ((TextView) activity.findViewById(R.id.resulationtext)).getText().toString());
        RecyclerView list = laidOut(activity.findViewById(R.id.recy));
        // Only the row tagged with Work's id is listed.
        assertEquals(1, list.getChildCount());
        assertEquals("Mail", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        // Tapping a row starts an activity whose password extra is that entry's password.
        assertEquals("secret1!", shadowOf(activity).getNextStartedActivity().getStringExtra("password"));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void labelScreenWithoutEntries() {
        int work = (int) db.insertLabel("Work");
        // With no labletitle and no entries under this label, the screen toasts and shows an empty
        // list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity2.class).putExtra(LoginActivity2.ID, work);
        LoginActivity2 activity = Robolectric.buildActivity(LoginActivity2.class, intent).setup().get();
        assertEquals("There is not set a lable", ShadowToast.getTextOfLatestToast());
        assertEquals(0, laidOut(activity.findViewById(R.id.recy)).getChildCount());
    }
}
