/*
 * Handles the two jigsaw panel buttons, chosen by action. Action 0 hides the jigsaw root view and
 * calls the controller's onFinished action if one is set. Any other value logs events and passes
 * two JigsawCallback instances to b_2.x. The two callbacks share one flag, so the second saves and
 * reveals a piece only after the first has run.
 */
package jigsaw;

import ads.Action;

import android.content.Context;
import android.view.View;

import com.code.bibleproject.app.MainApplication;
import com.facebook.appevents.m_2;
import com.facebook.applinks.b_2;

import app.misc.TaggedHandler;

/**
 * Handles click events for the jigsaw panel buttons.
 * Action 0 hides the jigsaw view and notifies the finish callback;
 * any other action starts the flow that grants one extra piece.
 */
public final class JigsawClickListener implements View.OnClickListener {

    public final int action;
    public final JigsawController controller;

    public JigsawClickListener(JigsawController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                JigsawController jigsaw = controller;
                jigsaw.rootView.setVisibility(View.INVISIBLE);
                // Stops any animation still running on the root view now that it is hidden.
                jigsaw.rootView.clearAnimation();
                
                b_2.m(jigsaw.activity);
                Action onFinished = jigsaw.onFinished;
                if (onFinished != null) {
                    onFinished.invoke();
                }
                break;
            default:
                Context instance = MainApplication.instance;
                String unitAdResume = "R_JS_BO";
                b_2.a(instance, unitAdResume);

                m_2.a(controller.activity, "D_C_P_R_B_C", null);

                // A one-element array lets both callback instances read and write the same flag.
                final boolean[] isAdResumed = {false};
                Action callback = new JigsawCallback(this, isAdResumed, 0);

                Action afterReward = new JigsawCallback(this, isAdResumed, 1);
                TaggedHandler handler = new TaggedHandler(this, 23);

                b_2.x(controller.activity, unitAdResume, callback, afterReward, handler);
                break;
        }
    }
}
