/*
 * RecyclerView holder with one text view, which starts null and is assigned outside the
 * constructor.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public SimpleTextViewHolder(@NonNull View itemView) { super(itemView); }

}
