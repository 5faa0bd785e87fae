/*
 * One true/false quiz copied from its ConfTFQuiz. rightAnswer is 0 or 1 whenever the config passed
 * ModelTFQuiz validation.
 */
package com.code.bibleproject.quiz.TFQuiz;

public class TFQuiz {
    public int index;
    public String title;
    public int rightAnswer;
    public int configVersion;


    public TFQuiz(ConfTFQuiz confTFQuiz) {
        this.index = confTFQuiz.index;
        this.configVersion = confTFQuiz.configVersion;
        this.title = confTFQuiz.title;
        this.rightAnswer = confTFQuiz.rightAnswer;
    }
}
