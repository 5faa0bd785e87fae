/*
 * A rules-file callback that stores the file, together with the model given at construction, on
 * the asset when it receives an existing file; the asset and the model are fixed when the handler
 * is made.
 */
package app.callback;

import java.io.File;

import app.download.FileCallback;
import app.rules.ModelAsset;
import app.rules.RuleModel;

/**
 * Kind 3 attaches a loaded rules model to its asset once the asset's rules file is on disk. A
 * missing file leaves the asset without a model.
 */
public final class MultiTypeHandler implements FileCallback {
    public final int kind;
    public final ModelAsset asset;
    public final RuleModel model;

    public MultiTypeHandler(int kind, ModelAsset asset, RuleModel model) {
        this.kind = kind;
        this.asset = asset;
        this.model = model;
    }

    @Override
    public void loadRulesFromFile(File file) {
        // A null or absent file returns before either field is written, so this method never
        // leaves the asset holding a file without its model.
        if (file == null || !file.exists()) {
            return;
        }
        asset.ruleFile = file;
        asset.model = model;
    }
}
