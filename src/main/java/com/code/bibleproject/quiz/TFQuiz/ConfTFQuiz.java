/*
 * One true/false quiz entry as read from config, later copied into TFQuiz.
 */
package com.code.bibleproject.quiz.TFQuiz;

public class ConfTFQuiz {
    public int index;
    public String title;
    public int rightAnswer;
    public int configVersion;
}
