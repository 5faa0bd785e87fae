// Stand-in for com.applovin.mediation.MaxError (AppLovin MAX SDK): a plain local replacement; no network, no SDK.
package com.applovin.mediation;

/** A MAX load or display error. */
public interface MaxError {
    int getCode();

    String getMessage();
}
