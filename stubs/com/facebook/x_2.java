// Stand-in for com.facebook.x_2 (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook;

import org.json.JSONObject;

/** The response to a Graph request. */
public final class x_2 {
    /** The error, null when the request succeeded. */
    public final FacebookRequestError c;
    /** The JSON body, null when there is none. */
    public final JSONObject d;

    public x_2(JSONObject body, FacebookRequestError error) {
        this.d = body;
        this.c = error;
    }
}
