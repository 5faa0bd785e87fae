/*
 * Holds the clickable area and name label of one character row; ClassificationAdapter assigns
 * both.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CharacterViewHolder extends RecyclerView.ViewHolder {

    public View clickView;
    public TextView nameText;

    public CharacterViewHolder(View view) {
        super(view);
    }
}
