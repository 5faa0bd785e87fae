/*
 * Shows story topic cards in a RecyclerView, one card per StoryCardPojo, with the image, topic
 * name and topic id taken from each item. onCreateViewHolder inflates the card layout and the
 * ViewHolder caches the image, two text views and the clickable root. onBindViewHolder starts a
 * Glide image load with a cross-fade, fills both text views with the topic name and sets a click
 * handler that opens StoryActivity for the item's topic. The context and item list are set once in
 * the constructor and used by every bind.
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

public class StoryAboutJesusCardAdapter extends RecyclerView.Adapter<StoryAboutJesusCardAdapter.ViewHolder> {


    Context context;
    /**
     * The caller's list itself is stored, so its size drives getItemCount and the adapter must be
     * notified after the caller changes it.
     */
    List<StoryCardPojo> list;

    public StoryAboutJesusCardAdapter(Context con, List<StoryCardPojo> data) {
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
        // The load model is the image path with a "decode:" prefix. The same drawable resource is
        // used while loading and on error, and the imgVersion signature changes the cache identity
        // whenever the version value changes.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load("decode:" + pojo.imgPath).placeholder(2131231913).centerCrop().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                // Scale type follows the outcome: CENTER_CROP for the error drawable, FIT_XY for a
                // loaded image. Returning false in both cases keeps Glide's own handling of the
                // target.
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
        // The call mutates this options object, so the options passed to transition already carry
        // the cross-fade.
        options.crossFade();
        requestBuilder.transition(options).into(holder.img);
        holder.str.setText(pojo.topicName);
        holder.strBlock.setText(pojo.topicName);
        // Replaced on every bind, so the handler always uses the topic id of the item now bound to
        // this holder.
        holder.root.setOnClickListener((view -> {
            StoryActivity.launchFromEvent(context, pojo.topicId, "Value_Enter_From_Today");
        }));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131558636, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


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
