/*
 * Holds only the kind code fixed at construction. The class itself reads no platform value.
 */
package com.code.bibleproject.audio;

/**
 * Names which platform value a version component reports: 19 the target SDK, 20 the minimum SDK,
 * 21 the device type, any other kind the installer package.
 */
public final class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
