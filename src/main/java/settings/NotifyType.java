/*
 * Kinds of notification. The unlock receiver compares against DAILY_DEVOTION, MORNING_NIGHT_PRAYER
 * and FREE_PRAYER to pick and cancel notifications.
 */
package settings;

public enum NotifyType {
    NONE,
    USAGE_RECORD,
    AUDIO_PLAYER,
    MORNING_NIGHT_PRAYER,
    QUIZ,
    PLAN,
    FREE_PRAYER,
    READ,
    RECOMMEND_BIBLE_VERSE,
    MOOD_RECORD,
    DAILY_DEVOTION,
    CHAT,
    FIXED_READ,
    FIXED_QUIZ,
    FIXED_MN,
    FIXED_FREE_PRAYER,
    APPLY_NOTIFY
}
