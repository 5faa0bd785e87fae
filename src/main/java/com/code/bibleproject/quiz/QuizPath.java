/*
 * Holds an ordered list of QuizLevel objects, created empty, plus the constant Size of 6.
 */
package com.code.bibleproject.quiz;

import java.util.ArrayList;
import java.util.List;

public class QuizPath {
    public List<QuizLevel> quizLevelList;
    public static final int Size = 6;

    public QuizPath() {
        quizLevelList = new ArrayList<>();
    }
}
