package com.code.bibleproject.quiz;

import java.util.List;

/**
 * rightAnswer must appear in quizAnswer, otherwise the whole configuration is rejected.
 */
public class ConfQuizItem {
    public int quizId;
    public String quizTitle;
    public String rightAnswer;
    public List<String> quizAnswer;
}
