// Stand-in for com.ironsource.oi (IronSource SDK): a plain local replacement; no network, no SDK.
package com.ironsource;

/** An internal class of the SDK. */
public class oi {
}
