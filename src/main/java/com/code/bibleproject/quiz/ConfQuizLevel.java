package com.code.bibleproject.quiz;

import java.util.List;

/**
 * level_id values must cover 1 to the level count, and every quiz id must exist.
 */
public class ConfQuizLevel {
    public int level_id;
    public List<Integer> quiz_ids;
}
