package app.ui2;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.FindMorePlanActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;

/**
 * Listener: StartPlanClickListener.
 *
 * Used on the rows of the find-more-plans list (row container vs. action
 * button). Opens StartPlanActivity for the plan; the button variant also
 * sets the "i_u_t_m_p" extra.
 */
public final class StartPlanClickListener implements View.OnClickListener {
    /**
     * Mode 0 is the row tap; any other mode is the button tap.
     */
    public static final int TYPE_QUICK_FILL_CLICK_LISTENER = 0;

    public final int mode;
    /**
     * adapter.host must be a FindMorePlanActivity, or the cast in onClick throws.
     */
    public final ListBaseAdapter adapter;   // adapter reference for Activity access
    public final PlanEntry planEntry;       // the plan to open

    public StartPlanClickListener(ListBaseAdapter adapter, PlanEntry planEntry, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.planEntry = planEntry;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // --------------------------------------------------------------
            // TYPE IDENTIFIER — FindMorePlanActivity.java
            // --------------------------------------------------------------
            case TYPE_QUICK_FILL_CLICK_LISTENER: {
                Intent intent = new Intent(((FindMorePlanActivity) adapter.host), StartPlanActivity.class);
                // The plan id goes under "e_s_p_a_i_k", and "Key_Enter_From" records that the
                // launch came from the find-more list.
                intent.putExtra("e_s_p_a_i_k", planEntry.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Find_More_Plan");
                adapter.host.startActivity(intent);
                return;
            }
            // --------------------------------------------------------------
            // TYPE IDENTIFIER — FindMorePlanActivity.java
            // --------------------------------------------------------------
            default: {
                Intent intent = new Intent(((FindMorePlanActivity) adapter.host), StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", planEntry.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_Find_More_Plan");
                // This extra is the only difference from the mode 0 launch.
                intent.putExtra("i_u_t_m_p", true);
                adapter.host.startActivity(intent);
                return;
            }
        }
    }
}
