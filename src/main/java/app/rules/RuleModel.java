/*
 * Wraps a non-empty map of named tensors and shares one static renaming table used when model
 * files are read.
 */
package app.rules;

import java.util.HashMap;
import java.util.Map;

/**
 * A rules model built from named tensors. keyMapping renames the tensor names stored in model
 * files to the names the model uses; a name mapped to null cannot be used.
 */
public final class RuleModel {
    /**
     * keyMapping is static, so every RuleModel and every reader sees the same renaming table.
     */
    public static final Map<String, String> keyMapping = new HashMap<>();

    public final Map<String, Tensor> tensors;

    /**
     * Throws IllegalArgumentException when there are no tensors.
     */
    public RuleModel(Map<String, Tensor> tensors) {
        if (tensors.isEmpty()) {
            throw new IllegalArgumentException("no tensors");
        }
        // The map is kept as given, not copied, so later changes to it show in the model.
        this.tensors = tensors;
    }
}
