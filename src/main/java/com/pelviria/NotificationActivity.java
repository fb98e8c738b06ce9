/*
 * Shows one stored notification. onCreate reads the id from the intent extras, loads the
 * notification from Storage and marks it as read. It then fills in the title, the message and a
 * date formatted as dd/MM/yy. Up in the action bar acts like Back.
 */
package com.pelviria;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.pelviria.core.datamodel.AppUserNotification;

import java.text.SimpleDateFormat;

public class NotificationActivity extends SherlockActivity {

    /**
     * Key of the int extra that holds the id of the notification to show.
     */
    public static String ARG_NOTIFICATION_ID = "arg_notification_id"; //$NON-NLS-1$
    
    private AppUserNotification notification;
    
    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle extras = this.getIntent().getExtras();
        // getExtras() is null when the intent carries no extras, so this screen must be started
        // with ARG_NOTIFICATION_ID. If the extras exist but lack the key, getInt yields 0.
        int notificationId = extras.getInt(ARG_NOTIFICATION_ID);
        
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        // Marked as read as soon as the screen opens, before anything is displayed.
        notification = ((PelviRiaApplication) getApplication()).getStorage().getNotification(notificationId);
        ((PelviRiaApplication) getApplication()).getStorage().setNotificationAsRead(notification);
        
        setContentView(R.layout.activity_notification);
        
        TextView title = (TextView) findViewById(R.id.activity_notification_title);
        TextView message = (TextView) findViewById(R.id.activity_notification_message);
        TextView date = (TextView) findViewById(R.id.activity_notification_date);

        title.setText(notification.Title);
        message.setText(notification.Message);
        // Two-digit day, month and year, formatted in the device's default locale and time zone.
        date.setText(new SimpleDateFormat("dd/MM/yy").format(notification.CreationDate)); //$NON-NLS-1$
        
    }
    
    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts like Back, and every item is reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }
    
    //**********************************************************************************************

}
