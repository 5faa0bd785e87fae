/*
 * Makes a stretch of the agreement text clickable and opens a separate screen when it is tapped.
 */
package base;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.code.bibleproject.activity.PolicyActivity;
import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.activity.TermsServiceActivity;

/**
 * The two links in the splash agreement text: kind 0 opens the privacy policy, kind 1 the terms
 * of service.
 */
public final class PolicyLinkSpan extends ClickableSpan {
    public final SplashActivity activity;
    public final int kind;

    public PolicyLinkSpan(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        // Any kind other than 0, not only 1, opens the terms screen.
        Class<?> target = kind == 0 ? PolicyActivity.class : TermsServiceActivity.class;
        // Started from the splash activity, so the new screen sits above the splash in the same
        // task.
        activity.startActivity(new Intent(activity, target));
    }
}
