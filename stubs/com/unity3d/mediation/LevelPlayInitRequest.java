// Stand-in for com.unity3d.mediation.LevelPlayInitRequest (Unity LevelPlay SDK): a plain local replacement; no network, no SDK.
package com.unity3d.mediation;

/** A request to start LevelPlay. */
public class LevelPlayInitRequest {
}
