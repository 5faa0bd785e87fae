/*
 * Holds a remote config entry's version number, vc value and url.
 */
package com.code.bibleproject.remote;

public class BaseConfig {
    public int configVersion;
    public int vc;
    public String url;
}
