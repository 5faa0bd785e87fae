/*
 * One notification image; ModelNotifyImage rejects any config in which an item's url is empty.
 */
package com.code.bibleproject.notification.notify_image;

public class NotifyImageItem {
    public int id;
    public String url;
    public int confVersion;
}
