package w7;

/**
 * An ad loaded for a request.
 */
public class d_2 {
}
