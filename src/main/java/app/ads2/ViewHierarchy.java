/*
 * Reads an Android view tree in two shapes: a flat depth-first list of every descendant, and a
 * nested JSON description where each node carries its class, its shown text and its children, with
 * the clicked view flagged. Both walks go down only through ViewGroup nodes, so a leaf root yields
 * an empty list, or a single node whose childviews array is empty.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
        // collect adds each child before descending into it, so a parent always comes before its
        // own subtree in the list.
        collect(root, views);
        return views;
    }

    /**
     * The text a view shows; empty for views that show none.
     */
    public static String getTextOfView(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A TextView whose text is null maps to the empty string, so callers never get null
            // back.
            return text == null ? "" : text.toString();
        }
        return "";
    }

    /**
     * The tree under root as JSON: each view gives "classname", "text" and "childviews", and the
     * clicked view is marked with "is_interacted": true.
     */
    public static JSONObject describeView(View root, View clicked) throws JSONException {
        JSONObject node = new JSONObject();
        // For an anonymous or local view class getCanonicalName is null, and org.json's put with a
        // null value leaves the classname key out of the node.
        node.put("classname", root.getClass().getCanonicalName());
        node.put("text", getTextOfView(root));
        // Compared by identity, so a null clicked marks no node at all.
        if (root == clicked) {
            node.put("is_interacted", true);
        }
        JSONArray children = new JSONArray();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(describeView(group.getChildAt(i), clicked));
            }
        }
        node.put("childviews", children);
        return node;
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
