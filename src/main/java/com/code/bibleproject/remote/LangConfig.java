/*
 * Adds a language string to the fields of a remote config entry.
 */
package com.code.bibleproject.remote;

public class LangConfig extends BaseConfig{
    public String lang;
}
