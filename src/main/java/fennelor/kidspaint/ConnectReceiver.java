/*
 * On a connectivity-change broadcast with an available active network, posts a notification that
 * opens DrawActivity, but only between 17:40 and 22:00 local time. The clock time is turned into
 * minutes since midnight and compared with that window.
 */
package fennelor.kidspaint;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Calendar;
import fennelor.kidspaint.business.babydraw.DrawActivity;

public class ConnectReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction()
				.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetInfo != null && activeNetInfo.isAvailable()) {
				Calendar cal = Calendar.getInstance();
				int hour = cal.get(Calendar.HOUR_OF_DAY);
				int minute = cal.get(Calendar.MINUTE);
				// hour is reused as minutes since midnight: 18:05 gives 18*60+5 = 1085.
				hour *= 60;
				hour += minute;

				int st = (17 * 60) + 40;
				int et = (22 * 60);
				boolean inTime = false;
				// The window includes both ends: 17:40 (1060) and 22:00 (1320) both count, while
				// 22:01 (1321) does not.
				if (hour >= st && hour <= et) {
					inTime = true;
				}

				if (inTime) {
					NotificationManager nm = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					Intent nintent = new Intent();
					nintent.setClass(context, DrawActivity.class);
					nintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// FLAG_UPDATE_CURRENT reuses and updates any earlier pending intent for
					// request code 0. FLAG_IMMUTABLE stops other apps from changing the intent.
					PendingIntent contentIntent = PendingIntent.getActivity(
							context, 0, nintent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					Notification n = new Notification.Builder(context)
							.setSmallIcon(R.drawable.icon)
							.setTicker(context.getString(R.string.noti_content))
							.setWhen(System.currentTimeMillis())
							.setContentTitle(context.getString(R.string.app_name))
							.setContentText(context.getString(R.string.noti_content))
							.setContentIntent(contentIntent)
							.build();
					// The assignment leaves auto-cancel as the only flag, so tapping the
					// notification removes it.
					n.flags = Notification.FLAG_AUTO_CANCEL;
					// A fixed id makes each new notification replace the previous one instead of
					// stacking.
					int info_id = 10000;
					nm.notify(info_id, n);
				}
			}
		}
	}
}
