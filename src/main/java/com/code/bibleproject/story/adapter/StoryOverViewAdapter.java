/*
 * Lists story topics for an overview screen as RecyclerView cards, one per StoryCardPojo.
 * onCreateViewHolder inflates the item layout and the ViewHolder caches the image, title and
 * clickable root. onBindViewHolder loads the topic image through Glide with a cross-fade, sets the
 * topic name and makes a tap open StoryActivity for that topic. The context and list from the
 * constructor are used by every bind.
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

public class StoryOverViewAdapter extends RecyclerView.Adapter<StoryOverViewAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list is kept as is, not copied; getItemCount reads its current size.
     */
    List<StoryCardPojo> list;

    public StoryOverViewAdapter(Context con, List<StoryCardPojo> data) {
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
        // The path is prefixed with "decode:" for loading. One drawable resource is both
        // placeholder and error image, and the imgVersion signature makes a changed version load
        // again instead of reusing the cached image.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load("decode:" + pojo.imgPath).placeholder(2131231913).centerCrop().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                // The error drawable stays center-cropped, whereas a loaded image is stretched
                // with FIT_XY; returning false lets Glide finish setting the view as usual.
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
        // crossFade sets the transition on this options object itself, so the value it returns is
        // not needed.
        options.crossFade();
        requestBuilder.transition(options).into(holder.img);
        holder.str.setText(pojo.topicName);
        holder.root.setOnClickListener((view -> {
            // Rebound with each item so the tap opens the topic now shown, passing an overview
            // entry-source value.
            StoryActivity.launchFromEvent(context, pojo.topicId, "Value_Enter_From_Story_OverView");
        }));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558634, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Has to be an ImageView subclass, since it is Glide's target and its scale type is
         * changed by the listener.
         */
        RadiusImageView img;

        TextView str;

        View root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            {
                img = itemView.findViewById(2131363628);
                str = itemView.findViewById(2131363631);
                root = itemView.findViewById(2131363630);
            }


        }
    }


}
