/*
 * Answers the three prompt outcomes by passing a different event key and the activity to m_2.a.
 */
package startup;

import com.code.bibleproject.activity.QuitActivity;
import com.facebook.appevents.m_2;

import permission.PermissionCallback;

/**
 * Callback of the exit screen's notification prompt (kind 7): logs where the prompt led, and
 * closes the exit screen once notifications are allowed.
 */
public final class AppsFlyerInitCallback implements PermissionCallback {
    public final QuitActivity activity;
    public final int kind;

    public AppsFlyerInitCallback(QuitActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNegativeClick() {
        m_2.a(activity, "A_N_Q_P_IA_G", null);
    }

    @Override
    public void onPositiveClick() {
        m_2.a(activity, "A_N_Q_P_S_G", null);
        // Only this outcome closes the exit screen; a negative answer, or the prompt merely being
        // shown, leaves the screen open.
        activity.finish();
    }

    @Override
    public void onShown() {
        m_2.a(activity, "A_N_Q_P_G_S", null);
    }
}
