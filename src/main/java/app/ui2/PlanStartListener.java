/*
 * Opens StartPlanActivity for a plan picked in PlanListAdapter, passing the plan id and a value
 * marking that the screen was entered from the user's plan list. Mode 0, used for the whole row,
 * and mode 1, used for the progress area, start the same screen with the same extras.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;

public final class PlanStartListener implements View.OnClickListener {
    public final int mode;
    public final PlanListAdapter owner;
    public final PlanEntry entry;

    public PlanStartListener(PlanListAdapter owner, PlanEntry entry, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                PlanListAdapter adapter = this.owner;
                Intent intent = new Intent(adapter.activity, StartPlanActivity.class);
                // StartPlanActivity reads the plan id under this key.
                intent.putExtra("e_s_p_a_i_k", entry.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_My_Plans");
                adapter.activity.startActivity(intent);
                break;
            default:
                PlanListAdapter adapter2 = this.owner;
                Intent intent2 = new Intent(adapter2.activity, StartPlanActivity.class);
                intent2.putExtra("e_s_p_a_i_k", entry.getId());
                intent2.putExtra("Key_Enter_From", "Value_Enter_From_My_Plans");
                adapter2.activity.startActivity(intent2);
                break;
        }
    }
}
