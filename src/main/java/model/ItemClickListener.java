/*
 * An immutable description of one on-device model, filled once by the constructor; the thresholds
 * array is stored as given, so changes the caller makes to that array show through here.
 */
package model;

/**
 * Describes one on-device model: its use, where its file comes from, optional rules, its version
 * and the score thresholds it is read with.
 */
public final class ItemClickListener {
    public final String useCase;
    public final String assetUri;
    public final String rulesUri;
    public final int versionId;
    public final float[] thresholds;

    public ItemClickListener(String useCase, String assetUri, String rulesUri, int versionId, float[] thresholds) {
        this.useCase = useCase;
        this.assetUri = assetUri;
        this.rulesUri = rulesUri;
        this.versionId = versionId;
        this.thresholds = thresholds;
    }
}
