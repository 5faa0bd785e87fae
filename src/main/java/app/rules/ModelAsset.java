/*
 * Describes one rules model to fetch. Name, version and url are fixed at construction, while model
 * and ruleFile stay null until the model is loaded.
 */
package app.rules;

import java.io.File;

/**
 * A downloadable rules model: its name, version and the url of its rules file (null when the
 * rules ship locally). Once loaded, model and ruleFile are set.
 */
public final class ModelAsset {
    public final String name;
    public final int version;
    public final String ruleUrl;
    public RuleModel model;
    public File ruleFile;

    public ModelAsset(String name, int version, String ruleUrl) {
        this.name = name;
        this.version = version;
        this.ruleUrl = ruleUrl;
    }
}
