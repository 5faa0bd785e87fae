/*
 * Caches the views of a theme row so a recycled row can be refilled without repeated lookups. The
 * four tile slots run in parallel: container n, cover n, title n and subtitle n all belong to the
 * same plan.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one theme row of the Plan tab (item_theme_plan2): the theme title, the "more"
 * icon and up to four plan tiles, each with a cover, a title and a subtitle. Kept in the row's tag.
 */
public final class ThemeViewHolder2 {
    public View rowView;
    public TextView themeName;
    public View moreIcon;

    public View planContainer1;
    public View planContainer2;
    public View planContainer3;
    public View planContainer4;

    public ImageView cover1;
    public ImageView cover2;
    public ImageView cover3;
    public ImageView cover4;

    public TextView title1;
    public TextView title2;
    public TextView title3;
    public TextView title4;

    public TextView subtitle1;
    public TextView subtitle2;
    public TextView subtitle3;
    public TextView subtitle4;
}
