/*
 * Shows story topic cards in a RecyclerView, one card per StoryCardPojo, using its image path,
 * image version, topic name and topic id. onCreateViewHolder inflates the card layout and the
 * ViewHolder looks up its child views once. onBindViewHolder loads the card image through Glide
 * with a cross-fade, writes the topic name into two text views, and makes a tap on the card root
 * open StoryActivity for that topic. The context and list given to the constructor are read on
 * every bind.
 */
package com.code.bibleproject.story.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.cache.key.ObjectKey;
import com.code.bibleproject.activity.StoryActivity;
import com.code.bibleproject.customView.RadiusImageView;
import com.code.bibleproject.story.pojo.StoryCardPojo;

import java.util.List;

public class StoryAboutBibleCardAdapter extends RecyclerView.Adapter<StoryAboutBibleCardAdapter.ViewHolder> {


    Context context;
    /**
     * Kept by reference, not copied, so edits the caller makes to this list reach the adapter but
     * appear on screen only after the adapter is notified.
     */
    List<StoryCardPojo> list;

    public StoryAboutBibleCardAdapter(Context con, List<StoryCardPojo> data) {
        context = con;
        list = data;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoryCardPojo pojo = list.get(position);
        // The image path gets a "decode:" prefix before loading. One drawable resource serves as
        // both placeholder and error image, and the signature built from imgVersion joins the
        // request's cache identity, so a new version value loads a fresh image instead of a cached
        // one.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load("decode:" + pojo.imgPath).placeholder(2131231913).centerCrop().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                // A failed load leaves the error drawable center-cropped, while a loaded image is
                // stretched with FIT_XY; both callbacks return false so Glide still puts the
                // drawable into the view.
                holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
                return false;
            }
        }).error(2131231913).signature(new ObjectKey(pojo.imgVersion));
        DrawableTransitionOptions options = new DrawableTransitionOptions();
        // crossFade configures this options object in place, which is why its return value can be
        // ignored before the options are passed to transition.
        options.crossFade();
        requestBuilder.transition(options).into(holder.img);
        holder.str.setText(pojo.topicName);
        holder.strBlock.setText(pojo.topicName);
        // Set on every bind so a recycled card opens the topic it now shows, tagging the launch
        // with a fixed entry-source value.
        holder.root.setOnClickListener((view -> {
            StoryActivity.launchFromEvent(context, pojo.topicId, "Value_Enter_From_Today");
        }));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558635, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Must be an ImageView subclass, since Glide targets it and its scale type is switched by
         * the load listener.
         */
        RadiusImageView img;

        TextView str, strBlock;

        View root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            {
                img = itemView.findViewById(2131363614);
                str = itemView.findViewById(2131363616);
                strBlock = itemView.findViewById(2131363617);
                root = itemView.findViewById(2131363615);
            }


        }
    }


}
