/*
 * Plan payload from the service: version tags, language, theme categories and plans.
 */
package com.code.bibleproject.plan.entry;

import java.util.List;

public class ServicePlanEntity {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ThemeEntity> category;
    public List<PlanEntry> plansList;
}
