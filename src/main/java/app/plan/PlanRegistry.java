/*
 * Keeps reading-plan and theme data in static maps keyed by id, and combines those plans with
 * per-plan progress stored through AppUtils to build progress text, percentages and lists of
 * unfinished plans. validatePlans checks a ServicePlanEntity rule by rule. On failure it records a
 * numeric reason in lastErrorCode, and as it goes it sorts content and plan items in place.
 * checkConfigUpdate compares a remote LangConfig with the current servicePlan and may start a
 * download. The static fields app and servicePlan must be assigned before getDaysText or
 * checkConfigUpdate runs, because both dereference them.
 */
package app.plan;

import app.callback.TaskDispatcher;

import app.audio.debug.ConfigLogger;

import network.AnalyticsTracker;
import app.storage2.PrefUtil;

import app.util.AppUtils;

import config.AppConfig;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyPlanActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.code.bibleproject.plan.entry.ServicePlanEntity;
import com.code.bibleproject.plan.entry.ThemeEntity;
import com.code.bibleproject.plan.entry.VerseContent;
import com.code.bibleproject.remote.LangConfig;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 计划数据的管理类
 */
public abstract class PlanRegistry {
    /**
     * A HashMap, so getAllPlans returns plans in no defined order.
     */
    public static final HashMap<Integer, PlanEntry> plansById;
    /**
     * A TreeMap, so getAllThemes returns themes in ascending id order.
     */
    public static final TreeMap<Integer, ThemeEntity> themesById;
    /**
     * Used for string resources in getDaysText and handed to TaskDispatcher in checkConfigUpdate,
     * so it must be non-null before either runs.
     */
    public static MainApplication app;
    /**
     * Read by checkConfigUpdate; if it is null when a config arrives, that method throws
     * NullPointerException.
     */
    public static ServicePlanEntity servicePlan;

    /**
     * Moves the saved day forward by one, but never past the plan length. The existing saved
     * timestamp is written back unchanged, so only the day moves. For example, with 30 total days
     * a saved day of 29 becomes 30, while a saved day of 30 writes nothing.
     */
    public static void advanceDay(DailyPlanActivity activity, int planId) {
        int day = AppUtils.getSavedVersion(planId, activity);
        PlanEntry plan = getPlan(planId);
        if (plan == null) {
            return;
        }

        if (day < plan.getTotalDays()) {
            ++day;
            AppUtils.savePlanProgress(activity, planId, day, AppUtils.getSavedTimestamp(planId, activity));
        }
    }

    public static ArrayList<PlanEntry> getAllPlans() {
        ArrayList<PlanEntry> plans = new ArrayList();
        for (Map.Entry<Integer, PlanEntry> entry : plansById.entrySet()) {
            plans.add(entry.getValue());
        }
        return plans;
    }

    public static String getProgressText(int planId, Context context) {
        PlanEntry plan = getPlan(planId);
        if (plan != null) {
            int totalDays = plan.getTotalDays();
            // Builds the label, then completed/total, for example "<label> 3/30"; the completed
            // part is already capped at the total.
            return context.getResources().getString(R.string.dynamic_banner_days) + " " + getCompletedDays(planId, context) + "/" + totalDays;
        }
        return "";
    }

    public static String getDaysText(int planId) {
        PlanEntry plan = getPlan(planId);
        if (plan != null) {
            int totalDays = plan.getTotalDays();
            return totalDays + " " + app.getResources().getString(R.string.dynamic_banner_days);
        }
        return "";
    }

    public static String getProgressPercent(int planId, Context context) {
        PlanEntry plan = getPlan(planId);
        if (plan != null) {
            int totalDays = plan.getTotalDays();
            // The float cast keeps the fraction before scaling, and the int cast then truncates: 2
            // of 3 days gives 66.66 and becomes "66%".
            float percent = (float) getCompletedDays(planId, context) / totalDays * 100.0F;
            return (int) percent + "%";
        }
        return "";
    }

    public static int getCompletedDays(int planId, Context context) {
        int savedVersion = AppUtils.getSavedVersion(planId, context);
        PlanEntry plan = getPlan(planId);
        if (plan != null) {
            // Caps the stored counter at the plan length so progress never exceeds 100%; unknown
            // plan ids report 0.
            return Math.min(savedVersion, plan.getTotalDays());
        }
        return 0;
    }

