// Stand-in for com.chartboost.sdk.impl.v2_2$a$a (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

/** An internal class of the SDK. */
public class v2_2$a$a {
}
