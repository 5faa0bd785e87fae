/*
 * Shows the reading plans: a list of themes that contain at least one plan, and a list of the
 * user's unfinished plans, with an empty view when there are none. onViewCreated builds both
 * adapters once. Each onResume reloads the unfinished plans into the same adapter, clears the plan
 * notification and stamps the resume time. onPause then adds the time since that stamp to
 * TimeTracker's study time. The add button opens MyPlanActivity.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MyPlanActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.audio.AudioDownloader;
import com.code.bibleproject.customView.PlanListView;
import com.code.bibleproject.plan.entry.ThemeEntity;

import java.util.ArrayList;
import java.util.Iterator;

import app.plan.PlanRegistry;
import app.ui2.ThemePlanAdapter;
import app.notification2.NotificationHelper;
import settings.NotifyType;
import statusbar.StatusBarUtils;
import timing.TimeTracker;
public class PlanFragment extends Fragment implements View.OnClickListener {


    public ArrayList themeList = new ArrayList<>();
    public ArrayList myPlanList = new ArrayList<>();
    public ThemePlanAdapter themeAdapter;
    public ThemePlanAdapter myPlanAdapter;
    public PlanListView topPlanList;
    public PlanListView myPlanList2;
    public View emptyView;
    public View addPlanButton;
    /**
     * Set in onResume and reset to 0 in onPause, so each pause adds only the span since the latest
     * resume.
     */
    public long resumeTimeMillis = 0;
    public long pauseTimeMillis = 0;

    public PlanFragment() {
    }

    @Override
    public final void onClick(View v) {
        int i = v.getId();
        if (i == R.id.add_plan_button) {
            Intent intentMyPlan = new Intent(getContext(), MyPlanActivity.class);
            startActivity(intentMyPlan);
            com.facebook.appevents.m_2.a(getContext(), "E_M_P_F_P_F", null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Adds the milliseconds elapsed since onResume: resumed at 10,000 and paused at 70,000
        // adds 60,000 ms.
        pauseTimeMillis = System.currentTimeMillis();
        TimeTracker.addStudyTime(
                getContext(),
                pauseTimeMillis - resumeTimeMillis);

        resumeTimeMillis = 0;
        pauseTimeMillis = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Being offline only triggers a toast; the plan lists still load.
        if (!AudioDownloader.isNetworkAvailable(MainApplication.instance)) {
            Toast.makeText(MainApplication.instance, R.string.no_network_error_toast, Toast.LENGTH_SHORT).show();
        }

        resumeTimeMillis = System.currentTimeMillis();

        NotificationHelper.cancelNotification(
                requireContext(),
                NotifyType.PLAN);

        // A freshly fetched list replaces the adapter's items, so plans finished elsewhere drop
        // out when the user returns. Zero plans swaps the list view for emptyView.
        myPlanList = PlanRegistry.getUnfinishedPlans(getContext());
        if (myPlanList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            myPlanList2.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            myPlanList2.setVisibility(View.VISIBLE);
        }
        myPlanAdapter.items = myPlanList;
        myPlanAdapter.notifyDataSetChanged();
        // themeAdapter keeps the list built in onViewCreated; this call only makes its rows
        // redraw.
        themeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtils.setStatusBarColor(
                getActivity(),
                getResources().getColor(R.color.main_color_bg),
                true);
        FragmentActivity activity = getActivity();

        View title = view.findViewById(R.id.plan_titlr_cons);
        StatusBarUtils.fitStatusBar(title, activity);

        topPlanList = view.findViewById(R.id.theme_list_view);
        myPlanList2 = view.findViewById(R.id.my_plan_list_view);
        emptyView = view.findViewById(R.id.empty_view);
        addPlanButton = view.findViewById(R.id.add_plan_button);
        addPlanButton.setOnClickListener(this);

        themeList.clear();

        themeList = PlanRegistry.getAllThemes();

        // Themes with no plans are dropped. Removing through the iterator avoids a
        // ConcurrentModificationException.
        for (Iterator<ThemeEntity> iterator = themeList.iterator(); iterator.hasNext(); ) {
            ThemeEntity entity = iterator.next();
            if (entity.getThemePlans().size() == 0) {
                iterator.remove();
            }
        }

        myPlanList = PlanRegistry.getUnfinishedPlans(getContext());
        themeAdapter = new ThemePlanAdapter(getContext(), themeList);
        // The my-plans adapter is built with the no-argument constructor, and its context and
        // items fields are set directly. onResume later replaces those items with a fresh list.
        ThemePlanAdapter adapter = new ThemePlanAdapter();
        adapter.context = getContext();
        adapter.items = myPlanList;
        myPlanAdapter = adapter;
        topPlanList.setAdapter(themeAdapter);
        myPlanList2.setAdapter(myPlanAdapter);
    }

}
