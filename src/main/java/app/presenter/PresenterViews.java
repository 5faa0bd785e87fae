/*
 * Plain view holder with no behaviour. PresenterWrapper reaches it through a MultiDelegate and
 * reads firstIcon and secondIcon to show or hide the flying icons.
 */
package app.presenter;

import android.app.Activity;
import android.view.View;

/**
 * The views of a reward presenter: its screen, the highlight, the two labels and the close icon
 * that pop in, and for each of the two rewards the icon that flies, where it lands and the anchor
 * it flies past.
 */
public class PresenterViews {
    public Activity activity;
    public View highlight;
    public View firstLabel;
    public View secondLabel;
    public View closeIcon;
    public View firstIcon;
    public View firstTargetIcon;
    public View firstAnchor;
    public View secondIcon;
    public View secondTargetIcon;
    public View secondAnchor;
}
