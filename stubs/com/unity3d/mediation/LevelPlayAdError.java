// Stand-in for com.unity3d.mediation.LevelPlayAdError (Unity LevelPlay SDK): a plain local replacement; no network, no SDK.
package com.unity3d.mediation;

/** A LevelPlay ad error. */
public class LevelPlayAdError {
}
