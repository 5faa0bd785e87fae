/*
 * View holder with no behaviour of its own; clickAction is the Object that
 * BookmarkOptionClickListener kind 2 casts to Action and invokes when it is not null.
 */
package app.offer;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The views of the VIP screen's offer footer: the exchange and withdraw texts, their layouts, the
 * restore button, and what a click on them does.
 */
public final class OfferFooterHolder {
    public View rootView;
    public AppCompatActivity hostActivity;
    public View exchangeText;
    public View withdrawText;
    public View exchangeLayout;
    public View restoreButton;
    public View paypalLayout;
    public Object clickAction;
}
