/*
 * Single-choice list of timer options in a TimerSheet. getView draws each option's checked or
 * unchecked image from its select flag, and a row click reaches selectTimer through
 * forwardItemClick. A different option is taken only while AudioPlayer.getState() returns 1004 or
 * 1005, and taking it starts the sheet's timer task.
 */
package com.code.bibleproject.bible.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.audio.AudioPlayer;
import com.code.bibleproject.bible.pojo.TimerSheetPojo;
import com.code.bibleproject.bible.view.TimerSheet;

import java.util.List;

public class SheetTimerAdapter extends BaseAdapter {

    Context context;
    List<TimerSheetPojo> list;
    TimerSheet timerSheet;

    public SheetTimerAdapter(Context context, TimerSheet timerSheet, List<TimerSheetPojo> list) {
        this.list = list;
        this.context = context;
        this.timerSheet = timerSheet;
    }

    /**
     * Static entry to the private selectTimer, with the row position and holder from getView.
     */
    public static void forwardItemClick(SheetTimerAdapter adapter, int position, ViewHolder viewHolder, View view) {
        adapter.selectTimer(position, viewHolder, view);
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
            view = LayoutInflater.from(context).inflate(R.layout.sheet_timer_row,null);
            viewHolder = new ViewHolder();
            viewHolder.root = view.findViewById(R.id.sheet_timer_row_root);
            viewHolder.imageSelect = view.findViewById(R.id.sheet_timer_row_select_image);
            viewHolder.imageUnSelect = view.findViewById(R.id.sheet_timer_row_unselect_image);
            viewHolder.text = view.findViewById(R.id.sheet_timer_row_text);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // Text and images are reset on every bind because a recycled row still shows its former
        // option.
        viewHolder.text.setText(list.get(i).getName());
        if(list.get(i).isSelect()){
            viewHolder.imageSelect.setVisibility(View.VISIBLE);
            viewHolder.imageUnSelect.setVisibility(View.GONE);
        }else{
            viewHolder.imageSelect.setVisibility(View.GONE);
            viewHolder.imageUnSelect.setVisibility(View.VISIBLE);
        }
        // Each bind creates a new listener that captures kind 1 and this row's position and
        // holder.
        viewHolder.root.setOnClickListener(new AdapterItemClickListener(this,i,viewHolder,1));
        return view;
    }

    private void selectTimer(int position,ViewHolder viewHolder,View view){
        // Tapping the option already chosen keeps it chosen and starts nothing.
        if(list.get(position).isSelect()){
            for(TimerSheetPojo pojo : list){
                pojo.setSelect(false);
            }
            viewHolder.imageUnSelect.setVisibility(View.VISIBLE);
            viewHolder.imageSelect.setVisibility(View.GONE);
            list.get(position).setSelect(true);
        }else if(AudioPlayer.getState() == 1004 || AudioPlayer.getState() == 1005){
            for(TimerSheetPojo pojo : list){
                pojo.setSelect(false);
            }
            viewHolder.imageSelect.setVisibility(View.VISIBLE);
            viewHolder.imageUnSelect.setVisibility(View.GONE);
            // The flag is moved before startTimerTask is called.
            list.get(position).setSelect(true);
            timerSheet.startTimerTask();
        }
        // Runs on every path and redraws all rows from the flags, replacing the direct visibility
        // changes made above.
        notifyDataSetChanged();
    }

    public class ViewHolder{
        View root;
        ImageView imageSelect;
        ImageView imageUnSelect;
        TextView text;
    }
}
