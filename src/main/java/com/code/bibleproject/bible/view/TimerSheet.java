/*
 * Sleep-timer bottom sheet for an AudioSheet. onCreate runs setContentView, which builds seven
 * TimerSheetPojo entries numbered 0 to 6, selects the first and hands the list to
 * SheetTimerAdapter along with this sheet. startTimerTask reads the selected entry and has the
 * audio sheet cancel its current timer, then stop there, end after the chapter, or close after a
 * fixed delay. complete and reset move the selection back to entry 0. pojos is null until
 * onCreate, and startTimerTask iterates it without a check, so onCreate must come first.
 */
package com.code.bibleproject.bible.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.adapter.SheetTimerAdapter;
import com.code.bibleproject.bible.pojo.TimerSheetPojo;

import java.util.ArrayList;
import java.util.List;

public class TimerSheet extends com.google.android.material.bottomsheet.BottomSheetDialog implements View.OnClickListener{

    ListView listview;
    List<TimerSheetPojo> pojos;

    AudioSheet audioSheet;

    public TimerSheet(@NonNull Context context, AudioSheet audioSheet) {
        super(context, R.style.CustomSheet);
        this.audioSheet = audioSheet;
    }

    /**
     * Static entry point used by SheetTouchListener with selector 1; the view argument is passed
     * through but not used.
     */
    public static boolean handleListTouch(TimerSheet sheet, View ignore, MotionEvent motionEvent) {
        return sheet.checkListScroll(ignore, motionEvent);
    }

    /**
     * Returns the default display's height in pixels, which setContentView uses as the window
     * height.
     */
    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return display.getHeight();
    }

    // Keeps the sheet from intercepting touches while the list can still scroll up.
    private boolean checkListScroll(View ignore, MotionEvent event) {
        // canScrollVertically(-1) is true when the list is not at its top; the parent is then told
        // not to intercept, so an upward drag scrolls the list instead of moving the sheet.
        boolean canScroll = listview.canScrollVertically(-1);
        listview.requestDisallowInterceptTouchEvent(canScroll);

        // Returning false leaves the event unconsumed, so the list still scrolls normally.
        return false;
    }


    /**
     * Called from AudioSheetCompletionListener when the end-of-chapter timer fires; cancels the
     * audio sheet's timer and then resets the selection like reset.
     */
    public void complete() {
        audioSheet.cancelTimerTask();

        if (pojos != null && pojos.size() > 0) {
            for (TimerSheetPojo pojo : pojos) {
                pojo.setSelect(false);
            }

            // Index 0 is the "off" entry, since setContentView adds it first.
            pojos.get(0).setSelect(true);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the close button is handled; clicks on other ids are ignored.
        switch (v.getId()){
            case R.id.close_button:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView();
    }

    /**
     * Same selection reset as complete, but leaves the audio sheet's timer running.
     */
    public void reset() {
        if (pojos != null && pojos.size() > 0) {
            for (TimerSheetPojo pojo : pojos) {
                pojo.setSelect(false);
            }

            pojos.get(0).setSelect(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_timer_list, null);
        super.setContentView(view);

        int screenHeight = getScreenHeight(getContext());
        // A reported height of 0 falls back to MATCH_PARENT.
        if (screenHeight == 0) {
            screenHeight = WindowManager.LayoutParams.MATCH_PARENT;
        }

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight);

        listview = view.findViewById(R.id.list);
        View close = view.findViewById(R.id.close_button);
        close.setOnClickListener(this);
        close.setClipToOutline(true);

        // Each entry's num equals its list index, and complete and reset rely on the off entry
        // sitting at index 0.
        pojos = new ArrayList<>();

        TimerSheetPojo anyOff = new TimerSheetPojo();
        anyOff.setNum(0);
        anyOff.setName(getContext().getString(R.string.timer_anyof));
        anyOff.setSelect(true);
        pojos.add(anyOff);

        TimerSheetPojo endChapter = new TimerSheetPojo();
        endChapter.setNum(1);
        endChapter.setName(getContext().getString(R.string.timer_endofchapter));
        endChapter.setSelect(false);
        pojos.add(endChapter);

        TimerSheetPojo tenMin = new TimerSheetPojo();
        tenMin.setNum(2);
        tenMin.setName(getContext().getString(R.string.timer_ten_min));
        tenMin.setSelect(false);
        pojos.add(tenMin);

        TimerSheetPojo fifteenMin = new TimerSheetPojo();
        fifteenMin.setNum(3);
        fifteenMin.setName(getContext().getString(R.string.timer_fifteen_min));
        fifteenMin.setSelect(false);
        pojos.add(fifteenMin);

        TimerSheetPojo thirtyMin = new TimerSheetPojo();
        thirtyMin.setNum(4);
        thirtyMin.setName(getContext().getString(R.string.timer_thirty_min));
        thirtyMin.setSelect(false);
        pojos.add(thirtyMin);

        TimerSheetPojo oneHour = new TimerSheetPojo();
        oneHour.setNum(5);
        oneHour.setName(getContext().getString(R.string.timer_one_hour));
        oneHour.setSelect(false);
        pojos.add(oneHour);

        TimerSheetPojo twoHour = new TimerSheetPojo();
        twoHour.setNum(6);
        twoHour.setName(getContext().getString(R.string.timer_two_hour));
        twoHour.setSelect(false);
        pojos.add(twoHour);

        SheetTimerAdapter adapter = new SheetTimerAdapter(getContext(), this, pojos);

        listview.setAdapter(adapter);
        listview.setOnTouchListener(new SheetTouchListener(this, 1));
    }


    public void startTimerTask() {
        // Every selected entry is acted on in list order; each branch cancels first, so if several
        // were selected the last one's timer is the one left running.
        for (TimerSheetPojo pojo : pojos) {
            if (!pojo.isSelect()) continue;

            // Num 0 only cancels the timer, which means no timer.
            if (pojo.getNum() == 0) {
                audioSheet.cancelTimerTask();
                this.dismiss();
            } else if (pojo.getNum() == 1) {
                audioSheet.cancelTimerTask();
                // Num 1 leaves the stop to the end-of-chapter completion handling in
                // AudioSheetCompletionListener.
                audioSheet.addEndTimer();
                this.dismiss();
            } else if (pojo.getNum() == 2) {
                audioSheet.cancelTimerTask();
                // Delays are in milliseconds: 600000 = 10 × 60 × 1000, i.e. 10 minutes; likewise
                // 900000 is 15 minutes, 1800000 is 30, 3600000 is one hour and 7200000 is two.
                audioSheet.startTimerClose(600000L);
                this.dismiss();
            } else if (pojo.getNum() == 3) {
                audioSheet.cancelTimerTask();
                audioSheet.startTimerClose(900000L);
                this.dismiss();
            } else if (pojo.getNum() == 4) {
                audioSheet.cancelTimerTask();
                audioSheet.startTimerClose(1800000L);
                this.dismiss();
            } else if (pojo.getNum() == 5) {
                audioSheet.cancelTimerTask();
                audioSheet.startTimerClose(3600000L);
                this.dismiss();
            } else if (pojo.getNum() == 6) {
                audioSheet.cancelTimerTask();
                audioSheet.startTimerClose(7200000L);
                this.dismiss();
            }
        }
    }
}
