/*
 * A Runnable that carries a target, an extra object and a kind, so one class can stand for several
 * deferred steps. run() switches on kind and casts target and extra to the types that kind
 * expects, so a kind and target that don't match throw ClassCastException.
 */
package anim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.lifecycle.z_2;

import com.code.bibleproject.activity.MainActivity;

import java.util.concurrent.Future;

import app.callbacks.ScrollChangedListener;
import app.fragment.HomeFragment;
import app.fragment.TodayFragment;
import jigsaw.JigsawController;
import timing.TimeTracker;

/**
 * A deferred step with a target and an extra object; kind picks it.
 * Kind 5 (HomeFragment, its activity): overlay permission was granted, so the main screen comes
 * back.
 * Kind 6 (TodayFragment, its view): the Today page starts loading its ad slots as they scroll into
 * view.
 * Kind 8 (JigsawController, the pieces just placed): the pieces' reveal runs on the UI thread.
 */
public final class AnimationHolder implements Runnable {
    public final Object target;
    public final boolean flag;
    public final Object extra;
    public final int kind;

    public AnimationHolder(Object target, boolean flag, Object extra, int kind) {
        this.target = target;
        this.flag = flag;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 8 and every other value except 5 and 6 fall to default, which always treats target
        // as a JigsawController.
        switch (kind) {
            case 5: {
                HomeFragment fragment = (HomeFragment) target;
                Activity activity = (Activity) extra;
                // Nothing happens once the screen is gone.
                if (!TimeTracker.isActivityAlive(activity)) {
                    return;
                }
                // The bundle carries one string under "pos". It is passed with the activity and
                // "WPG" before the screen switch, so it is sent even though the new screen has not
                // started yet.
                Bundle bundle = new Bundle();
                bundle.putString("pos", "ME_A_O_P_G");
                com.facebook.appevents.m_2.a(activity, "WPG", bundle);
                // The watcher is cancelled and cleared before MainActivity starts, so it is not
                // left running.
                Future future = fragment.pendingFloatTask;
                if (future != null) {
                    // cancel(true) may interrupt the task if it is running. Clearing the field
                    // means a later run finds nothing left to cancel.
                    future.cancel(true);
                    fragment.pendingFloatTask = null;
                }
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            }
            case 6: {
                TodayFragment fragment = (TodayFragment) target;
                // Each kind-6 run adds one more listener to the scroll view's tree observer. That
                // listener then fires on every scroll change while the tree is alive.
                ViewTreeObserver observer = fragment.scrollView.getViewTreeObserver();
                // Any mode above 3 is the Today page's ad loader.
                observer.addOnScrollChangedListener(new ScrollChangedListener(this, 4));
                return;
            }
            default: {
                JigsawController controller = (JigsawController) target;
                // The step is posted to the activity's UI thread because view work must happen
                // there. runOnUiThread runs it at once if the call is already on that thread.
                controller.activity.runOnUiThread(new z_2(this, 29));
            }
        }
    }
}
