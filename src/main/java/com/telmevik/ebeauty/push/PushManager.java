/*
 * Shows each push text message as a notification that opens the messages screen.
 */
package com.telmevik.ebeauty.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tencent.android.tpush.XGPushTextMessage;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.ui.activity.MyMessageActivity;

/**
 * A single shared instance, so the notification counter keeps rising from one message to the next.
 */
public class PushManager {
    private static final String CHANNEL_ID = "push";
    private static PushManager instance;

    private final Context context;
    /**
     * Pre-incremented per message, so the first notification gets id 1 and each later one a new
     * id; earlier notifications therefore stay instead of being replaced.
     */
    private int notificationId;

    private PushManager(Context context) {
        this.context = context;
    }

    public static synchronized PushManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the long-lived instance
            // does not hold an activity alive.
            instance = new PushManager(context.getApplicationContext());
        }
        return instance;
    }

    public void onMessage(XGPushTextMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and the builder below posts to CHANNEL_ID, so the
        // channel is made before each notification.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed because the activity is started from a context that may not be an
        // activity.
        Intent intent = new Intent(context, MyMessageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_UPDATE_CURRENT every notification shares one PendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so older versions get 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(++notificationId, notification);
    }
}
