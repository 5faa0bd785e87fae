/*
 * Fills either a grid of story group cards or a row of character names, chosen once by which
 * constructor ran; viewType then drives the count, the holder layout and the binding. Card covers
 * are local drawables looked up by the image file name in the pojo's URL, with a fixed fallback
 * when that lookup fails. Character rows show their selection state and send clicks to
 * ActionClickListener type 0, which marks a topic as selected in the activity and reloads its
 * chapters.
 */
package app.ui2;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ClassificationStoryActivity;
import com.code.bibleproject.bible.BibleUtil;
import com.code.bibleproject.bible.pojo.ClassificationChatacterPojo;
import com.code.bibleproject.bible.pojo.ClassificationPojo;
import com.code.bibleproject.classification_story.ModelClassificationStory;
import com.code.bibleproject.customView.RadiusImageView;

import java.io.File;
import java.net.URL;
import java.util.List;

public final class ClassificationAdapter extends RecyclerView.Adapter {

    /**
     * 0 for image cards, 1 for characters. It is fixed at construction and used in place of
     * RecyclerView's per-item view type.
     */
    public final int viewType;
    /**
     * Supplies resources and the inflater context, and for type 0 clicks the topic list, chapter
     * list and adapters.
     */
    public ClassificationStoryActivity activity;
    /**
     * Holds ClassificationPojo entries in card mode and ClassificationChatacterPojo entries in
     * character mode.
     */
    public List items;

    // 图片卡片适配器
    public ClassificationAdapter(ClassificationStoryActivity activity, List items) {
        this.viewType = 0;
        this.activity = activity;
        this.items = items;
    }

    // 角色列表适配器
    public ClassificationAdapter() {
        // Leaves activity and items null. Both must be assigned before the adapter is counted or
        // bound, because those paths read them.
        this.viewType = 1;
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int viewType = this.viewType;
        // The type handed to MultiActionClickListener for the card click.
        final int i = 0;
        switch (viewType) {
            case 0: {
                final ImageCardHolder imageCardHolder = (ImageCardHolder) holder;
                final ClassificationPojo classificationPojo = (ClassificationPojo) this.items.get(position);
                // Only URLs that pass BibleUtil.isHttpUrl go to the name lookup; null or empty
                // URLs, and any it rejects, get the fallback cover.
                if (classificationPojo.getUrl() != null && !TextUtils.isEmpty(classificationPojo.getUrl()) && BibleUtil.isHttpUrl(classificationPojo.getUrl())) {
                    try {
                        final URL url = new URL(classificationPojo.getUrl());
                        // For the URL path /covers/moses.jpg the name is moses.jpg and the last
                        // dot is at index 5, so the lookup name becomes thumbnail_moses. A name
                        // with no dot, or only a leading dot, is used whole.
                        final String name = new File(url.getPath()).getName();
                        final int lastIndex = name.lastIndexOf(".");
                        String substring = name;
                        if (lastIndex > 0) {
                            substring = name.substring(0, lastIndex);
                        }
                        final Resources resources = this.activity.getResources();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("thumbnail_");
                        stringBuilder.append(substring);
                        // getIdentifier returns 0 when no drawable has that name, and
                        // getDrawable(0) then throws. A missing thumbnail therefore ends in the
                        // catch, which shows the fallback cover.
                        int identifier = resources.getIdentifier(stringBuilder.toString(), "drawable", this.activity.getPackageName());
                        Drawable drawable = activity.getResources().getDrawable(identifier);
                        imageCardHolder.coverImage.setImageDrawable(drawable);
                    } catch (final Exception ex) {
                        imageCardHolder.coverImage.setImageDrawable(this.activity.getResources().getDrawable(2131231904));
                    }
                } else {
                    imageCardHolder.coverImage.setImageDrawable(this.activity.getResources().getDrawable(2131231904));
                }
                // The title comes from a group name lookup by topic and group id, not from the
                // pojo itself.
                imageCardHolder.titleView.setText(ModelClassificationStory.getClassificationStoryGroupName(classificationPojo.getTopicId(), classificationPojo.getGroupId()));
                imageCardHolder.imageContainer.setOnClickListener(new MultiActionClickListener(i, this, classificationPojo));
                break;
            }
            default: {
                final CharacterViewHolder characterViewHolder = (CharacterViewHolder) holder;
                final ClassificationChatacterPojo classificationChatacterPojo = (ClassificationChatacterPojo) this.items.get(position);
                characterViewHolder.nameText.setText(classificationChatacterPojo.getTopicName());
                // Both branches set the text color and the background, so a recycled holder never
                // keeps the previous row's selection style.
                if (classificationChatacterPojo.isSelect()) {
                    characterViewHolder.nameText.setTextColor(-1);
                    characterViewHolder.nameText.setBackgroundResource(2131231918);
                } else {
                    characterViewHolder.nameText.setTextColor(this.activity.getResources().getColor(2131100749));
                    characterViewHolder.nameText.setBackgroundColor(Color.TRANSPARENT);
                }
                // Passes this adapter so type 0 can reach activity, its topic list and the chapter
                // adapter.
                characterViewHolder.clickView.setOnClickListener(new ActionClickListener(0, this, classificationChatacterPojo));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final int viewType2 = this.viewType;
        // Picks the layout from the viewType field; the viewType argument that RecyclerView passes
        // is never read.
        switch (viewType2) {
            case 0: {
                final View inflate = LayoutInflater.from(this.activity).inflate(2131558590, viewGroup, false);
                final ImageCardHolder imageCardHolder = new ImageCardHolder(inflate);
                imageCardHolder.coverImage = (RadiusImageView) inflate.findViewById(R.id.iv_image);
                imageCardHolder.imageContainer = inflate.findViewById(R.id.layout_image_container);
                imageCardHolder.titleView = (TextView) inflate.findViewById(R.id.acti_classification_story_card_name);
                return imageCardHolder;
            }
            default: {
                final View inflate2 = LayoutInflater.from(this.activity).inflate(2131558589, viewGroup, false);
                final CharacterViewHolder characterViewHolder = new CharacterViewHolder(inflate2);
                characterViewHolder.clickView = inflate2.findViewById(R.id.acti_classification_story_character_click);
                characterViewHolder.nameText = (TextView) inflate2.findViewById(R.id.acti_classification_story_character_name);
                return characterViewHolder;
            }
        }
    }

}
