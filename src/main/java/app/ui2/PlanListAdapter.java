/*
 * Supplies rows for a list of the user's reading plans, using the classic convertView and tag
 * recycling pattern. Each row shows the name of the theme containing the plan, the plan picture
 * loaded through Glide, the title, a progress text, and a badge once all days are completed.
 * Tapping the container opens a delete confirmation through PlanDialogListener. Tapping the row or
 * its progress area opens the plan screen through PlanStartListener. The dialog field is shared
 * with those listeners, which write to it.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.plan.PlanRegistry;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.MyPlanActivity;
import com.code.bibleproject.bible.view.CustomDialog;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.ThemeEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlanListAdapter extends BaseAdapter {

    public MyPlanActivity activity;

    public MyPlanActivity activityCopy;

    public CustomDialog dialog;

    public ArrayList items;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlanEntry entry = (PlanEntry) items.get(position);
        MyPlanActivity activity = this.activity;
        PlanItemHolder holder;
        // A null convertView means a new row: the layout is inflated and the child views are
        // looked up once into a holder stored as the tag. A reused view returns that holder from
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_plan, parent, false);
            holder = new PlanItemHolder();
            holder.titleText = convertView.findViewById(R.id.text_title);
            holder.iconView = convertView.findViewById(R.id.img_icon);
            holder.nameText = convertView.findViewById(R.id.text_name);
            holder.dayText = convertView.findViewById(R.id.text_day);
            holder.progressLayout = convertView.findViewById(R.id.layout_progress);
            holder.container = convertView.findViewById(R.id.rl_container);
            holder.badgeView = convertView.findViewById(R.id.badge_view);
            convertView.setTag(holder);
        } else {
            holder = (PlanItemHolder) convertView.getTag();
        }
        // The theme name is found by scanning every theme's plan id list; the first theme that
        // contains this plan wins, and both loops stop there. If no theme lists the id, the title
        // stays an empty string.
        int id = entry.getId();
        String themeName = "";
        Iterator iterator = PlanRegistry.getAllThemes().iterator();
        themeLoop:
        while (iterator.hasNext()) {
            ThemeEntity theme = (ThemeEntity) iterator.next();
            Iterator<Integer> planIterator = theme.getThemePlans().iterator();
            while (planIterator.hasNext()) {
                // The Integer from the iterator is unboxed before the comparison, so values are
                // compared, not object identity.
                if (planIterator.next() == id) {
                    themeName = theme.getThemeName();
                    break themeLoop;
                }
            }
        }
        holder.titleText.setText(themeName);
        // The same drawable is used as placeholder while loading and as fallback on error, so the
        // icon is never left blank.
        com.bumptech.glide.Glide.with(activity).load("decode:" + entry.getPicture()).placeholder(R.drawable.webapge_background_fb).error(R.drawable.webapge_background_fb).into(holder.iconView);
        holder.nameText.setText(entry.getTitle());
        holder.dayText.setText(PlanRegistry.getProgressText(entry.getId(), activity));
        // The badge appears only when the completed days reach the plan's total. For example, 30
        // completed of 30 shows it, while 29 of 30 hides it.
        if (PlanRegistry.getCompletedDays(entry.getId(), activity) < entry.getTotalDays()) {
            holder.badgeView.setVisibility(View.GONE);
        } else {
            holder.badgeView.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on each getView, so a recycled row always acts on its current
        // entry and position.
        holder.container.setOnClickListener(new PlanDialogListener(this, entry, position));
        convertView.setOnClickListener(new PlanStartListener(this, entry, 0));
        holder.progressLayout.setClipToOutline(true);
        holder.progressLayout.setOnClickListener(new PlanStartListener(this, entry, 1));
        return convertView;
    }
}
