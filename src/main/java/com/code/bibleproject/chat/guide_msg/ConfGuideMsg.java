/*
 * One guide message text with an index that ModelGuideMsg requires to be unique.
 */
package com.code.bibleproject.chat.guide_msg;

public class ConfGuideMsg {
    public int index;
    public String msg;
}
