/*
 * Single-choice list of audio types in a sheet. getView shows the checked or unchecked image from
 * each item's select flag, and a row click reaches selectAudioType through forwardItemClick. That
 * method moves the flag, stores the chosen type in shared preferences and tells the
 * AudioTypeSheet. After any click exactly one item is flagged.
 */
package com.code.bibleproject.bible.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.AudioSettings;

import com.code.bibleproject.R;
import com.code.bibleproject.bible.pojo.AudioTypeSheetPojo;
import com.code.bibleproject.bible.view.AudioTypeSheet;

import java.util.List;

public class SheetAudioTypeAdapter extends BaseAdapter {

    List<AudioTypeSheetPojo> list;
    Context context;
    AudioTypeSheet audioTypeSheet;

    public SheetAudioTypeAdapter(Context context,AudioTypeSheet audioTypeSheet, List<AudioTypeSheetPojo> list) {
        this.list = list;
        this.context = context;
        this.audioTypeSheet = audioTypeSheet;
    }

    /**
     * Static entry to the private selectAudioType, taking the row position and holder bound in
     * getView.
     */
    public static void forwardItemClick(SheetAudioTypeAdapter adapter, int position, ViewHolder viewHolder, View view) {
        adapter.selectAudioType(position, viewHolder, view);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.sheet_row_section,null);
            viewHolder = new ViewHolder();
            viewHolder.root = view.findViewById(R.id.sheet_row_section_root);
            viewHolder.imageSelect = view.findViewById(R.id.sheet_row_section_select_image);
            viewHolder.imageUnSelect = view.findViewById(R.id.sheet_row_section_unselect_image);
            viewHolder.text = view.findViewById(R.id.sheet_row_section_text);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.text.setText(list.get(i).getAudioTypeName());
        if(list.get(i).isSelect()){
            viewHolder.imageSelect.setVisibility(View.VISIBLE);
            viewHolder.imageUnSelect.setVisibility(View.GONE);
        }else{
            viewHolder.imageSelect.setVisibility(View.GONE);
            viewHolder.imageUnSelect.setVisibility(View.VISIBLE);
        }
        // Each bind creates a new listener that captures this row's position and holder, so a
        // recycled view never keeps its old position.
        viewHolder.root.setOnClickListener(new AdapterItemClickListener(this,i,viewHolder,0));
        return view;
    }

    private void selectAudioType(int position,ViewHolder viewHolder,View view){
        // Tapping the type already chosen leaves it chosen: the flags are cleared and the same
        // item is set again, with nothing saved and no callback.
        if(list.get(position).isSelect()){
            for(AudioTypeSheetPojo pojo : list){
                pojo.setSelect(false);
            }
            // These direct visibility changes last only until notifyDataSetChanged at the end
            // redraws every row from the flags.
            viewHolder.imageUnSelect.setVisibility(View.VISIBLE);
            viewHolder.imageSelect.setVisibility(View.GONE);
            list.get(position).setSelect(true);
        }else{
            for(AudioTypeSheetPojo pojo : list){
                pojo.setSelect(false);
            }

            // Save into sharedPreference
            SharedPreferences sharedPreferences = context.getSharedPreferences("Key_Read_Status",Context.MODE_PRIVATE);
            AudioSettings audioSettings = new AudioSettings();
            audioSettings.audioType = sharedPreferences.getInt("AUDIOTYPE",1);
            audioSettings.playMode = sharedPreferences.getInt("AUDIOPLAYMODE",1);
            audioSettings.playSpeed = sharedPreferences.getFloat("AUDIOPLAYSPEED",1);
            audioSettings.audioType = list.get(position).getAudioType();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("AUDIOTYPE",audioSettings.audioType);
            editor.putInt("AUDIOPLAYMODE",audioSettings.playMode);
            editor.putFloat("AUDIOPLAYSPEED",audioSettings.playSpeed);
            // apply writes in the background, so the sheet is notified below without waiting for
            // the disk.
            editor.apply();

            viewHolder.imageSelect.setVisibility(View.VISIBLE);
            viewHolder.imageUnSelect.setVisibility(View.GONE);
            list.get(position).setSelect(true);
            audioTypeSheet.changeAudioType(list.get(position).getAudioType());
        }
        notifyDataSetChanged();
    }

    public class ViewHolder{
        View root;
        ImageView imageSelect;
        ImageView imageUnSelect;
        TextView text;
    }
}
