package messaging;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.pelviria.meseemsapp.modules.account.alertlist.EventCode;
import com.pelviria.meseemsapp.services.messaging.NotificationFactory;
import com.pelviria.meseemsapp.services.messaging.NotificationHandler;
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles one push message as it arrives. A silent data message (a sync code) only wakes its sync,
 * through NotificationHandler; any other message is shown as the notification its EventCode builds
 * (NotificationFactory), an unknown or missing code as the default one.
 */
public class MessageProcessor {

    /** Each shown message gets its own notification id, so a new one does not replace the last. */
    private static final AtomicInteger notificationIds = new AtomicInteger();

    public MessageProcessor(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        String eventCode = data.get(NotificationHandler.EVENT_CODE);
        if (eventCode != null && EventCode.isSyncNotification(Integer.parseInt(eventCode))) {
            new NotificationHandler(context, message);
        } else {
            show(context, data);
        }
    }

    /**
     * Builds the notification of the message's EventCode on its channel, with the message's text,
     * and posts it; a touch opens the screen the notification names.
     */
    private void show(Context context, Map<String, String> data) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        NotificationItem item = new NotificationFactory(context).createPushNotification(extras);
        String channelId = context.getString(item.channel().getChannelId());
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(item.smallIcon())
                .setContentTitle(context.getString(item.title()))
                .setContentText(item.message())
                .setContentIntent(item.pendingIntent(context))
                .setAutoCancel(true)
                .build();
        NotificationManagerCompat.from(context).notify(notificationIds.incrementAndGet(), notification);
    }
}
