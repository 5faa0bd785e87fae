/*
 * A guide message config; ModelGuideMsg compares vc, configVersion and lang to choose between
 * copies.
 */
package com.code.bibleproject.chat.guide_msg;

import java.util.List;

public class ConfGuideMsgData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ConfGuideMsg> chat_guide;
}
