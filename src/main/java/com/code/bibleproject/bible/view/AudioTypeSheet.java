/*
 * Shows a full-height bottom sheet that lists every audio type in ModelAudio.audioTypeMap and
 * marks the one matching the saved audio setting as selected. onCreate calls setContentView, which
 * builds the rows and hands them to SheetAudioTypeAdapter together with this sheet. A choice goes
 * through changeAudioType to the owning AudioSheet, and then the sheet closes. A touch listener on
 * the list decides whether the bottom sheet may take over vertical drags, so the list can scroll
 * inside the sheet. onClick handles only the close button.
 */
package com.code.bibleproject.bible.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.code.bibleproject.R;
import com.code.bibleproject.audio.ModelAudio;
import com.code.bibleproject.audio.db.AudioTypeEntity;
import com.code.bibleproject.bible.adapter.SheetAudioTypeAdapter;
import com.code.bibleproject.bible.pojo.AudioTypeSheetPojo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.prefs.AudioSettings;
import app.prefs.ReadStatusStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AudioTypeSheet extends BottomSheetDialog implements View.OnClickListener {

    List<AudioTypeSheetPojo> pojos;
    AudioSheet audioSheet;

    public AudioTypeSheet(@NonNull Context context, AudioSheet audioSheet) {
        super(context, R.style.TransparentBottomSheetStyle);
        this.audioSheet = audioSheet;
    }

    /**
     * Returns false so the list still receives and handles the touch itself. Example: when the
     * list is scrolled halfway down, canScrollVertically(-1) is true, so the sheet is blocked from
     * intercepting and the drag scrolls the list. At the top it is false, so the sheet may take
     * the drag.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public static boolean disallowParentIntercept(ListView listView, View v, MotionEvent event) {
        // Disallow the touch request for parent scroll on touch of child view
        listView.requestDisallowInterceptTouchEvent(listView.canScrollVertically(-1));
        return false;
    }

    /**
     * Returns the height of the default display in pixels. setContentView treats a result of 0 as
     * unknown.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    /**
     * Passes the chosen type to the AudioSheet first, then closes this sheet.
     */
    public void changeAudioType(int audioType) {
        audioSheet.changeAudioType(audioType);
        dismiss();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeSheet) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void setContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sheet_audio_type_select, null);
        super.setContentView(view);
        int screenHeight = getScreenHeight(getContext());
        // Uses full width and the screen height, or MATCH_PARENT for the height when the display
        // height came back as 0.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : screenHeight);
        ListView list = view.findViewById(R.id.list);
        View closeBtn = view.findViewById(R.id.closeSheet);
        closeBtn.setOnClickListener(this);
        closeBtn.setClipToOutline(true);
        pojos = new ArrayList<>();
        ReadStatusStore store = new ReadStatusStore(getContext());
        store.readReadingSettings();
        AudioSettings settings = store.readAudioSettings();
        // Rows follow the map's own iteration order, and an empty map gives an empty list.
        Set<Map.Entry<Integer, AudioTypeEntity>> entrys = ModelAudio.audioTypeMap.entrySet();
        List<AudioTypeEntity> items = new ArrayList<>();
        for (Map.Entry<Integer, AudioTypeEntity> entry : entrys) {
            items.add(entry.getValue());
        }
        for (int i = 0; i < items.size(); i++) {
            AudioTypeEntity audio = items.get(i);
            AudioTypeSheetPojo item = new AudioTypeSheetPojo();
            item.setAudioType(audio.getType());
            item.setAudioTypeName(audio.getName());
            // A row is selected when the entity's type equals the saved audioType. For example, a
            // saved value of 2 marks the row whose getType() is 2.
            item.setSelect(audio.getType() == settings.audioType);
            pojos.add(item);
        }
        SheetAudioTypeAdapter adapter = new SheetAudioTypeAdapter(getContext(), this, pojos);
        list.setAdapter(adapter);
        list.setOnTouchListener((v, event) -> disallowParentIntercept(list, v, event));
    }
}
