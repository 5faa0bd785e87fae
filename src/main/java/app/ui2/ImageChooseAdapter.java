/*
 * Fills a RecyclerView of selectable cover images, where every row shows the same date and verse
 * reference. No constructor sets activity, verseRef, items or the date fields, so callers must
 * assign them before the list binds, because onBindViewHolder reads all of them. Each item is
 * either a bundled drawable or a URL loaded through Glide.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.ImageChooseActivity;
import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.bible.pojo.ChooseImagePojo;

import app.prefs.BibleLocation;

import java.util.ArrayList;
import java.util.Locale;

public final class ImageChooseAdapter extends RecyclerView.Adapter<ImageChooseViewHolder> {
    
    public ImageChooseActivity activity;
    
    public BibleLocation verseRef;
    
    /**
     * Raw list whose elements are cast to ChooseImagePojo when bound.
     */
    public ArrayList items;
    
    public int year, month, day;



    @NonNull
    @Override
    public ImageChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_image, parent, false);

        ImageChooseViewHolder holder = new ImageChooseViewHolder(view);

        // The views are looked up once here and kept on the holder, so binding does no searching.
        holder.coverImage = view.findViewById(R.id.iv_cover_img);

        holder.dateText = view.findViewById(R.id.tv_date);

        holder.titleText = view.findViewById(R.id.tv_plan_title);

        holder.subtitleText = view.findViewById(R.id.tv_date_created);

        holder.container = view.findViewById(R.id.container);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageChooseViewHolder holder, int position) {
        
        // The holder's current adapter position is used as the index instead of the position
        // argument.
        int index = holder.getAdapterPosition();
        
        ChooseImagePojo item = (ChooseImagePojo) items.get(index);

        // The default image is applied first, so a recycled holder drops the previous row's cover
        // before the new one is set.
        Drawable x = activity.getDrawable(R.drawable.img_choose_default);

        holder.coverImage.setImageDrawable(x);
        // Local items set their drawable resource directly. Others go through Glide, which shows
        // the default image while loading and on failure.
        if (item.isLocal()) {
            holder.coverImage.setImageDrawable(activity.getResources().getDrawable(item.getImgId()));
        } else {
            String gImg = item.getUrl();
            Glide.with(activity)
                    .load("decode:" + gImg)
                    .placeholder(R.drawable.img_choose_default)
                    .error(R.drawable.img_choose_default)
                    .into(holder.coverImage);
        }

        // Day and month are zero-padded to two digits and the year is not: day 5 and month 3 give
        // "05/03/" followed by the year as it stands.
        String date = String.format(Locale.getDefault(), "%02d/%02d/%d", day, month, year);
        holder.dateText.setText(date);

        String title = verseRef.title;
        holder.titleText.setText(title);

        String book = ModelBible.getBookName(verseRef.book);
        // The text is the book name, a space, then chapter:verse; chapter 3, verse 16 gives the
        // book name followed by " 3:16".
        String jiho = book + " " + verseRef.chapter + ":" + verseRef.verse;
        holder.subtitleText.setText(jiho);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
