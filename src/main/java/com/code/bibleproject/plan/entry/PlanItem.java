/*
 * Serializable single day of a plan: plan id, day number, title, chapter category and that day's
 * chapter contents, with plain getters and setters.
 */
package com.code.bibleproject.plan.entry;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class PlanItem implements Serializable {
    /**
     * 计划id
     */
    private int id;
    /**
     * 第几天
     */
    private int day;
    /**
     * 计划标题
     */
    private String title;
    /**
     * 章节分类
     */
    private int chapterCategory;
    /**
     * 具体章节内容
     */
    @NonNull
    List<PlanItemContent> planItemContentList;

    public PlanItem(int id, int day, String title, int chapterCategory, @NonNull List<PlanItemContent> planItemContentList) {
        this.id = id;
        this.day = day;
        this.title = title;
        this.chapterCategory = chapterCategory;
        this.planItemContentList = planItemContentList;
    }

    public int getChapterCategory() {
        return chapterCategory;
    }

    public int getDay() {
        return day;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this day.
     */
    @NonNull
    public List<PlanItemContent> getPlanItemContentList() {
        return planItemContentList;
    }

    public String getTitle() {
        return title;
    }

    public void setChapterCategory(int chapterCategory) {
        this.chapterCategory = chapterCategory;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Swaps in the new list reference and performs no null or content check.
     */
    public void setPlanItemContentList(@NonNull List<PlanItemContent> planItemContentList) {
        this.planItemContentList = planItemContentList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
