package com.code.bibleproject.quiz;

import java.util.List;

/**
 * ModelQuiz uses this only after isConfQuizDataValid has passed it.
 */
public class ConfQuizData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ConfQuizItem> quizzes;
    public List<ConfQuizLevel> levels;
}
