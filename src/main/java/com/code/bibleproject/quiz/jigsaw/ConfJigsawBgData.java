/*
 * Holds a whole background configuration: version numbers, language and its entries.
 */
package com.code.bibleproject.quiz.jigsaw;

import java.util.List;

public class ConfJigsawBgData {
    public int vc;
    public int configVersion;
    public String lang;

    public List<ConfJigsawBg> jigsaws;
}
