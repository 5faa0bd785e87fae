/*
 * Supplies pages to an endlessly scrolling ViewPager from a list of ClassificationPojo items: each
 * page shows the item's group name, loads its image with Glide, using a bundled thumbnail as
 * placeholder when one exists, and opens ClassificationStoryContentActivity when clicked. The
 * inflated page view also serves as the page key that isViewFromObject and destroyItem work with.
 */
package com.code.bibleproject.classification_story.adapter;

import com.bumptech.glide.signature.ObjectKey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.ClassificationStoryContentActivity;
import com.code.bibleproject.bible.pojo.ClassificationPojo;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class ClassifImgViewPagerAdapter extends PagerAdapter {
    private List<ClassificationPojo> mImageList;
    private int mCurrentPosition = 0;
    private Context mContext;

    public ClassifImgViewPagerAdapter(Context context, List<ClassificationPojo> list) {
        super();
        this.mContext = context;
        this.mImageList = list;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // The count is effectively unbounded so the pager can keep scrolling; getRealPosition
        // folds every virtual position back onto the list.
        return Integer.MAX_VALUE;
    }

    public int getRealPosition(int position) {
        // Wraps a virtual position onto the list, e.g. position 7 with 3 items gives 7 % 3 = 1;
        // the list must be non-empty, because a size of zero makes the modulo throw
        // ArithmeticException.
        return position % mImageList.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the view is added to the pager container explicitly before it
        // is returned.
        FrameLayout fl = (FrameLayout) View.inflate(mContext, R.layout.item_classif_swiper, null);
        TextView title = fl.findViewById(R.id.title);
        ImageView img = fl.findViewById(R.id.img);
        ClassificationPojo c = mImageList.get(getRealPosition(position));
        title.setText(c.getGroupName());
        try {
            URL url = new URL(c.getUrl());
            // The thumbnail name is the last path segment without its extension, e.g.
            // /img/story.jpg becomes story and is looked up as drawable thumbnail_story;
            // getIdentifier returns 0 when no such drawable exists.
            String filename = new File(url.getPath()).getName();
            int pos = filename.lastIndexOf(".");
            if (pos > 0) {
                filename = filename.substring(0, pos);
            }
            int resourceId = mContext.getResources().getIdentifier("thumbnail_" + filename, "drawable", mContext.getPackageName());
            //accessing images with resourceId
            RequestBuilder<Drawable> request = Glide.with(mContext).load("decode:" + c.getUrl());
            // The bundled thumbnail is used as placeholder and error image only when it was found.
            if (resourceId != 0) {
                request = request.placeholder(mContext.getResources().getDrawable(resourceId))
                        .error(mContext.getResources().getDrawable(resourceId));
            }
            DrawableTransitionOptions options = new DrawableTransitionOptions();
            options.crossFade();
            // The ObjectKey built from getImgVersion becomes part of Glide's cache key, so a
            // changed version value loads the image afresh instead of reusing the cached one.
            request.transition(options).signature(new ObjectKey(c.getImgVersion())).into(img);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        fl.setOnClickListener(v -> ClassificationStoryContentActivity.launch(mContext, c.getTopicId(), c.getGroupId(),
                "Value_Enter_From_Classification_Title_Swiper"));
        //add the view to the ViewPager
        container.addView(fl);
        // Returning the view itself is what lets isViewFromObject match it by identity and
        // destroyItem remove it.
        return fl;
    }

    /** A banner page's click (MultiActionClickListener action 16): opens that story. */
    public static void onPageClick(ClassifImgViewPagerAdapter adapter, ClassificationPojo c, View view) {
        ClassificationStoryContentActivity.launch(adapter.mContext, c.getTopicId(), c.getGroupId(),
                "Value_Enter_From_Classification_Title_Swiper");
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
