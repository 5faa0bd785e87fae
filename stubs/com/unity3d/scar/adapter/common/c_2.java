// Stand-in for com.unity3d.scar.adapter.common.c_2 (Unity Ads SDK): a plain local replacement; no network, no SDK.
package com.unity3d.scar.adapter.common;

/** Told of SCAR adapter errors. */
public interface c_2 {
}
