/*
 * Fills the image grid of an ImageChooseSheet from ChooseImagePojo items. Bundled images come from
 * resources, remote ones load through Glide, and the selected item is darkened with its selector
 * view shown. A tap routes through MultiActionClickListener to onImageClick, which leaves exactly
 * the tapped item selected and refreshes the grid. Selection state lives in the pojos of the list
 * kept by reference from the constructor.
 */
package com.code.bibleproject.bible.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.MultiActionClickListener;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.ChooseImagePojo;
import com.code.bibleproject.bible.view.ImageChooseSheet;

import java.util.List;

public class ImageChooseSheetAdapter extends RecyclerView.Adapter {

    Activity activity;
    ImageChooseSheet sheet;
    List<ChooseImagePojo> list;

    private static final int MASK_HINT_COLOR = 0x99000000;

    public ImageChooseSheetAdapter(Activity activity, ImageChooseSheet sheet, List<ChooseImagePojo> list) {
        this.activity = activity;
        this.list = list;
        this.sheet = sheet;
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_choose_image_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        onBindViewHolder((ViewHolder) viewHolder, position, payloads);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The position is re-read from the holder rather than taken from the argument.
        position = holder.getAdapterPosition();
        ChooseImagePojo pojo = list.get(position);
        if (pojo.isLocal()) {
            holder.img.setImageDrawable(activity.getResources().getDrawable(pojo.getImgId()));
        } else {
            // Remote images show a transparent drawable while loading and on error, so an item
            // never shows another item's leftover image.
            com.bumptech.glide.Glide.with(activity).load("decode:" + pojo.getUrl()).placeholder(R.drawable.icon_transparent).error(R.drawable.icon_transparent).into(holder.img);
        }

        // Both branches set the filter and selector visibility, so a reused holder never keeps the
        // previous item's selected look.
        if (pojo.isSelect()) {
            // SRC_ATOP paints the mask color only over the image's own pixels.
            holder.img.setColorFilter(MASK_HINT_COLOR, PorterDuff.Mode.SRC_ATOP);
            holder.selector.setVisibility(View.VISIBLE);
        } else {
            holder.img.setColorFilter(null);
            holder.selector.setVisibility(View.GONE);
        }

        holder.img.setOnClickListener(new MultiActionClickListener(12, this, pojo));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ViewHolder) viewHolder, position);
    }

    /**
     * RecyclerView binds through the payloads overload above, so all drawing is done there and
     * this body stays empty.
     */
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * Clears every flag before setting the tapped one, so exactly one item ends up selected.
     * Example: A was selected and B is tapped, so A becomes false, B becomes true, and the whole
     * grid is redrawn.
     */
    private void selectImage(ChooseImagePojo pojo, View view) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            list.get(i).setSelect(false);
        }
        pojo.setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * Static entry point that forwards an image click to the private selectImage of the given
     * adapter.
     */
    public static void onImageClick(ImageChooseSheetAdapter adapter, ChooseImagePojo pojo, View view) {
        adapter.selectImage(pojo, view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public View selector;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            selector = itemView.findViewById(R.id.selector);
        }
    }

}
