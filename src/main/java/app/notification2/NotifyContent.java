/*
 * Plain holder for a floating notification's data. The constructor stamps date with
 * AppUtils.today(). imageView and intent are typed Object, so readers cast them, as
 * ImageLoadListener does with ImageView.
 */
package app.notification2;

import app.ui.AppUtils;

/**
 * What one floating daily notification shows and opens: texts, the image view and its remote
 * image, and the intent of the target screen. date is the day the content belongs to (today).
 */
public final class NotifyContent {
    public Object date;
    public Object imageView;
    public Object intent;
    public String title;
    public String subtitle;
    public String content;
    public String imgUrl;
    public int imgVersion;
    public String pictureUrl;

    public NotifyContent() {
        this.date = AppUtils.today();
    }
}
