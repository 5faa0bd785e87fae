/*
 * Serializable theme that groups plans under a name, with an index and a list of integers for its
 * plans.
 */
package com.code.bibleproject.plan.entry;

import java.io.Serializable;
import java.util.List;

public class ThemeEntity implements Serializable {
    private int index;
    private String themeName;
    private List<Integer> themePlans; //属于该主题下的计划

    /**
     * The themeMission argument is stored as themePlans, kept by reference.
     */
    public ThemeEntity(int index, String themeName, List<Integer> themeMission) {
        this.index = index;
        this.themeName = themeName;
        this.themePlans = themeMission;
    }

    public int getIndex() {
        return index;
    }

    public String getThemeName() {
        return themeName;
    }

    /**
     * Returns the stored list itself, so changes through it alter this theme.
     */
    public List<Integer> getThemePlans() {
        return themePlans;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemePlans(List<Integer> themePlans) {
        this.themePlans = themePlans;
    }
}
