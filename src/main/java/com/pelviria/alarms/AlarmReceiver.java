/*
 * On each broadcast, starts four background loads from the shared Storage: surveys, notifications,
 * ranking and trophies. The survey load's completion posts a "new surveys" notification, and the
 * notification load's completion posts one carrying the change count. Each is posted only when the
 * app's package is not the top task. Both notifications open SplashActivity. The receiving context
 * is kept in a field so these later callbacks and the foreground check can use it.
 */
package com.pelviria.alarms;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.pelviria.R;
import com.pelviria.SplashActivity;
import com.pelviria.core.storage.Storage;
import com.pelviria.tasks.LoadNotificationsTask;
import com.pelviria.tasks.LoadRankingTask;
import com.pelviria.tasks.LoadSurveysTask;
import com.pelviria.tasks.LoadTrophiesTask;
import com.pelviria.tasks.OnTaskCompletedListener;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
	
	/**
	 * Replaced on each onReceive and read by the completion callbacks and isForeground.
	 */
	private Context mContext;
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	
    	mContext = context;
    	
        //Load information that can generate notifications
        new LoadSurveysTask(new OnTaskCompletedListener() {
			
			@Override
			public void onTaskCompleted(int numChanges) {
				//Show notification for surveys
		        pushSurvey();
			}
		}).execute(Storage.getInstance(context));
        
        new LoadNotificationsTask(new OnTaskCompletedListener() {
			
			@Override
			public void onTaskCompleted(int numChanges) {
				pushNotification(numChanges);
			}
		}).execute(Storage.getInstance(context));
        
        // A null listener means ranking and trophies are refreshed without any notification.
        new LoadRankingTask(null).execute(Storage.getInstance(context));
        new LoadTrophiesTask(null).execute(Storage.getInstance(context));

    }
    
    private void pushSurvey() {
    	// Skipped while the app is in front, since the user can already see the new data.
    	if (!isForeground("com.pelviria"))
    	{
	        NotificationCompat.Builder mBuilder =
	                new NotificationCompat.Builder(mContext)
	                .setSmallIcon(R.drawable.ic_launcher)
	                .setContentTitle("Survey App")
	                .setContentText("Você tem novas pesquisas!");
	        // Creates an explicit intent for an Activity in your app
	        Intent resultIntent = new Intent(mContext, SplashActivity.class);
	
	        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
	
	        stackBuilder.addNextIntent(resultIntent);
	        // FLAG_UPDATE_CURRENT reuses a matching pending intent and updates its extras;
	        // FLAG_IMMUTABLE stops receivers of the intent from changing it.
	        PendingIntent resultPendingIntent =
	                stackBuilder.getPendingIntent(
	                    0,
	                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
	                );
	
	        mBuilder.setContentIntent(resultPendingIntent);
	
	        // Auto-cancel removes the notification once it is tapped.
	        mBuilder.setAutoCancel(true);
	        
	        NotificationManager mNotificationManager =
	            (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	        // The fixed ID 10 makes each survey notification replace the last one; notifications
	        // use 11, so both kinds can show at once.
	        mNotificationManager.notify(10, mBuilder.build());
    	}
    }
    
    private void pushNotification(int number) {
    	if (!isForeground("com.pelviria"))
    	{
	        NotificationCompat.Builder mBuilder =
	                new NotificationCompat.Builder(mContext)
	                .setSmallIcon(R.drawable.ic_launcher)
	                .setContentTitle("Survey App")
	                .setContentText("Você tem novas notificações!")
	                .setDefaults(Notification.DEFAULT_SOUND);
	        // Creates an explicit intent for an Activity in your app
	        Intent resultIntent = new Intent(mContext, SplashActivity.class);
	
	        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
	
	        stackBuilder.addNextIntent(resultIntent);
	        PendingIntent resultPendingIntent =
	                stackBuilder.getPendingIntent(
	                    0,
	                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
	                );
	
	        mBuilder.setContentIntent(resultPendingIntent);
	
	        mBuilder.setAutoCancel(true);
	        
	        // The change count is shown as the notification's number, e.g. 3 after three changes.
	        mBuilder.setNumber(number);
	        
	        NotificationManager mNotificationManager =
	            (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	        mNotificationManager.notify(11, mBuilder.build());
    	}
    }
    
    /**
     * Relies on mContext, so it only works after onReceive has stored it.
     */
    public boolean isForeground(String packageName) {
    	
    	ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    	// Only the top task is inspected; its top activity's package is compared with the given
    	// name. An empty task list counts as not in front.
    	List< ActivityManager.RunningTaskInfo > tasks =manager.getRunningTasks(1);
    	if (tasks.isEmpty()) {
    		return false;
    	}
    	ComponentName componentInfo = tasks.get(0).topActivity;
    	
    	return componentInfo.getPackageName().equals(packageName);
    }
    
}
