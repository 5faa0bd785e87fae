// Stand-in for com.applovin.impl.ka (AppLovin SDK): a plain local replacement; no network, no SDK.
package com.applovin.impl;

/** An internal class of the SDK. */
public class ka {
}
