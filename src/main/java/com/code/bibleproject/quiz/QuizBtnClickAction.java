/*
 * Callback receiving the CtrQuizItemBtn that was clicked.
 */
package com.code.bibleproject.quiz;

public interface QuizBtnClickAction {
    void onClick(CtrQuizItemBtn quizItemBtn);
}
