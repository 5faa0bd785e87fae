/*
 * Lists every plan from all themes in one ListView. onCreate collects each theme's plan ids from
 * PlanRegistry in theme order, resolves each id to a plan object in the plans list, and hands that
 * list to a ListBaseAdapter with this activity as host. The back button goes through
 * onBackPressed.
 */
package com.code.bibleproject.activity;

import app.callbacks.ForceSplashActivity;

import app.plan.PlanRegistry;

import app.ui2.ListBaseAdapter;

import statusbar.StatusBarUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.code.bibleproject.R;
import com.code.bibleproject.plan.entry.ThemeEntity;
import com.facebook.appevents.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class ShowAllPlansActivity extends ForceSplashActivity implements
        View.OnClickListener {

    public ListBaseAdapter adapter;

    /**
     * Backing list for the adapter. It is filled once in onCreate and is the same object assigned
     * to adapter.items, not a copy.
     */
    public final ArrayList plans = new ArrayList<>();

    @Override
    public final void finishWithoutSplash() {

    }

    @Override
    public void onClick(View v) {
        int ID = v.getId();
        if (ID == R.id.back_bt) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_plans_activity);
        Intent intent = getIntent();
        if (intent != null) {
            String source = intent.getStringExtra("Key_Enter_From");
            // Objects.equals lets a missing extra (null) simply match nothing.
            if (Objects.equals(source, "Value_Enter_From_Today")) {
                m_2.a(this, "E_A_P_F_T", null);
            }
        }
        ArrayList allThemes = PlanRegistry.getAllThemes();
        ArrayList plansId = new ArrayList<>();
        // Ids are appended in theme order with no de-duplication, so an id listed by two themes
        // appears twice.
        for (ThemeEntity theme : (ArrayList<ThemeEntity>) allThemes) {
            plansId.addAll(theme.getThemePlans());
        }
        // The lookup and append happen in the loop's update clause, so the body is empty. Each
        // getPlan result is appended unfiltered, in the same order as plansId.
        for(Iterator it = plansId.iterator(); it.hasNext(); plans.add(PlanRegistry.getPlan((Integer) it.next())));
        // host and items are set before setAdapter below, so the ListView sees a filled adapter on
        // its first layout.
        adapter = new ListBaseAdapter(3);
        adapter.host = this;
        adapter.items = plans;
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.tab_color), true);
        ((TextView) findViewById(R.id.action_bar_title)).setText(R.string.all_plans);
        RelativeLayout back_bt = findViewById(R.id.back_bt);
        back_bt.setOnClickListener(this);
        ListView list_view = findViewById(R.id.multi_plan_list_view);
        list_view.setAdapter(adapter);
    }
}
