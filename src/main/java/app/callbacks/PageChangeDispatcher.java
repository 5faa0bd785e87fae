/*
 * ViewPager2 page change callback with four behaviours, chosen by mode. Mode 0 handles
 * MainActivity page changes: it shows the bottom bar and, for pages other than 0, resets the two
 * ad holders that are in state 4. Mode 1 calls b(false) on a viewpager2 adapter object for scroll
 * state and selection events. Mode 2 moves a CalendarView to the newly selected month page. Mode 3
 * comes from the no-argument constructor; it keeps a list of callbacks and forwards each event to
 * all of them in list order.
 */
package app.callbacks;

import android.os.BaseBundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.code.bibleproject.activity.MainActivity;
import com.code.bibleproject.dailycomm.customwidget.CalendarView;

import ads.AdController;
import ads.RewardedAdState;
import app.bridge.MultiDelegate;
import fragments.CalendarFragment;
import listeners.DateChangeListener;
import androidx.viewpager2.widget.ViewPager2;
import app.tasks.DispatchTask;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final int mode;

    public PageChangeDispatcher(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    /**
     * In mode 3 target is the ArrayList of callbacks, and otherwise it is the object being driven.
     * Its type must match the mode, or the casts in the handlers throw ClassCastException.
     */
    public final Object target;

    // Mode 3: forwards every event to a list of callbacks.
    public PageChangeDispatcher() {
        super();
        this.mode = 3;
        // The capacity of 3 only sizes the list at first; it still grows as callbacks are added.
        this.target = new ArrayList(3);
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        switch (mode) {
            case 3:
                try {
                    // The ArrayList iterator is fail-fast. If a callback adds or removes a
                    // callback during dispatch, ConcurrentModificationException is thrown, and it
                    // is rethrown as IllegalStateException with a clearer message.
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (mode) {
            case 1:
                ((androidx.viewpager2.adapter.b_2) this.target).b(false);
                return;
            case 3:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it.next()).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The bottom bar is only shown when it is hidden, so repeated selections do not
                // call showBottomBar again.
                if (!mainActivity.isBottomBarVisible) {
                    mainActivity.showBottomBar();
                }
                // Page 0 leaves both ad holders as they are. For any other page, a holder is reset
                // only if it exists and is in state 4.
                if (i != 0) {
                    RewardedAdState rewardedAdState = com.facebook.applinks.b_2.a;
                    if (rewardedAdState != null && rewardedAdState.state == 4) {
                        rewardedAdState.reset();
                    }
                    AdController adController = com.facebook.appevents.g_2.a;
                    if (adController != null && adController.state == 4) {
                        adController.reset();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((androidx.viewpager2.adapter.b_2) this.target).b(false);
                return;
            case 2:
                CalendarView calendarView = (CalendarView) this.target;
                // currentItem must be set first, because the lookups below read it rather than i.
                calendarView.currentItem = i;
                // Every page index must have an entry in fragments, or this lookup throws
                // IndexOutOfBoundsException.
                View view = ((CalendarFragment) calendarView.fragments.get(i)).getView();
                if (view != null) {
                    // post queues the DispatchTask on the view's message queue, so it runs after
                    // this callback instead of inside it. A page whose view is not built yet is
                    // skipped.
                    view.post(new DispatchTask(5, view, calendarView.viewPager));
                }
                BaseBundle arguments = ((CalendarFragment) calendarView.fragments.get(calendarView.currentItem)).getArguments();
                if (arguments != null) {
                    int i2 = arguments.getInt("year");
                    int i3 = arguments.getInt("month");
                    DateChangeListener dateChangeListener = calendarView.onPageChangedCallBack;
                    if (dateChangeListener != null) {
                        ((MultiDelegate) dateChangeListener).updateMonthLabel(i2, i3 + 1);
                    }
                }
                BaseAdapter adapter = ((CalendarFragment) calendarView.fragments.get(calendarView.currentItem)).adapter;
                if (adapter != null) {
                    // Refreshes the selected month's adapter so its grid redraws; a fragment whose
                    // adapter is still null is skipped.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // The default branch serves mode 3. Here onPageSelected, unlike the other two
                // events, also forwards for any mode above 3.
                try {
                    Iterator it2 = ((ArrayList) this.target).iterator();
                    while (it2.hasNext()) {
                        ((ViewPager2.OnPageChangeCallback) it2.next()).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e2) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e2);
                }
        }
    }
}
