package ads;

/**
 * One request for an ad.
 */
public interface AdRequest {
}
