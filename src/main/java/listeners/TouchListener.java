/*
 * Acts as one touch listener for several screens, picked by kind, with the target holding the
 * object each branch works on. Kinds 0, 1 and 4 return a static handler's answer. The list, chat
 * and quiz branches end by returning false, so those events are never consumed and the view's own
 * handling still runs.
 */
package listeners;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.MarginUpdateListener;
import app.fragment.QuizFragment;
import app.fragment.QuizTranslateListener;

import com.chartboost.sdk.impl.t1_2;
import com.chartboost.sdk.impl.w9;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.MainActivity;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import java.util.ArrayList;

import touch.TouchHandler;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object target = this.target;
        switch (this.kind) {
            case 0: return t1_2.a((w9) target, view, event);
            case 1: return TouchHandler.handleTouch((TouchHandler) target, view, event);
            case 2: {
                // Keep parents from intercepting while the list can still scroll up
                ListView listView = (ListView) target;
                // canScrollVertically(-1) is false at the top, so a parent may take the gesture
                // once the list cannot scroll further up.
                listView.requestDisallowInterceptTouchEvent(listView.canScrollVertically(-1));
                break;
            }
            case 3: {
                int sdk = Build.VERSION.SDK_INT;
                ChatActivity host = (ChatActivity) target;
                ArrayList input = host.messages;

                // On API 23 and below, stacking from the end is switched on once there are more
                // than five messages, so a short chat stays at the top. The setting is reapplied
                // on every touch event.
                if (sdk <= 23) {
                    host.layoutManager.setStackFromEnd(input.size() > 5);
                }

                // On finger lift, the list jumps to the last message. The size check avoids
                // scrolling to position -1 in an empty chat, and a null list is skipped.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if (input.size() < 1) {
                        break;
                    }

                    RecyclerView chatsList = host.chatList;
                    if( chatsList != null ) {
                        chatsList.scrollToPosition(input.size() - 1);
                    }
                }
                break;
            }
            case 4: return AndroidWebViewContainer.a((AndroidWebViewContainer) target, view, event);
            default: {
                // Quiz Fragment
                QuizFragment f = (QuizFragment) target;

                // firstBgLoad marks the start of a gesture: the first event after a lift seeds
                // bgTranslation with its Y.
                if (f.firstBgLoad) {
                    f.bgTranslation = event.getY();
                    f.firstBgLoad = false;
                }
                
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        f.firstBgLoad = true;
                        break;

                    }
                    case MotionEvent.ACTION_MOVE: {
                        float newY = event.getY();
                        // bgTranslation is reset to the current Y after each move, so this is
                        // movement since the previous event, and a negative value means the finger
                        // moved up. For example, going from 300 to 270 gives -30, which passes the
                        // -20 threshold.
                        float translationDif = newY - f.bgTranslation;

                        // An upward step of more than 20 shows the bottom bar and starts the
                        // background animation if it has not played. A downward step of more than
                        // 20 while it has played hides the bar and reverses it.
                        if(translationDif < -20.0f && !f.animPlayed) {

                            MainActivity activity = (MainActivity) f.requireActivity();
                            activity.showBottomBar();

                            f.startBgAnimation();

                        } else if(translationDif > 20.0f && f.animPlayed) {

                            MainActivity activity = (MainActivity) f.requireActivity();
                            activity.hideBottomBar();

                            // Two 200 ms animators run together. One takes the start margin from
                            // its dimension value down to 0 through MarginUpdateListener, and one
                            // takes translation from 0 up to that value through
                            // QuizTranslateListener.
                            float startMargin = f.getResources().getDimension(R.dimen.bg_start_margin);

                            ValueAnimator startMarginAnimator = ValueAnimator.ofFloat(startMargin, 0.0f);
                            startMarginAnimator.setDuration(200L);
                            startMarginAnimator.addUpdateListener(new MarginUpdateListener(f, startMarginAnimator, 1));
                            startMarginAnimator.start();

                            ValueAnimator translationMarginAnimator = ValueAnimator.ofFloat(0.0f, startMargin);
                            translationMarginAnimator.setDuration(200L);
                            translationMarginAnimator.addUpdateListener(new QuizTranslateListener(f, 0));
                            translationMarginAnimator.start();

                            // Clearing the flag lets the next upward swipe play the animation
                            // again and stops this downward branch from firing on every later
                            // move.
                            f.animPlayed = false;
                        }
                        // Resetting the baseline after every move makes the 20 thresholds apply to
                        // each event step, not to total drag distance. A slow drag in small steps
                        // may never cross them.
                        f.bgTranslation = newY;
                        break;
                    }
                }
            }
        }
        return false;
    }
}
