/*
 * Notification image config: four image lists for quiz, free prayer, share mood and chat, tagged
 * with vc and configVersion.
 */
package com.code.bibleproject.notification.notify_image;

import java.util.List;

public class ConfNotifyImageData {
    public int vc;
    public int configVersion;
    public List<NotifyImageItem> QuizNotifyImgs;
    public List<NotifyImageItem> FreePrayerNotifyImgs;
    public List<NotifyImageItem> ShareMoodNotifyImgs;
    public List<NotifyImageItem> ChatNotifyImgs;
}
