/*
 * Mutable public-field holder pairing a Database with lang, vc and configVersion.
 */
package com.code.bibleproject.bible;

import com.code.bibleproject.bible.DB.Database;

public class ConfBibleData {
    public int vc, configVersion;
    public Database instance;
    public String lang;
}
