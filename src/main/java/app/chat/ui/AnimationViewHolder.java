/*
 * RecyclerView row holder with one Lottie animation view. The field starts null and is assigned
 * outside the constructor.
 */
package app.chat.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationViewHolder extends RecyclerView.ViewHolder {
    public LottieAnimationView animationView;

    public AnimationViewHolder(@NonNull View itemView) { super(itemView); }
}
