// Stand-in for com.adjust.sdk.LogLevel (Adjust SDK): a plain local replacement; no network, no SDK.
package com.adjust.sdk;

/** How much the SDK logs. */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT,
    SUPRESS
}
