package com.code.bibleproject.classification_story;

/**
 * verse holds a single number such as "7" or an inclusive range such as "3-5".
 */
public class ClassificationVerseContent {
    public int book;
    public int chapter;
    public String verse; //当 verse的格式 为验证-验证 时，解析并显示.
}
