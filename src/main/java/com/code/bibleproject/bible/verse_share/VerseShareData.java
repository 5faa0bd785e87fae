/*
 * Carries the recommended verse entries in the public verse_list field, which is null until
 * assigned.
 */
package com.code.bibleproject.bible.verse_share;

import java.util.List;

public class VerseShareData {
    public List<VerseRecommend> verse_list;
}
