/*
 * Feeds a ListView for one of five screens chosen by mode: classification verses, plan reading
 * text, the find-more-plans list, the all-plans list, and story verses for any other mode. The
 * caller sets host and items after construction, and both must hold the types the current mode
 * casts them to. getView reuses convertView through a holder stored in its tag, then rebinds every
 * field and listener for the row at position. The two plan modes load covers with Glide and hand
 * an ImageLoadListener the holder, so the scale type follows the load result.
 */
package app.ui2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.callbacks.ForceSplashActivity;
import app.plan.PlanRegistry;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.ClassificationStoryContentActivity;
import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.activity.FindMorePlanActivity;
import com.code.bibleproject.activity.ShowAllPlansActivity;
import com.code.bibleproject.activity.StoryActivity;
import com.code.bibleproject.bible.DB.BibleEntity;
import com.code.bibleproject.bible.pojo.ClassificationVersePojo;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.story.data.StoryVerse;

import java.util.ArrayList;
import java.util.List;

public final class ListBaseAdapter extends BaseAdapter {
    public static final int TYPE_VERSE = 0;
    public static final int TYPE_READING_VIEW = 1;
    public static final int TYPE_FIND_MORE_PLAN = 2;
    public static final int TYPE_SHOW_ALL_PLAN = 3;

    /**
     * Fixed at construction. Every method switches on it, so one adapter instance serves only one
     * screen.
     */
    public final int mode;
    /**
     * Must be the activity the mode casts to (ClassificationStoryContentActivity,
     * DailyPlanActivity, FindMorePlanActivity, ShowAllPlansActivity or StoryActivity). It supplies
     * the inflater context and the Glide lifecycle.
     */
    public ForceSplashActivity host;
    /**
     * Element type depends on mode. A null list throws NullPointerException on the first getCount
     * call.
     */
    public List items;