    /**
     * Scans saved entries whose values look like "<prefix>_<timestamp>" and whose keys look like
     * "<prefix>_<planId>", and returns the plan with the largest timestamp. Only the first
     * underscore splits each string, so the whole remainder must parse as a number or parsing
     * throws. Values must be Strings or the cast throws. Example: entries p_4 holding "a_150" and
     * p_7 holding "a_200" yield plan 7. A strict comparison keeps the earlier entry on ties. If
     * nothing qualifies, id -1 is looked up.
     */
    public static PlanEntry getLatestPlan(Context context) {
        // 获取所有计划的更新时间戳
        Map<String, ?> planUpdateTimes = PrefUtil.getAll(context, "r_p_u_d_f");
        long maxTimestamp = 0;
        int latestPlanId = -1;

        for (Map.Entry<String, ?> entry : planUpdateTimes.entrySet()) {
            // 解析时间戳
            String valueStr = (String) entry.getValue();
            int index = valueStr.indexOf("_");
            if (index != -1) {
                long timestamp = Long.parseLong(valueStr.substring(index + 1));
                if (maxTimestamp < timestamp) {
                    // 解析计划ID
                    String keyStr = entry.getKey();
                    index = keyStr.indexOf("_");
                    if (index != -1) {
                        int planId = Integer.parseInt(keyStr.substring(index + 1));
                        latestPlanId = planId;
                    }
                    maxTimestamp = timestamp;
                }
            }
        }
        return getPlan(latestPlanId);
    }

    public static ArrayList<PlanEntry> getUnfinishedPlans(Context context) {
        ArrayList<Integer> sortedIds = AppUtils.getSavedPlanOrder(context);
        ArrayList<PlanEntry> unfinishedPlans = new ArrayList();
        // Iterates in the saved user order, skips ids with no loaded plan, and keeps plans whose
        // capped completed days are below the total.
        for (Integer planId : sortedIds) {
            PlanEntry plan = getPlan(planId);
            if (plan != null) {
                int totalDays = plan.getTotalDays();
                int completedDays = getCompletedDays(planId, context);
                // 检查是否未完成（总天数 > 已完成天数）
                if (totalDays > completedDays) {
                    unfinishedPlans.add(plan);
                }
            }
        }
        return unfinishedPlans;
    }

    public static PlanEntry getPlan(int planId) {
        // Returns null for ids that are absent from the map.
        return plansById.containsKey(planId) ? plansById.get(planId) : null;
    }

    public static ArrayList<ThemeEntity> getAllThemes() {
        ArrayList<ThemeEntity> themes = new ArrayList();
        for (Map.Entry<Integer, ThemeEntity> entry : themesById.entrySet()) {
            themes.add(entry.getValue());
        }
        return themes;
    }

    // 用于标记错误码
    public static int lastErrorCode = 0;

