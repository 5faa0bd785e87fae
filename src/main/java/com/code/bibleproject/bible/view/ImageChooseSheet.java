/*
 * Shows a bottom sheet over BibleShareActivity with a four-column grid of images to choose from:
 * four bundled drawables first, then the share image URLs from ModelDailyImage. The first bundled
 * image starts selected, and the same item list is handed to ImageChooseSheetAdapter. On confirm,
 * the sheet closes and opens ImageChooseActivity for a result, passing the selected item's
 * zero-based position and the stored date.
 */
package com.code.bibleproject.bible.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.BibleShareActivity;
import com.code.bibleproject.activity.ImageChooseActivity;
import com.code.bibleproject.bible.adapter.ImageChooseSheetAdapter;
import com.code.bibleproject.bible.pojo.ChooseImagePojo;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ImageChooseSheet extends BottomSheetDialog {

    /**
     * Used both to build the adapter and to start ImageChooseActivity, so the result returns to
     * the share screen.
     */
    BibleShareActivity activity;
    RecyclerView recyclerView;
    ImageChooseSheetAdapter imageChooseSheetAdapter;
    /**
     * The date fields are only passed on, unchanged, as extras when the user confirms.
     */
    int year;
    int month;
    int day;

    public ImageChooseSheet(BibleShareActivity activity ,int year, int month, int day) {
        super(activity);
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }

    public void setContentView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_image_choose_sheet, null);
        setContentView(view);
        // Dragging is off, so swiping does not move or hide the sheet.
        getBehavior().setDraggable(false);

        //高度設為螢幕高度，取不到時填滿
        int height = getScreenHeight(getContext());
        // getScreenHeight gives 0 when no height is reported; MATCH_PARENT is used then so the
        // window still fills the screen.
        if (height == 0) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);

        recyclerView = view.findViewById(R.id.listSheetRcv);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);

        List<String> shareImgUrls = ModelDailyImage.getShareImgUrls();

        ArrayList<ChooseImagePojo> list = new ArrayList<>();

        // Items 0 to 3 are the drawables img_choose_img_0 to img_choose_img_3, looked up by name;
        // getIdentifier returns 0 if a name has no drawable.
        for (int i = 0; i < 4; i++) {
            ChooseImagePojo chooseImagePojo = new ChooseImagePojo();
            String resourceName = "img_choose_img_" + i;
            int resourceId = getContext().getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
            chooseImagePojo.setImgId(resourceId);
            chooseImagePojo.setLocal(true);

            if (i == 0) {
                // Only the first bundled image starts selected, so the confirm loop has a match
                // before the user taps anything.
                chooseImagePojo.setSelect(true);
            }else {
                chooseImagePojo.setSelect(false);
            }

            // num is one-based, so the bundled images get 1 to 4.
            chooseImagePojo.setNum(i + 1);
            list.add(chooseImagePojo);
        }

        for (int i = 0; i < shareImgUrls.size(); i++) {
            ChooseImagePojo chooseImagePojo = new ChooseImagePojo();
            chooseImagePojo.setLocal(false);
            chooseImagePojo.setUrl(shareImgUrls.get(i));
            chooseImagePojo.setSelect(false);
            // Remote images number on after the four bundled ones; for example, the first URL (i =
            // 0) gets num 5.
            chooseImagePojo.setNum(i+1+4);
            list.add(chooseImagePojo);
        }

        // The adapter gets the same list instance that confirmSelection scans, so confirm reads
        // isSelect from these items.
        imageChooseSheetAdapter = new ImageChooseSheetAdapter(activity, this, list);
        recyclerView.setAdapter(imageChooseSheetAdapter);

        Button listSheetDateConfirmBtn = view.findViewById(R.id.listSheetDateConfirmBtn);
        listSheetDateConfirmBtn.setOnClickListener(v -> confirmSelection(list, v));
    }

    /** The confirm button's click (MultiActionClickListener action 15). */
    public static void forwardConfirm(ImageChooseSheet sheet, ArrayList<ChooseImagePojo> list, View view) {
        sheet.confirmSelection(list, view);
    }

    /**
     * Only the first selected item is used. The sheet is dismissed before the activity starts.
     * SELECTNUM is num - 1, a zero-based index into the combined list; for example, the first URL
     * gives 4. If nothing is selected, nothing happens and the sheet stays open.
     */
    private void confirmSelection(List<ChooseImagePojo> list,View view) {

        for (ChooseImagePojo chooseImagePojo : list) {
            if (chooseImagePojo.isSelect()) {
                dismiss();
                Intent intent = new Intent(activity.getApplicationContext(), ImageChooseActivity.class);
                intent.putExtra("SELECTNUM", chooseImagePojo.getNum() - 1);
                intent.putExtra("YEAR", year);
                intent.putExtra("MONTH", month);
                intent.putExtra("DAY", day);
                // The result comes back to BibleShareActivity under request code 2003.
                activity.startActivityForResult(intent, 2003);
                break;
            }
        }
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The full height of the default display in pixels, as Display.getHeight reports it.
        return display.getHeight();
    }
}
