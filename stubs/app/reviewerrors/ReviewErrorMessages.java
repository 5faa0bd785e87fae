package app.reviewerrors;

import java.util.HashMap;

/**
 * Stands in for the in-app review error-code table: the name of each code and its anchor on the
 * ReviewErrorCode reference page.
 */
public final class ReviewErrorMessages {
    public static final HashMap codeNames = new HashMap();
    public static final HashMap codeAnchors = new HashMap();

    static {
        codeNames.put(-1, "The Play Store app is either not installed or not the official version.");
        codeNames.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        codeNames.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        codeAnchors.put(-1, "PLAY_STORE_NOT_FOUND");
        codeAnchors.put(-2, "INVALID_REQUEST");
        codeAnchors.put(-100, "INTERNAL_ERROR");
    }

    private ReviewErrorMessages() {
    }
}
