/*
 * Holds one shared instance that keeps the review client and the review info for the last
 * successful request, both stored untyped.
 */
package review;

/**
 * Holds the in-app review client and the last review flow it handed out. The application builds
 * the client at start and asks for a flow; the rate screen launches that flow when the user gives
 * five stars.
 */
public final class ReviewHelper {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ReviewHelper INSTANCE = new ReviewHelper();

    /** The review client (com.google.android.play.core.review.b_2), built once. */
    public Object reviewManager;
    /** The ReviewInfo of the last successful request, or null. */
    public Object reviewInfo;

    private ReviewHelper() {
    }

    public static ReviewHelper getInstance() {
        return INSTANCE;
    }
}
