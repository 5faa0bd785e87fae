/*
 * Drives a popup card that shows one jigsaw background image with its title and description. The
 * constructor looks up the child views and wires the close button. After that, showPop fills the
 * card and makes it visible, and hidePop or the close button removes it from layout.
 */
package com.code.bibleproject.quiz.jigsaw;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;

public class CtrJigsawCard {
    View whole_layout;
    Activity context;
    ImageView prayer_card_bg_img;

    TextView jigsaw_title;
    TextView jigsaw_desc;

    public CtrJigsawCard(View whole_layout) {
        this.whole_layout = whole_layout;
        // The layout must belong to an Activity, because its context is cast to one; any other
        // context type throws ClassCastException.
        context = (Activity) whole_layout.getContext();

        init();
    }

    public void hidePop() {
        whole_layout.setVisibility(View.GONE);
    }

    public void init() {
        initData();
        initView();
    }

    public void initData() {
    }

    public void initView() {
        prayer_card_bg_img = whole_layout.findViewById(R.id.prayer_card_bg_img);
        jigsaw_title = whole_layout.findViewById(R.id.jigsaw_title);
        jigsaw_desc = whole_layout.findViewById(R.id.jigsaw_desc);

        whole_layout.findViewById(R.id.btn_close_jigsaw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();
            }
        });
    }

    public void showPop(JigsawBg jigsaw) {
        // Type 1 keeps a drawable resource id as text in src. Other types keep a downloaded file
        // path, which stays empty until the download finishes; in that case a download is started
        // and a fixed placeholder resource is shown.
        if (jigsaw.type == 1) {
            prayer_card_bg_img.setImageResource(Integer.parseInt(jigsaw.src));
        } else {
            if (TextUtils.isEmpty(jigsaw.src)) {
                jigsaw.loadSrc();
                prayer_card_bg_img.setImageResource(2131231725);
            } else {
                Glide.with(context).load(jigsaw.getByteArray()).into(prayer_card_bg_img);
            }
        }

        jigsaw_title.setText(jigsaw.title);
        jigsaw_desc.setText(jigsaw.description);
        whole_layout.setVisibility(View.VISIBLE);
    }
}
