/*
 * Holds the kind that chooses which attribution request to send.
 */
package requests;

/**
 * Parameters of one attribution-SDK request; kind selects the request type.
 */
public final class RequestParams {
    public final int kind;

    public RequestParams(int kind) {
        this.kind = kind;
    }
}
