/*
 * Adapts NestedScrollView's scroll callback to a one-method interface that gets only vertical
 * offsets, so a listener can be written as a lambda.
 */
package app.scroll;

import androidx.core.widget.NestedScrollView;

/**
 * Vertical scroll changes of a NestedScrollView: only the new and old vertical offsets are passed
 * on.
 */
public interface ScrollListener extends NestedScrollView.OnScrollChangeListener {

    void onScrollChanged(NestedScrollView view, int scrollY, int oldScrollY);

    @Override
    default void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Horizontal offsets are dropped here, so a change in scrollX alone still calls
        // onScrollChanged, with scrollY equal to oldScrollY.
        onScrollChanged(view, scrollY, oldScrollY);
    }
}
