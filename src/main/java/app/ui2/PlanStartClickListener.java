/*
 * Handles a click on an all-plans entry. It opens StartPlanActivity for one PlanEntry and then
 * finishes ShowAllPlansActivity, which the presenter's host field must hold. Mode 0 and every
 * other mode send the same id and Key_Enter_From extras; the other modes also set the boolean
 * extra i_u_t_m_p to true.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.ShowAllPlansActivity;
import com.code.bibleproject.activity.StartPlanActivity;
import com.code.bibleproject.plan.entry.PlanEntry;

/**
 * 开始阅读。
 */
public final class PlanStartClickListener implements View.OnClickListener {
    public final int mode;
    public final ListBaseAdapter presenter;

    public PlanStartClickListener(ListBaseAdapter presenter, PlanEntry entry, int mode) {
        this.entry = entry;
        this.mode = mode;
        this.presenter = presenter;
    }

    /**
     * Assigned in the constructor even though it is declared after it, since Java field order does
     * not affect that.
     */
    public final PlanEntry entry;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ShowAllPlansActivity activity = (ShowAllPlansActivity) presenter.host;
                Intent intent = new Intent(activity, StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", entry.getId());
                intent.putExtra("Key_Enter_From", "Value_Enter_From_All_Plans");
                activity.startActivity(intent);
                // Finishing right after startActivity removes the all-plans screen from the back
                // stack, so pressing back from the plan does not return to it.
                activity.finish();
                break;
            }
            default: {
                ShowAllPlansActivity activity = (ShowAllPlansActivity) presenter.host;
                Intent intent = new Intent(activity, StartPlanActivity.class);
                intent.putExtra("e_s_p_a_i_k", entry.getId());
                intent.putExtra("i_u_t_m_p", true);
                intent.putExtra("Key_Enter_From", "Value_Enter_From_All_Plans");
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
