/*
 * A plain holder for the guide card's views; its public fields are null until the adapter assigns
 * them, so nothing may read them before that.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The guide card at the top of a chat: five suggested questions, the link text, the refresh
 * control (shareView, holding the guide_msg_refresh icon) and the close control. ChatAdapter looks
 * the views up and assigns them.
 */
public final class ChatGuideHolder extends RecyclerView.ViewHolder {
    public View headerView;
    public TextView option1;
    public TextView option2;
    public TextView option3;
    public TextView option4;
    public TextView option5;
    public TextView linkView;
    public View shareView;
    public View closeView;

    public ChatGuideHolder(@NonNull View itemView) {
        super(itemView);
    }
}
