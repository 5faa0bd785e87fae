/*
 * Three states of a level, assigned by QuizLevel from the player's current level.
 */
package com.code.bibleproject.quiz;

public enum QuizLevelStatus {
    Locked, Working, Finished
}
