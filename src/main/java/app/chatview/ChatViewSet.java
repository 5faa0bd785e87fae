/*
 * A mutable set of view references shared by the guide's animation steps; every field starts null
 * and must be set before a step that uses it runs.
 */
package app.chatview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the chat guide: its screen (a ChatActivity), the highlight, the two labels and the
 * icon that pop in, and the layouts and text the reward flies between.
 */
public class ChatViewSet {
    public Object owner;
    public View highlight;
    public TextView firstLabel;
    public TextView secondLabel;
    public ImageView icon;
    public LinearLayout sourceLayout;
    public LinearLayout targetLayout;
    public TextView anchorText;
}
