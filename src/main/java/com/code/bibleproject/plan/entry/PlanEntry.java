/*
 * Serializable description of a reading plan: its id, title, description, total days, two image
 * strings and the per-day PlanItem list, exposed through plain getters and setters.
 */
package com.code.bibleproject.plan.entry;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * 计划详情
 */
public class PlanEntry implements Serializable {
    /**
     * 计划id
     */
    private int id;
    /**
     * 计划描述标题
     */
    @NonNull
    private String title;
    /**
     * 计划描述
     */
    @NonNull
    private String describe;
    /**
     * 总天数
     */
    private int totalDays;
    /**
     * 计划详情图片
     */
    @NonNull
    private String picture;
    /**
     * 每日详情页图片
     */
    @NonNull
    private String dailyPlanPicture;
    /**
     * 每日计划数据
     */
    @NonNull
    private List<PlanItem> planData;

    public PlanEntry(int id, @NonNull String title, @NonNull String describe, int totalDays, @NonNull String picture, @NonNull String dailyPlanPicture, @NonNull List<PlanItem> planData) {
        this.id = id;
        this.title = title;
        this.describe = describe;
        this.totalDays = totalDays;
        this.picture = picture;
        this.dailyPlanPicture = dailyPlanPicture;
        this.planData = planData;
    }

    @NonNull
    public String getDailyPlanPicture() {
        return dailyPlanPicture;
    }

    @NonNull
    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getPicture() {
        return picture;
    }

    /**
     * Returns the stored list itself, so changes made through it change this entry.
     */
    @NonNull
    public List<PlanItem> getPlanData() {
        return planData;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getTotalDays() {
        return totalDays;
    }

    /**
     * The setters replace fields in place without validation, and the new values are what gets
     * written when the entry is serialized.
     */
    public void setDailyPlanPicture(@NonNull String dailyPlanPicture) {
        this.dailyPlanPicture = dailyPlanPicture;
    }

    public void setDescribe(@NonNull String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicture(@NonNull String picture) {
        this.picture = picture;
    }

    /**
     * Replaces the list reference, so this entry no longer holds the old list.
     */
    public void setPlanData(@NonNull List<PlanItem> planData) {
        this.planData = planData;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }
}
