/*
 * Supplies rows to a list view in one of two fixed modes. Mode 0, from the two-argument
 * constructor, shows theme rows of up to four plan tiles, resolved through PlanRegistry from the
 * theme's plan ids. Mode 1, from the no-argument constructor, shows one row per plan with its
 * icon, title and progress. Both modes reuse row views through a holder stored in the view's tag,
 * and each bind resets text, images and click listeners so a recycled row keeps nothing from its
 * previous item.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.code.bibleproject.R;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.ThemeEntity;

import app.plan.PlanRegistry;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class ThemePlanAdapter extends BaseAdapter {
    
    /**
     * Set by the constructor and never changed afterwards: 0 means theme rows, and any other value
     * means plan rows.
     */
    public final int mode;
    
    /**
     * Used for inflating rows, for Glide requests, for progress text and, through the click
     * listeners, for starting activities.
     */
    public Context context;
    /**
     * Raw list holding ThemeEntity items in mode 0 and PlanEntry items in mode 1; getView casts
     * each item according to the mode.
     */
    public ArrayList items;

    public ThemePlanAdapter(Context context, ArrayList items) {
        this.mode = 0;
        this.context = context;
        this.items = items;
    }
    
    /**
     * Leaves context and items unassigned. Every other method reads items, so both must be
     * assigned before the adapter is attached.
     */
    public ThemePlanAdapter() {
        this.mode = 1;
    }

    @Override
    public int getCount() {
        // Both modes count the same list, so the switch does not change the result.
        switch (mode){
            case 0 : return items.size();
            default : return items.size();
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode){
            case 0 : return items.get(position);
            default : return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
           // A row's id is its position, so ids follow positions and change whenever the list
           // changes.
           switch (mode){
            case 0 : return position;
            default : return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent ) {
          switch (mode){
            case 0 : {
                View view = convertView;
                ThemeViewHolder2 holder;

                // Views are looked up only when a new row is inflated. On reuse they come from the
                // tag, so a convertView passed in must carry a ThemeViewHolder2 tag.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_theme_plan2, parent, false);

                    holder = new ThemeViewHolder2();

                    holder.rowView = view.findViewById(R.id.llContainerClick);
                    holder.themeName = view.findViewById(R.id.tvLLThemeTitle);

                    holder.planContainer1 = view.findViewById(R.id.container1);
                    holder.planContainer2 = view.findViewById(R.id.container2);
                    holder.planContainer3 = view.findViewById(R.id.container3);
                    holder.planContainer4 = view.findViewById(R.id.container4);

                    holder.cover1 = view.findViewById(R.id.cover1);
                    holder.cover2 = view.findViewById(R.id.cover2);
                    holder.cover3 = view.findViewById(R.id.cover3);
                    holder.cover4 = view.findViewById(R.id.cover4);

                    holder.title1 = view.findViewById(R.id.title1);
                    holder.title2 = view.findViewById(R.id.title2);
                    holder.title3 = view.findViewById(R.id.title3);
                    holder.title4 = view.findViewById(R.id.title4);

                    holder.subtitle1 = view.findViewById(R.id.subtitle1);
                    holder.subtitle2 = view.findViewById(R.id.subtitle2);
                    holder.subtitle3 = view.findViewById(R.id.subtitle3);
                    holder.subtitle4 = view.findViewById(R.id.subtitle4);

                     holder.moreIcon = view.findViewById(R.id.moreIcon);

                    // The holder is stored in the tag so the else branch can recover it when the
                    // list hands this view back as convertView.
                    view.setTag(holder);
                } else {
                    holder = (ThemeViewHolder2) view.getTag();
                }

                // Clips each tile's content to the container's outline, so the cover images take
                // the container's shape.
                holder.planContainer1.setClipToOutline(true);
                holder.planContainer2.setClipToOutline(true);
                holder.planContainer3.setClipToOutline(true);
                holder.planContainer4.setClipToOutline(true);

                ThemeEntity themeEntity = (ThemeEntity) items.get(position);

                // Only the first four ids are resolved, and the chain below picks how many from
                // the list size.
                List<Integer> ids = themeEntity.getThemePlans();

                PlanEntry plan1 = null, plan2 = null, plan3 = null, plan4 = null;

                // Example: 6 ids fill plan1 to plan4 from ids 0 to 3; 2 ids fill plan1 and plan2
                // and leave the rest null; an empty list leaves all four null.
                if (ids.size() > 3) {
                    plan1 = PlanRegistry.getPlan(ids.get(0));
                    plan2 = PlanRegistry.getPlan(ids.get(1));
                    plan3 = PlanRegistry.getPlan(ids.get(2));
                    plan4 = PlanRegistry.getPlan(ids.get(3));
                } else {
                    if (ids.size() == 3) {
                        plan1 = PlanRegistry.getPlan(ids.get(0));
                        plan2 = PlanRegistry.getPlan(ids.get(1));
                        plan3 = PlanRegistry.getPlan(ids.get(2));
                    } else {
                        if (ids.size() == 2) {
                            plan1 = PlanRegistry.getPlan(ids.get(0));
                            plan2 = PlanRegistry.getPlan(ids.get(1));
                        } else {
                            if (ids.size() == 1) {
                                plan1 = PlanRegistry.getPlan(ids.get(0));
                            }
                        }
                    }
                }
                
                // The more icon appears only when ids remain unshown: 5 or more ids show it, and
                // exactly 4 hide it.
                if (ids.size() > 4) {
                    holder.moreIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.moreIcon.setVisibility(View.GONE);
                }

                holder.themeName.setText(themeEntity.getThemeName());

                // A null plan, whether from too few ids or from a lookup that returned null, hides
                // the tile. A non-null plan makes the tile visible again, in case the recycled row
                // had hidden it.
                if (plan1 != null) {
                    holder.planContainer1.setVisibility(View.VISIBLE);

                    RequestBuilder<Drawable> request = Glide.with(context)
                            .load("decode:" + plan1.getPicture())
                            .placeholder(R.drawable.img_app)
                            .error(R.drawable.img_app);
                    // Cross-fades from the placeholder to the loaded cover.
                    DrawableTransitionOptions options = new DrawableTransitionOptions();
                    options.crossFade();
                    request.transition(options).into(holder.cover1);

                    holder.title1.setText(plan1.getTitle());

                    // A saved plan shows its progress text; otherwise the tile shows the plan's
                    // days text.
                    if (AppUtils.hasSavedPlan(plan1.getId())){
                        holder.subtitle1.setText(PlanRegistry.getProgressText(plan1.getId(), context));
                    } else {
                        holder.subtitle1.setText(PlanRegistry.getDaysText(plan1.getId()));
                    }

                    // The last argument is the tile's slot index, and StartPlanClickListener2 acts
                    // the same for every index. The listener is replaced on each bind, so a reused
                    // tile opens its current plan.
                    holder.planContainer1.setOnClickListener(new StartPlanClickListener2(this, plan1, 0));
                } else {
                    holder.planContainer1.setVisibility(View.GONE);
                }

                // Same steps as the first tile, for slot 1 and the second id.
                if (plan2 != null) {
                    holder.planContainer2.setVisibility(View.VISIBLE);

                    RequestBuilder<Drawable> request = Glide.with(context)
                            .load("decode:" + plan2.getPicture())
                            .placeholder(R.drawable.img_app)
                            .error(R.drawable.img_app);
                    DrawableTransitionOptions options = new DrawableTransitionOptions();
                    options.crossFade();
                    request.transition(options).into(holder.cover2);

                    holder.title2.setText(plan2.getTitle());
                    
                    if (AppUtils.hasSavedPlan(plan2.getId())){
                        holder.subtitle2.setText(PlanRegistry.getProgressText(plan2.getId(), context));
                    } else {
                        holder.subtitle2.setText(PlanRegistry.getDaysText(plan2.getId()));
                    }

                    holder.planContainer2.setOnClickListener(new StartPlanClickListener2(this, plan2, 1));
                } else {
                    holder.planContainer2.setVisibility(View.GONE);
                }

                // Same steps for slot 2 and the third id.
                if (plan3 != null) {
                    holder.planContainer3.setVisibility(View.VISIBLE);

                    RequestBuilder<Drawable> request = Glide.with(context)
                            .load("decode:" + plan3.getPicture())
                            .placeholder(R.drawable.img_app)
                            .error(R.drawable.img_app);
                    DrawableTransitionOptions options = new DrawableTransitionOptions();
                    options.crossFade();
                    request.transition(options).into(holder.cover3);

                    holder.title3.setText(plan3.getTitle());

                    if (AppUtils.hasSavedPlan(plan3.getId())){
                        holder.subtitle3.setText(PlanRegistry.getProgressText(plan3.getId(), context));
                    } else {
                        holder.subtitle3.setText(PlanRegistry.getDaysText(plan3.getId()));
                    }

                    holder.planContainer3.setOnClickListener(new StartPlanClickListener2(this, plan3, 2));
                } else {
                    holder.planContainer3.setVisibility(View.GONE);
                }

                // Same steps for slot 3, the last tile. Any ids past the fourth are signalled only
                // by the more icon.
                if (plan4 != null) {
                    holder.planContainer4.setVisibility(View.VISIBLE);

                    RequestBuilder<Drawable> request = Glide.with(context)
                            .load("decode:" + plan4.getPicture())
                            .placeholder(R.drawable.img_app)
                            .error(R.drawable.img_app);
                    DrawableTransitionOptions options = new DrawableTransitionOptions();
                    options.crossFade();
                    request.transition(options).into(holder.cover4);

                    holder.title4.setText(plan4.getTitle());

                    if (AppUtils.hasSavedPlan(plan4.getId())){
                        holder.subtitle4.setText(PlanRegistry.getProgressText(plan4.getId(), context));
                    } else {
                        holder.subtitle4.setText(PlanRegistry.getDaysText(plan4.getId()));
                    }

                    holder.planContainer4.setOnClickListener(new StartPlanClickListener2(this, plan4, 3));
                } else {
                    holder.planContainer4.setVisibility(View.GONE);
                }


                // The whole row gets its own listener carrying the theme, separate from the tile
                // listeners set above.
                holder.rowView.setOnClickListener(new MultiActionClickListener(2, this, themeEntity));

                return view;
            }
            
            
            
            
            default : {

                 
                // In this mode each item must be a PlanEntry, or the cast fails.
                PlanEntry item = (PlanEntry) items.get(position);  
                
                View view = convertView;
                ListItemHolder holder;
                
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_plan_list, parent, false);

                    holder = new ListItemHolder();
                    
                    // The row's root view is kept so that the click listener below covers the
                    // whole row.
                    holder.root = view; 
                    
                    holder.iconView = view.findViewById(R.id.icon);
                    holder.titleText = view.findViewById(R.id.title);
                    holder.subtitleText = view.findViewById(R.id.subtitle);

                    view.setTag(holder);
                } else {
                    holder = (ListItemHolder) view.getTag();
                }

                // Unlike the tiles, no cross-fade is set here, so Glide's default transition
                // applies.
                Glide.with(context)
                        .load("decode:" + item.getPicture())
                        .placeholder(R.drawable.img_app)
                        .error(R.drawable.img_app)
                        .into(holder.iconView);

                holder.titleText.setText(item.getTitle());

                // Progress text is shown for every plan here, without the saved-plan check that
                // the tiles use.
                holder.subtitleText.setText(PlanRegistry.getProgressText(item.getId(), context));

                // The listener is replaced on every bind, so a reused row opens its current item
                // rather than the one it first showed.
                holder.root.setOnClickListener(new MultiActionClickListener(8, this, item));

                return view;
            }

        }
    }
}
