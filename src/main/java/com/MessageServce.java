/*
 * Receives push messages through Firebase and posts each one that has a notification part as a
 * system notification. onMessageReceived logs the message and passes it to showNotification. That
 * method builds a tap intent and picks a branch by API level: on Android O and later it registers
 * a channel and posts with id 1, and on older versions it posts with id 0 without a channel.
 */
package com;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.prinonia.passwordmanager.MainActivity;
import com.prinonia.passwordmanager.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns every received push message that carries a notification payload into a notification that
 * opens MainActivity when tapped; data-only messages show none.
 */
public class MessageServce extends FirebaseMessagingService {
    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * stay equal or the notification is not shown on Android O and later.
     */
    private String NOTIFICATION_CHANNEL_ID="100";
    private static RemoteViews contentView;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The log gets the message's string form rather than its title or body.
        Log.i("janedoe", String.valueOf(remoteMessage));
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage);
        }
    }

    public void showNotification(RemoteMessage remoteMessage){
        Intent intent = new Intent(this,MainActivity.class);
        // Tapping the notification opens MainActivity through this pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,0);
        NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        Uri alarmSound=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // From Android O, a notification must belong to a channel, so the channel is created here
        // before posting.
        if (Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
            // This runs on each message. Creating a channel with an id that already exists does
            // not make a second channel.
            NotificationChannel notificationChannel=new NotificationChannel(NOTIFICATION_CHANNEL_ID,"Notification",NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setDescription("Notifications");
            notificationChannel.enableLights(true);
            // The values alternate between off and on times in milliseconds: no delay, 1000 on,
            // 500 off, then 1000 on.
            notificationChannel.setVibrationPattern(new long[]{0,1000,500,1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder notification=new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);

            // The fixed id 1 makes each new message replace the one shown before instead of adding
            // another.
            notificationManager.notify(1,notification.build());
        }else{
            NotificationCompat.Builder notificationCompat=new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(remoteMessage.getNotification().getTitle())
                    .setContentText(remoteMessage.getNotification().getBody())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            // On older versions the fixed id 0 likewise replaces the previous notification. This
            // branch sets no sound, vibration or priority.
            notificationManager.notify(0,notificationCompat.build());

        }

    }

}
