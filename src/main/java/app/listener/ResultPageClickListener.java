/*
 * Click listener for a result page, where kind chooses which screen to open. Every branch starts
 * its target from holder.context and marks the entry source as the result page. It then finishes
 * the current activity, so leaving by any button closes the page. Kind 4 branches on whether a
 * plan is stored, and kind 3 also calls m_2.a before navigating.
 */
package app.listener;

import app.plan.PlanRegistry;
import app.ui.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.ChatActivity;
import com.code.bibleproject.activity.DailyDevotionActivity;
import com.code.bibleproject.activity.FreePrayerActivity;
import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.quiz.ModelQuiz;
import com.facebook.appevents.m_2;

public final class ResultPageClickListener implements View.OnClickListener {
    public final ResultPageContext holder;
    public final int kind;

    public ResultPageClickListener(ResultPageContext imageActivity, int i) {
        this.kind = i;
        this.holder = imageActivity;
    }

    @Override
    public final void onClick(View view) {
        // holder.context must be an Activity, since every branch casts it.
        ResultPageContext holder = this.holder;
        switch (this.kind) {
            case 0:
                // Each case launches the next screen first and calls finish() second.
                ChatActivity.start((Activity) holder.context, "Value_Enter_From_MN_Result_Page");
                ((Activity) holder.context).finish();
                return;
            case 1:
                // The devotion opens for today's date, taken from AppUtils.today().
                DailyDevotionActivity.openForDate((Activity) holder.context, AppUtils.today(), "Value_Enter_From_MN_Result_Page");
                ((Activity) holder.context).finish();
                return;
            case 2:
                // The quiz opens at the level_id of ModelQuiz's current level.
                QuizActivity.start3((Activity) holder.context, ModelQuiz.getCurQuizLevel().level_id, "Value_Enter_From_MN_Result_Page");
                ((Activity) holder.context).finish();
                return;
            case 3:
                m_2.a((Activity) holder.context, "ET_RD_MN_RP", null);
                // MainActivity opens at position 1, after the m_2.a call with key ET_RD_MN_RP and
                // no extra argument.
                MainActivity.startAtPosition(1, (Activity) holder.context);
                ((Activity) holder.context).finish();
                return;
            case 4: {
                // getLatestPlan may return null, which selects the fallback below.
                PlanEntry entry = PlanRegistry.getLatestPlan((Activity) holder.context);
                if (entry != null) {
                    Context context = (Activity) holder.context;
                    int id = entry.getId();
                    int startCount = StartPlanActivity.DEFAULT_MODE;
                    Intent intent = new Intent(context, StartPlanActivity.class);
                    // The plan id travels under the key e_s_p_a_i_k, and the entry source under
                    // Key_Enter_From.
                    intent.putExtra("e_s_p_a_i_k", id);
                    intent.putExtra("Key_Enter_From", "Value_Enter_From_MN_Result_Page");
                    context.startActivity(intent);
                } else {
                    // With no plan, MainActivity opens at position 3 instead.
                    MainActivity.startAtPosition(3, (Activity) holder.context);
                }
                ((Activity) holder.context).finish();
                return;
            }
            // Any kind outside 0 to 4 opens FreePrayerActivity.
            default: {
                Intent intent = new Intent((Activity) holder.context, FreePrayerActivity.class);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_MN_Result_Page");
                ((Activity) holder.context).startActivity(intent);
                ((Activity) holder.context).finish();
                return;
            }
        }
    }
}
