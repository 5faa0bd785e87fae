package com.code.bibleproject.quiz;

import java.util.List;

/**
 * Plain holder for a background list with its vc and configVersion.
 */
public class ConfQuizBgData {
    public int vc;
    public int configVersion;
    public List<ConfQuizBg> backgrounds;
}