    // 校验主题和计划
    public static boolean validatePlans(ServicePlanEntity entity) {
        // A null entity, and a theme that references a missing plan, both return false without
        // setting lastErrorCode. Every other failure sets a code: 1 for a missing or empty list, 2
        // for duplicate ids, 3 for no items, 4 for day mismatches, 5 for a bad category, 6 for a
        // missing title, 7 for a bad book or chapter, 8 for a bad verse number and 9 for empty
        // verse text. Success never resets the code.
        if (entity == null) {
            return false;
        }
        if (entity.plansList == null) {
            lastErrorCode = 1;
            return false;
        }

        // 1. 构建计划ID的Map
        HashMap<Integer, PlanEntry> planIdMap = new HashMap<>();
        for (PlanEntry plan : entity.plansList) {
            // Duplicate ids overwrite each other here; this map is only used to test whether an id
            // exists.
            planIdMap.put(plan.getId(), plan);
        }

        // 2. 检查分类下的主题对应计划是否存在
        for (ThemeEntity theme : entity.category) {
            // entity.category must be non-null, and each plan id a theme lists must exist in
            // plansList.
            for (Integer planId : theme.getThemePlans()) {
                if (!planIdMap.containsKey(planId)) {
                    return false; // 计划ID缺失
                }
            }
        }

        // Same list checked at the top, so only emptiness can fail here.
        List<PlanEntry> planEntries = entity.plansList;
        // 3. 判断计划列表是否为空
        if (planEntries == null || planEntries.size() == 0) {
            lastErrorCode = 1;
            return false;
        }

        // 4. 判断计划ID不能重复
        HashMap<Integer, PlanEntry> planEntryMap = new HashMap<>();
        for (PlanEntry planEntry : planEntries) {
            planEntryMap.put(planEntry.getId(), planEntry);
        }
        // Fewer map keys than entries means an id repeated, for example ids [1, 2, 2] give 2 keys
        // against 3 entries.
        if (planEntryMap.size() != planEntries.size()) {
            lastErrorCode = 2;
            return false;
        }

        for (PlanEntry planEntry : planEntries) {
            // 5. 判断计划数据是否为空
            List<PlanItem> planItems = planEntry.getPlanData();
            // getPlanData must return non-null, and a plan needs at least one item.
            if (planItems.size() == 0) {
                lastErrorCode = 3;
                return false;
            }

            int maxDay = 0;
            for (int i = 0; i < planItems.size(); i++) {
                PlanItem planItem = planItems.get(i);
                int chapterCategory = planItem.getChapterCategory();
                int day = planItem.getDay();
                List<PlanItemContent> contentList = planItem.getPlanItemContentList();
                // 6. day <= totalDays
                if (day > planEntry.getTotalDays()) {
                    // No item may name a day beyond the plan length.
                    lastErrorCode = 4;
                    return false;
                }
                // 7. chapterCategory必须为0,1,2
                if (chapterCategory != 0
                        && chapterCategory != 1
                        && chapterCategory != 2) {
                    // Only categories 0, 1 and 2 are accepted; anything else fails with code 5.
                    lastErrorCode = 5;
                    return false;
                }

                // 8. 最大天数（最后一项时必须等于totalDays）
                if (maxDay < day) {
                    // Tracks the highest day seen so far, because items are not yet sorted at this
                    // point.
                    maxDay = day;
                }
                // Checked only on the last item, after the earlier items passed. Example: total 3
                // with days [1, 3, 2] gives max 3 and passes, while days [1, 2, 2] gives max 2 and
                // fails with code 4.
                if (i == planItems.size() - 1) {
                    if (maxDay != planEntry.getTotalDays()) {
                        lastErrorCode = 4;
                        return false;
                    }
                }

                // 9. 判断标题
                if (chapterCategory == 0
                        || chapterCategory == 2) {
                    // Categories 0 and 2 require a non-empty title; category 1 does not.
                    if (TextUtils.isEmpty(planItem.getTitle())) {
                        lastErrorCode = 6;
                        return false;
                    }
                }

                for (PlanItemContent planItemContent : contentList) {
                    // 10. 书卷和章节必须大于0
                    int chapter = planItemContent.getChapter();
                    int bookCode = planItemContent.getBook();
                    List<VerseContent> verses = planItemContent.getVerseContentList();
                    // Categories 0 and 1 need a positive book and chapter on every content entry;
                    // category 2 skips this check.
                    if ((chapterCategory == 0 || chapterCategory == 1)
                            && (bookCode <= 0 || chapter <= 0)) {
                        lastErrorCode = 7;
                        return false;
                    }

                    // 11. 经文
                    for (VerseContent verse : verses) {
                        String verseText = verse.getVerseText();
                        int verseNum = verse.getVerse();
                        // Category 0 needs a positive verse number, category 2 needs non-empty
                        // verse text, and category 1 verses are not checked.
                        if (chapterCategory == 0
                                || chapterCategory == 2) {
                            if (chapterCategory == 0) {
                                if (verseNum <= 0) {
                                    lastErrorCode = 8;
                                    // 经文Num必须>0
                                    return false;
                                }
                            } else {
                                if (TextUtils.isEmpty(verseText)) {
                                    // 经文内容不能为空
                                    lastErrorCode = 9;
                                    return false;
                                }
                            }
                        }
                    }
                }

                // 对经文的内容项进行排序（仅针对chapterCategory为1）
                if (chapterCategory == 1) {
                    // Sorts this item's content list in place with ActionClickListener(0) as the
                    // comparator, once the item's checks have passed.
                    Collections.sort(contentList, new ActionClickListener(0));
                }
            }

            // 12. 计划天数不匹配
            if (planItems.size() != planEntry.getTotalDays()) {
                // The item count must equal the plan length, on top of the per-day checks above.
                lastErrorCode = 4;
                return false;
            }

            // 13. 我们根据day对计划进行升序排序
            if (planItems.size() >= 2) {
                // In-place bubble sort by day. It swaps only on a strictly greater day, so items
                // with equal days keep their relative order. Example: [3, 1, 2] becomes [1, 3, 2]
                // and then [1, 2, 3] in the first pass.
                for (int i = 0; i < planItems.size(); i++) {
                    for (int j = 0; j < planItems.size() - i - 1; j++) {
                        // 获取相邻元素的 day 字段
                        int currentDay = planItems.get(j).getDay();
                        int nextDay = planItems.get(j + 1).getDay();
                        // 比较 day 字段的大小
                        if (currentDay > nextDay) {
                            // 交换相邻元素
                            PlanItem temp = planItems.get(j); // 保存当前索引对应的元素
                            planItems.set(j, planItems.get(j + 1));
                            planItems.set(j + 1, temp);
                        }
                    }
                }
            }
        }
        // Sorting is applied to each plan as it passes, so plans checked before a later failure
        // stay sorted even though the method returns false.
        return true;
    }

    static {
        // Runs when the class loads, so both maps exist before any static method uses them.
        plansById = new HashMap<>();
        themesById = new TreeMap<>();
    }

    /**
     * 根据远程语言配置检查计划配置是否需要更新
     */
    public static void checkConfigUpdate(LangConfig config) {
        // A null config is ignored and nothing is recorded.
        if (config == null) {
            return;
        }
        // Records the config values before the comparison, so they are stored even when no request
        // follows.
        ConfigLogger.frame3.sampleRate = config.vc;
        ConfigLogger.frame3.channels = config.configVersion;
        // 版本号一致、配置版本更新且语言匹配时，才会请求新的配置
        if (config.vc == servicePlan.vc
                && config.configVersion > servicePlan.configVersion
                && config.lang.equals(AppConfig.languageCode) && !TextUtils.isEmpty(config.url)) {
            // Runs only when vc matches, configVersion is strictly newer, the language equals the
            // current one and the url is non-empty; config.lang must be non-null. TaskDispatcher
            // kind 6 receives the response.
            AnalyticsTracker.get(config.url, new TaskDispatcher(6, config, app));
        }
    }
}
