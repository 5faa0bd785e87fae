// Stand-in for com.unity3d.mediation.LevelPlayInitListener (Unity LevelPlay SDK): a plain local replacement; no network, no SDK.
package com.unity3d.mediation;

/** Told whether LevelPlay started. */
public interface LevelPlayInitListener {
}
