/*
 * Opens DailyPlanActivity for one day of a plan. The intent carries the plan id, the day and a
 * Key_Enter_From value that depends on whether the day is finished.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;

public final class DailyPlanClickListener implements View.OnClickListener {
    public final MixedRecyclerAdapter owner;
    public final PlanItem planItem;
    public final boolean finished;

    public DailyPlanClickListener(MixedRecyclerAdapter owner, PlanItem item, boolean finished) {
        this.owner = owner;
        this.planItem = item;
        this.finished = finished;
    }

    @Override
    public final void onClick(View v) {
        // The casts require the owner's items field to hold the StartPlanActivity and its source
        // field to hold the PlanEntry whose id is sent.
        var _activity = (StartPlanActivity) owner.items;
        var intent = new Intent(_activity, DailyPlanActivity.class);
        intent.putExtra("e_d_p_a_i_k", ((PlanEntry) owner.source).getId());
        intent.putExtra("e_d_p_a_d_k", planItem.getDay());
        // MultiActionClickListener action 9 builds the same intent but always uses the unfinished
        // value.
        if (finished) {
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Start_Plan_Finished");
        } else {
            intent.putExtra("Key_Enter_From", "Value_Enter_From_Start_Plan_Unfinished");
        }
        _activity.startActivity(intent);
    }
}
