/*
 * Opens FullDetailActivity from an intent with four extras and reads back its fields and buttons,
 * then creates MessageServce and feeds it two Firebase messages to see which of them posts a
 * notification. Robolectric's shadows record started activities and posted notifications instead
 * of showing them, so each check reads those records.
 */
package com.prinonia.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.MessageServce;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailAndPushTest {
    /**
     * No title extra is sent; the header is expected to read Detail regardless, so only account,
     * username, password and website travel in the intent.
     */
    private FullDetailActivity openDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullDetailActivity.class)
                .putExtra("account", "bob-account").putExtra("username", "bob")
                .putExtra("password", "pin2?").putExtra("website", "bank.example");
        return Robolectric.buildActivity(FullDetailActivity.class, intent).setup().get();
    }

    /**
     * Also works for the EditText fields, since EditText extends TextView.
     */
    private static String text(FullDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsEntryAndOpensWebsite() {
        FullDetailActivity activity = openDetail();
        assertEquals("Detail", text(activity, R.id.resulationtext));
        assertEquals("bob-account", text(activity, R.id.edittextaccount));
        assertEquals("bob", text(activity, R.id.edttxtusername));
        assertEquals("pin2?", text(activity, R.id.edttxtpassword));
        assertEquals("bank.example", text(activity, R.id.edittextwebsite));
        activity.findViewById(R.id.sendimag).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The website extra is appended after a fixed host prefix rather than opened by itself, as
        // the expected string shows.
        assertEquals("http://www.google.com/bank.example", open.getDataString());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailEyeTogglesPassword() {
        EyeToggle.check((EditText) openDetail().findViewById(R.id.edttxtpassword));
    }

    @Test
    public void pushMessageBecomesNotification() {
        // gcm.n.e set to 1 marks the bundle as having a notification part, and the gcm.n.title and
        // gcm.n.body keys give its title and body; dataOnly carries a single data key and no
        // notification part.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Reminder");
        data.putString("gcm.n.body", "Change your mail password");
        Bundle dataOnly = new Bundle();
        dataOnly.putString("note", "sync");
        MessageServce service = Robolectric.buildService(MessageServce.class).create().get();
        // The data-only message goes first; the count of one notification below shows it posted
        // nothing.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Reminder", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Change your mail password", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("100", notification.getChannelId());
        // The notification's tap action is a PendingIntent; the intent saved inside it must open
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
