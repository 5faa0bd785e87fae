/*
 * Opens the plan start screen for one plan when a plan tile is tapped. ThemePlanAdapter creates
 * one listener per visible tile and passes the tile's slot as type. Every type value, including
 * any above 2, builds the same intent with the plan's id and the same entry-source extra, so the
 * slot does not change the result.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;

public final class StartPlanClickListener2 implements View.OnClickListener {

    /**
     * The slot index, from 0 to 3, passed by ThemePlanAdapter; only the switch reads it.
     */
    public final int type;

    public final ThemePlanAdapter adapter;
    /**
     * Only the plan's id is read, at click time, to fill the intent.
     */
    public final PlanEntry planEntry;

    public StartPlanClickListener2(ThemePlanAdapter adapter, PlanEntry planEntry, int type) {
        this.type = type;
        this.adapter = adapter;
        this.planEntry = planEntry;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0 : {
                // The adapter's context starts the activity, so it must still be assigned when the
                // tile is tapped.
                Intent intent = new Intent(adapter.context, StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", planEntry.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment_Bottom");
                adapter.context.startActivity(intent);
                break;
            }
            case 1 : {
                Intent intent = new Intent(adapter.context, StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", planEntry.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment_Bottom");
                adapter.context.startActivity(intent);
                break;
            }
            case 2 : {
                Intent intent = new Intent(adapter.context, StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", planEntry.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment_Bottom");
                adapter.context.startActivity(intent);
                break;
            }
            default : {
                Intent intent = new Intent(adapter.context, StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", planEntry.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Plan_Fragment_Bottom");
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