    public ListBaseAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // Every branch returns the list size; the casts differ but do not change the result.
        switch (mode) {
            case TYPE_VERSE:
                return ((List<ClassificationVersePojo>) items).size();

            case TYPE_READING_VIEW:
                return items.size();

            case TYPE_FIND_MORE_PLAN:
                return ((ArrayList<PlanEntry>) items).size();

            case TYPE_SHOW_ALL_PLAN: {
                return ((ArrayList<PlanEntry>) items).size();
            }

            default:
                return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode) {
            case TYPE_VERSE:
                return ((List<ClassificationVersePojo>) items).get(position);

            case TYPE_READING_VIEW:
                return items.get(position);

            case TYPE_FIND_MORE_PLAN:
                return ((ArrayList<PlanEntry>) items).get(position);

            case TYPE_SHOW_ALL_PLAN:
                return ((ArrayList<PlanEntry>) items).get(position);

            default:
                return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions in every mode, so they change when items are inserted or
        // removed.
        switch (mode) {
            case TYPE_VERSE:
                return position;

            case TYPE_READING_VIEW:
                return position;

            case TYPE_FIND_MORE_PLAN:
                return position;

            case TYPE_SHOW_ALL_PLAN: {
                return position;
            }

            default:
                return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case TYPE_VERSE: {
                ClassificationVersePojo versePojo = ((List<ClassificationVersePojo>) items).get(position);

                VerseViewHolder holder;
                // A null convertView means no row is available for reuse, so the layout is
                // inflated and its holder is created and stored in the view's tag. Otherwise the
                // tag already holds a VerseViewHolder, because this adapter only produces one row
                // type.
                if (convertView == null) {
                    convertView = LayoutInflater.from(((ClassificationStoryContentActivity) host)).inflate(2131558593, parent, false);
                    holder = new VerseViewHolder();
                    holder.titleView = convertView.findViewById(R.id.tvVerseRef);
                    holder.detailView = convertView.findViewById(R.id.tvVerseText);
                    convertView.setTag(holder);
                } else {
                    holder = (VerseViewHolder) convertView.getTag();
                }

                // The reference line joins book name, chapter, verse and verse string; for example
                // "Genesis", 1, 1 and "x" give "Genesis 1:1-x".
                holder.titleView.setText(versePojo.getBookName() + " " + versePojo.getChapter() + ":" + versePojo.getVerse() + "-" + versePojo.getVerseStr());
                // A fresh listener per bind carries this row's pojo, so a recycled view never acts
                // on the item it showed before.
                holder.titleView.setOnClickListener(new MultiActionClickListener(1, this, versePojo));
                holder.detailView.setVisibility(View.GONE);
                return convertView;
            }

            case TYPE_READING_VIEW: {
                ReadingHolder readingHolder;
                // The entity's text is cast to String and trimmed before display, and the wrapper
                // container is hidden on every bind.
                String item = (String) ((BibleEntity) items.get(position)).getText();
                if (convertView == null) {
                    convertView = (LayoutInflater.from(((DailyPlanActivity) host))).inflate(2131558597, parent, false);
                    readingHolder = new ReadingHolder();
                    readingHolder.textView = convertView.findViewById(R.id.tv_setting_value_text);
                    readingHolder.container = convertView.findViewById(R.id.setting_right_value_container);
                    convertView.setTag(readingHolder);
                } else {
                    // Reused rows already carry a ReadingHolder in their tag, so no lookups are
                    // repeated.
                    readingHolder = (ReadingHolder) convertView.getTag();
                }
                readingHolder.textView.setText(item.trim());
                readingHolder.container.setVisibility(View.GONE);
                return convertView;
            }

            case TYPE_FIND_MORE_PLAN: {
                FindMorePlanActivity hostContext = ((FindMorePlanActivity) host);

                FindMorePlanHolder findMorePlanHolder;
                if (convertView == null) {
                    // 1. Inflate the view
                    convertView = LayoutInflater.from(hostContext).inflate(2131558601, parent, false);

                    // 2. Create and link the ViewHolder
                    findMorePlanHolder = new FindMorePlanHolder();
                    findMorePlanHolder.imageView = convertView.findViewById(com.code.bibleproject.R.id.tv_QA_item);
                    findMorePlanHolder.titleView = convertView.findViewById(com.code.bibleproject.R.id.ivArrow);
                    findMorePlanHolder.subtitleView = convertView.findViewById(com.code.bibleproject.R.id.tv_QA_set_item);
                    findMorePlanHolder.container = convertView.findViewById(com.code.bibleproject.R.id.cl_QA);
                    findMorePlanHolder.actionButton = convertView.findViewById(com.code.bibleproject.R.id.btnStart_Or_Resume);

                    convertView.setTag(findMorePlanHolder);
                } else {
                    findMorePlanHolder = (FindMorePlanHolder) convertView.getTag();
                }

                // 3. Bind Data
                PlanEntry planEntry = (PlanEntry) ((ArrayList) items).get(position);

                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                transitionOptions.crossFade();
                // Glide.with ties the request to the activity's lifecycle, and loading into a
                // recycled ImageView replaces that view's earlier request. The model is the plan's
                // picture prefixed with "decode:", and the same drawable serves as both
                // placeholder and error image.
                Glide.with(hostContext)
                        .load("decode:" + planEntry.getPicture())
                        .placeholder(2131231674)
                        .error(2131231674)
                        .centerCrop() //  Use centerCrop to fill the view, which may cut off edges
                        .listener(new ImageLoadListener(findMorePlanHolder, 0))
                        .transition(transitionOptions)
                        .into(findMorePlanHolder.imageView);

                // Plans with saved state show progress from PlanRegistry.getProgressPercent; the
                // others show the text from PlanRegistry.getDaysText.
                if (AppUtils.hasSavedPlan(planEntry.getId())) {
                    findMorePlanHolder.subtitleView.setText(PlanRegistry.getProgressPercent(planEntry.getId(), hostContext));
                } else {
                    findMorePlanHolder.subtitleView.setText(PlanRegistry.getDaysText(planEntry.getId()));
                }
                findMorePlanHolder.titleView.setText(planEntry.getTitle());
                // Mode 0 of StartPlanClickListener opens StartPlanActivity for this plan. Mode 1
                // on the button does the same and also sets the "i_u_t_m_p" extra to true.
                findMorePlanHolder.container.setOnClickListener(new StartPlanClickListener(this, planEntry, 0));
                findMorePlanHolder.actionButton.setOnClickListener(new StartPlanClickListener(this, planEntry, 1));
                return convertView;
            }

            // --------------------------------------------------------------
            // TYPE IDENTIFIER — ShowAllPlansActivity
            // --------------------------------------------------------------
            case TYPE_SHOW_ALL_PLAN: {
                ShowAllPlansActivity hostContext = ((ShowAllPlansActivity) host);

                PlanViewHolder planViewHolder;
                if (convertView == null) {
                    // Uses its own layout and looks up a different action button id from the
                    // find-more row. This holder has no container, so the click goes on the whole
                    // row.
                    convertView = LayoutInflater.from(hostContext).inflate(2131558603, parent, false);

                    planViewHolder = new PlanViewHolder();
                    planViewHolder.coverImage = convertView.findViewById(com.code.bibleproject.R.id.tv_QA_item);
                    planViewHolder.titleView = convertView.findViewById(com.code.bibleproject.R.id.ivArrow);
                    planViewHolder.subtitleView = convertView.findViewById(com.code.bibleproject.R.id.tv_QA_set_item);
                    planViewHolder.actionButton = convertView.findViewById(com.code.bibleproject.R.id.btnAction_);
                    convertView.setTag(planViewHolder);
                } else {
                    planViewHolder = (PlanViewHolder) convertView.getTag();
                }

                PlanEntry planEntry = (PlanEntry) ((ArrayList) items).get(position);
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                transitionOptions.crossFade();
                // Same cover load as the find-more list, but the listener is given mode 1 so it
                // casts the holder to PlanViewHolder.
                Glide.with(hostContext)
                        .load("decode:" + planEntry.getPicture())
                        .placeholder(2131231674)
                        .error(2131231674)
                        .centerCrop() //  Use centerCrop to fill the view, which may cut off edges
                        .listener(new ImageLoadListener(planViewHolder, 1))
                        .transition(transitionOptions)
                        .into(planViewHolder.coverImage);
                planViewHolder.titleView.setText(planEntry.getTitle());
                if (AppUtils.hasSavedPlan(planEntry.getId())) {
                    planViewHolder.subtitleView.setText(PlanRegistry.getProgressPercent(planEntry.getId(), hostContext));
                } else {
                    planViewHolder.subtitleView.setText(PlanRegistry.getDaysText(planEntry.getId()));
                }
                // The whole row and the action button get PlanStartClickListener modes 0 and 1
                // respectively.
                convertView.setOnClickListener(new PlanStartClickListener(this, planEntry, 0));
                planViewHolder.actionButton.setOnClickListener(new PlanStartClickListener(this, planEntry, 1));
                return convertView;
            }

            default: {
                StoryVerse storyVerse = (StoryVerse) items.get(position);
                // verseContent goes to the first line and verseTitle to the second.
                String first = storyVerse.verseContent, second = storyVerse.verseTitle;

                TwoLineHolder secondHolder;
                if (convertView == null) {
                    // Story rows use their own layout and a TwoLineHolder, and the StoryActivity
                    // cast requires host to be that activity.
                    convertView = LayoutInflater.from(((StoryActivity) host)).inflate(2131558630, parent, false);
                    secondHolder = new TwoLineHolder();
                    secondHolder.titleView = convertView.findViewById(R.id.tvVerseRef);
                    secondHolder.subtitleView = convertView.findViewById(R.id.tvVerseText);
                    convertView.setTag(secondHolder);
                } else {
                    secondHolder = (TwoLineHolder) convertView.getTag();
                }
                if (!TextUtils.isEmpty(first)) secondHolder.titleView.setText(first);

                // The second line is shown only for a non-empty title and set to GONE otherwise,
                // which resets any visibility a recycled row carried.
                if (!TextUtils.isEmpty(second)) {
                    secondHolder.subtitleView.setVisibility(View.VISIBLE);
                    secondHolder.subtitleView.setText(second);
                } else {
                    secondHolder.subtitleView.setVisibility(View.GONE);
                }
                return convertView;
            }
        }
    }
}
