// Stand-in for com.unity3d.mediation.LevelPlayAdInfo (Unity LevelPlay SDK): a plain local replacement; no network, no SDK.
package com.unity3d.mediation;

/** Information about a LevelPlay ad. */
public class LevelPlayAdInfo {
}
