package com.code.bibleproject.quiz;

/**
 * Plain field holder. No checks are done on these values here.
 */
public class ConfQuizBg {
    public int index;
    public int type;
    public String url;
    public int configVersion;
}
