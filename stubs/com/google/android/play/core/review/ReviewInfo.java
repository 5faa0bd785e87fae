// Stand-in for com.google.android.play.core.review.ReviewInfo (Play In-App Review library): a plain local replacement; no network, no SDK.
package com.google.android.play.core.review;

/** The token of a granted review flow. */
public class ReviewInfo {
}
