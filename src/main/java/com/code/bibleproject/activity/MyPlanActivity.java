/*
 * Lists the reading plans the user has fully completed, in the user's saved plan order, with an
 * empty-state view when none qualify. The list is rebuilt in onResume rather than onCreate, so
 * progress made on other screens shows up when the user returns.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;
import app.plan.PlanRegistry;
import app.ui2.PlanListAdapter;
import app.util.AppUtils;

import statusbar.StatusBarUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.plan.entry.PlanEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class MyPlanActivity extends ForceSplashActivity implements View.OnClickListener {
    public ListView planList;
    public ArrayList plans;
    public View emptyView;

    @Override
    public final void finishWithoutSplash() {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the header back area is wired to this listener, so it is the one id handled.
        int id = v.getId();
        if (id == R.id.header_back) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_plan_layout);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black_cc), true);

        planList = findViewById(R.id.my_plan_list1);
        ImageView backView = findViewById(R.id.header_back_icon);

        ((RelativeLayout) findViewById(R.id.header_back)).setOnClickListener(this);
        emptyView = findViewById(R.id.plan_list_empty);
        TextView titleView = findViewById(R.id.title_tip);
        titleView.setText(R.string.my_plan);
    }

    @Override
    public final void onResume() {
        super.onResume();
        HashMap planMap = PlanRegistry.plansById;
        // Plan ids in the saved order that are missing from the registry are skipped in the loop
        // below.
        ArrayList savedOrder = AppUtils.getSavedPlanOrder(this);
        plans = new ArrayList<>();

        for (Object pid : savedOrder) {
            int id = (int) pid;
            PlanEntry item = PlanRegistry.getPlan(id);
            if (item != null) {
                int completed = PlanRegistry.getCompletedDays(id, this);
                // With 30 total days, 30 completed days keeps the plan and 29 drops it;
                // "completed" here means completed days reach or exceed the total.
                if (item.getTotalDays() <= completed) {     // only save the completed
                    plans.add(item);
                }
            }
        }
        // A new adapter is built on every resume, so the list always reflects the freshly filtered
        // plans.
        PlanListAdapter adapter = new PlanListAdapter();
        adapter.activityCopy = this;
        adapter.items = plans;
        WeakReference<MyPlanActivity> planRef = new WeakReference<>(this);
        adapter.activity = planRef.get();
        planList.setAdapter(adapter);

        // Exactly one of the empty view and the list is visible at a time.
        if (plans.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            planList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            planList.setVisibility(View.VISIBLE);
        }
    }
}
