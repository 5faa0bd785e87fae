/*
 * Lists the plans that belong to one theme. onCreate reads the theme id from the intent, looks the
 * theme up in PlanRegistry.themesById and shows its name as the title. onResume then rebuilds the
 * plan list from the theme's plan ids each time the screen comes to the front, and installs a new
 * ListBaseAdapter on the PlanListView. The back container goes through onClick to the default back
 * handling.
 */
package com.code.bibleproject.activity;

import app.plan.PlanRegistry;

import app.callbacks.ForceSplashActivity;

import app.ui2.ListBaseAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.code.bibleproject.customView.PlanListView;
import com.code.bibleproject.plan.entry.ThemeEntity;

import java.util.ArrayList;
import java.util.TreeMap;

import statusbar.StatusBarUtils;

public class FindMorePlanActivity extends ForceSplashActivity implements View.OnClickListener {
    public PlanListView planList;
    public TextView titleText;
    public ThemeEntity theme;
    public int planId;
    /**
     * A single final list is reused across resumes; onResume clears and refills it.
     */
    public final ArrayList plans = new ArrayList();

    @Override
    public final void finishWithoutSplash() {
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (v.getId() == 2131362412) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558454);
        // A missing extra gives id 0, which then goes through the same lookup as any other id.
        this.planId = this.getIntent().getIntExtra("e_f_m_p_a_t_i_k", 0);
        StatusBarUtils.setStatusBarColor(
                this,
                this.getResources().getColor(2131101040),
                true);
        this.planList = this.findViewById(2131362411);
        ImageView backButton = this.findViewById(2131362413);
        RelativeLayout rlBack = this.findViewById(2131362412);
        rlBack.setOnClickListener(this);
        this.titleText = this.findViewById(2131362419);
        TreeMap pool = PlanRegistry.themesById;
        // An id that is not in the registry leaves theme null, so the title keeps its layout text
        // and onResume shows an empty list.
        if (pool.containsKey(this.planId)) {
            this.theme = (ThemeEntity) pool.get(this.planId);
        } else {
            this.theme = null;
        }
        if (this.theme != null) {
            this.titleText.setText(this.theme.getThemeName());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is rebuilt on every resume rather than once in onCreate, so plan entries are
        // fetched again from PlanRegistry each time the user returns to this screen.
        this.plans.clear();
        if (this.theme != null) {
            for (Integer id : theme.getThemePlans()) {
                this.plans.add(PlanRegistry.getPlan(id.intValue()));
            }
        }
        ListBaseAdapter adapter = new ListBaseAdapter(2);
        adapter.host = this;
        adapter.items = this.plans;
        this.planList.setAdapter(adapter);
    }
}
