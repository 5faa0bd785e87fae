/*
 * Caches the child views of one session row so the adapter can rebind a recycled row without
 * looking them up again.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SessionItemHolder {
    public TextView timeView;
    public TextView firstQuestionView;
    public ImageView deleteIcon;
    public ImageView selectIcon;
    public View checkView;
    public View rowView;
}
