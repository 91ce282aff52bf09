/*
 * API 26 implementations of notification channel and connection checks, all bound to one fixed
 * channel id whatever channelId argument is passed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.telephony.TelephonyManager;

@TargetApi(26)
public class OfflineNotificationHelper extends PlatformCompat {
    @Override
    public final void createNotificationChannel2(Context context, String channelId, String channelName) {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, and badges are turned off for the
        // channel.
        NotificationChannel notificationChannel = new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", 2);
        notificationChannel.setShowBadge(false);
        context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
    }

    @Override
    public final int getConnectionType(Context context, TelephonyManager telephonyManager) {
        AdUtil util = AdRuntime.instance.util;
        // Returns 1 when the network state permission is missing or mobile data is off, and 2
        // otherwise; the permission is checked first, so isDataEnabled is only called when it is
        // held.
        if (!AdUtil.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE") || !telephonyManager.isDataEnabled()) {
            return 1;
        }
        return 2;
    }

    @Override
    public final boolean isChannelEnabled(Context context, String channelId) {
        NotificationChannel notificationChannel = context.getSystemService(NotificationManager.class).getNotificationChannel("offline_notification_channel");
        if (notificationChannel == null) {
            return false;
        }
        return notificationChannel.getImportance() == 0;
    }
}
