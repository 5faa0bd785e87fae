/*
 * Callback receiving a level number when a path tag is clicked.
 */
package com.code.bibleproject.quiz;

public interface QuizPathTagClickAction {
    void onClick(int level);
}
