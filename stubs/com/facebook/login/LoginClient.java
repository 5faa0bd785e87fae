// Stand-in for com.facebook.login.LoginClient (Facebook SDK): a plain local replacement; no network, no SDK.
package com.facebook.login;

/** Runs a login; only its request type is used. */
public class LoginClient {
    /** One login request. */
    public static class Request {
    }
}
