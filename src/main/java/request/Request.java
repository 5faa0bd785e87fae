/*
 * Holds a built request's header map and its metadata.
 */
package request;

import java.util.Map;

/**
 * A built request: its headers and metadata.
 */
public class Request {
    public Map<String, String> headers;
    public Metadata metadata;
}
