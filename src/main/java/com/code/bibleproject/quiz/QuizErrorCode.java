/*
 * Names six quiz error kinds, from invalid format to wrong level.
 */
package com.code.bibleproject.quiz;

public enum QuizErrorCode {
    InvalidFormat,
    ZeroLength,
    WrongAnswer,
    DuplicateQuizId,
    MissQuizId, WrongLevel
}
