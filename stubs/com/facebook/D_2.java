package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Facebook SDK's user-settings manager (auto-logging and advertiser-id
 * collection switches). Settings are kept in memory only; nothing is read from or sent to
 * Facebook, and automatic event logging stays off.
 */
public final class D_2 {

    /** One switch: f is its value, c when it was last set. */
    public static final class Setting {
        public final String key;
        public Boolean f;
        public long c;

        public Setting(String key) {
            this.key = key;
        }
    }

    /** The settings store: d loads the settings, j stores one. */
    public static final class Store {
        public void d() {
            b.set(true);
        }

        public void j(Setting setting) {
        }
    }

    /** Reports whether instrumentation is switched on; it is not here. */
    public static final class Flag {
        public boolean a() {
            return false;
        }
    }

    public static final Store a = new Store();
    /** Set once the settings were loaded. */
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static final Setting d = new Setting("com.facebook.sdk.AutoInitEnabled");
    public static final Setting e = new Setting("com.facebook.sdk.AutoLogAppEventsEnabled");
    public static final Setting f = new Setting("com.facebook.sdk.AdvertiserIDCollectionEnabled");
    public static final Flag g = new Flag();

    private D_2() {
    }

    /** Whether app events are logged automatically: never, here. */
    public static boolean b() {
        return false;
    }
}
