/*
 * A whole true/false quiz config: versions, language and the quiz entries.
 */
package com.code.bibleproject.quiz.TFQuiz;

import java.util.List;

public class ConfTFQuizData {
    public int vc;
    public int configVersion;
    public String lang;
    public List<ConfTFQuiz> TFQuizzes;
}
