package app.ads2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a view tree.
 */
public final class ViewHierarchy {

    private ViewHierarchy() {
    }

    /**
     * Every view below root, depth first, root excluded.
     */
    public static List<View> getChildViews(View root) {
        ArrayList<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    /**
     * The text a view shows; empty for views that show none.
     */
    public static String getTextOfView(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }

    private static void collect(View view, List<View> out) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            out.add(child);
            collect(child, out);
        }
    }
}
