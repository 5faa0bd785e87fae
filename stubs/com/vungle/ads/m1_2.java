// Stand-in for com.vungle.ads.m1_2 (Vungle SDK): a plain local replacement; no network, no SDK.
package com.vungle.ads;

/** An SDK error: a code and a message. */
public class m1_2 {
    private final int code;
    private final String errorMessage;

    public m1_2(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
