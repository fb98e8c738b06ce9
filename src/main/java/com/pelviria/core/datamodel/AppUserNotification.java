/*
 * Holds one notification: id, title, message, creation time and read flag.
 */
package com.pelviria.core.datamodel;

import java.util.Date;

public class AppUserNotification {
    public int NotificationId;
    public String Title;
    public String Message;
    public Date CreationDate;
    public boolean Read;
}
