/*
 * Binds ClassificationPojo items to story cards in a RecyclerView, one card per list entry: each
 * card shows a bundled thumbnail matched to the item's image URL, or a default picture, plus the
 * group name, and opens ClassificationStoryContentActivity with the Today entry value when tapped.
 */
package com.code.bibleproject.classification_story.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ClassificationStoryContentActivity;
import com.code.bibleproject.bible.BibleUtil;
import com.code.bibleproject.bible.pojo.ClassificationPojo;
import com.code.bibleproject.customView.RadiusImageView;

import java.io.File;
import java.net.URL;
import java.util.List;

public class ClassifiStoryBibleStoryCardAdapter extends RecyclerView.Adapter<ClassifiStoryBibleStoryCardAdapter.ViewHolder> {

    Context context;
    List<ClassificationPojo> list;

    public ClassifiStoryBibleStoryCardAdapter(Context context, List<ClassificationPojo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ClassifiStoryBibleStoryCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_today_bible_story_card, parent, false);
        ClassifiStoryBibleStoryCardAdapter.ViewHolder viewHolder = new ClassifiStoryBibleStoryCardAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassifiStoryBibleStoryCardAdapter.ViewHolder holder, int position) {
        ClassificationPojo classif = list.get(position);
        // Only a non-empty URL that BibleUtil.isHttpUrl accepts is mapped to a thumbnail; any
        // other URL gets the default picture.
        if (classif.getUrl() != null && !TextUtils.isEmpty(classif.getUrl()) && BibleUtil.isHttpUrl(classif.getUrl()))
            try {
                URL url = new URL(classif.getUrl());
                // The last path segment minus its extension names the drawable, e.g. a path
                // /a/b/ruth.png gives thumbnail_ruth.
                String filename = new File(url.getPath()).getName();
                int pos = filename.lastIndexOf(".");
                if (pos > 0) {
                    filename = filename.substring(0, pos);
                }
                int resourceId = context.getResources().getIdentifier("thumbnail_" + filename, "drawable", context.getPackageName());
                //accessing images with resourceId
                holder.img.setImageDrawable(context.getResources().getDrawable(resourceId));
            } catch (Exception ignored) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.bible_story_pic_default));
            }
        else {
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.bible_story_pic_default));
        }
        holder.str.setText(classif.getGroupName());
        // The listener captures this position's item, so a recycled holder gets a fresh listener
        // on every bind.
        holder.root.setOnClickListener(v -> ClassificationStoryContentActivity.launch(context, classif.getTopicId(),
                classif.getGroupId(), "Value_Enter_From_Today"));
    }

    /** A Today card's click (MultiActionClickListener action 17): opens that story. */
    public static void onItemClick(ClassifiStoryBibleStoryCardAdapter adapter, ClassificationPojo classif, View view) {
        ClassificationStoryContentActivity.launch(adapter.context, classif.getTopicId(),
                classif.getGroupId(), "Value_Enter_From_Today");
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so changes to it only show after the adapter is notified.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadiusImageView img;
        TextView str;
        View root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(2131363614);
            str = itemView.findViewById(2131363616);
            root = itemView.findViewById(R.id.root);
        }
    }
}
