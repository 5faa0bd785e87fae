/*
 * Mutable holder grouping a child View with its position data and FrameLayout layout parameters.
 */
package app.layout;

import android.view.View;
import android.widget.FrameLayout;

public final class ChildViewInfo {
   public View view;
   public int index;
   public int state;
   public int offset;
   public boolean isHidden;
   public FrameLayout.LayoutParams layoutParams;
}
