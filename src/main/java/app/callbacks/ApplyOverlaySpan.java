/*
 * Clickable text span shared by the two overlay permission screens. Mode 0 expects its host to be
 * an ApplyOverlayActivity, and any other mode expects an ApplyOverlayCardActivity. A click opens
 * AdditionalInformationActivity from that host. Drawing keeps the default link styling but
 * replaces the text colour with a per-mode resource colour.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.code.bibleproject.activity.AdditionalInformationActivity;
import com.code.bibleproject.activity.ApplyOverlayActivity;
import com.code.bibleproject.activity.ApplyOverlayCardActivity;

public final class ApplyOverlaySpan extends ClickableSpan {
    public final int mode;
    public final OverlayActivityBase host;

    @Override
    public void onClick(View widget) {
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if the mode and the host type don't match,
                // and the constructor does not check this.
                ApplyOverlayActivity context = (ApplyOverlayActivity) host;
                context.startActivity(new Intent(context, AdditionalInformationActivity.class));
                break;
            }
            default: {
                ApplyOverlayCardActivity context = (ApplyOverlayCardActivity) host;
                context.startActivity(new Intent(context, AdditionalInformationActivity.class));
                break;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (mode) {
            case 0: {
                // super applies ClickableSpan's default link colour and underline first. Only the
                // colour is overwritten next, so the underline stays.
                super.updateDrawState(ds);
                ApplyOverlayActivity context = (ApplyOverlayActivity) host;
                ds.setColor(context.getResources().getColor(2131099715));
                break;
            }
            default: {
                super.updateDrawState(ds);
                ApplyOverlayCardActivity context = (ApplyOverlayCardActivity) host;
                ds.setColor(context.getResources().getColor(2131099723));
                break;
            }
        }
    }

    public ApplyOverlaySpan(OverlayActivityBase contextObj, int mode) {
        super();
        this.mode = mode;
        host = contextObj;
    }
}
