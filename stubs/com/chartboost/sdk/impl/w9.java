// Stand-in for com.chartboost.sdk.impl.w9 (Chartboost SDK): a plain local replacement; no network, no SDK.
package com.chartboost.sdk.impl;

/** An internal class of the SDK. */
public class w9 {
}
