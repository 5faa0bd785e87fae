/*
 * Holds one quiz level's config, its question count and its status.
 */
package com.code.bibleproject.quiz;

public class QuizLevel {
    public ConfQuizLevel confQuizLevel;
    public int level_id;
    public int question_count;
    public QuizLevelStatus quizLevelStatus;


    public QuizLevel(ConfQuizLevel confQuizLevel, int quiz_level) {
        this.confQuizLevel = confQuizLevel;
        this.level_id = confQuizLevel.level_id;
        question_count = confQuizLevel.quiz_ids.size();
        // Status follows the player's current level: with quiz_level 5, level 3 is Finished, level
        // 5 Working and level 8 Locked.
        if (quiz_level > level_id) this.quizLevelStatus = QuizLevelStatus.Finished;
        else if (quiz_level < level_id) this.quizLevelStatus = QuizLevelStatus.Locked;
        else this.quizLevelStatus = QuizLevelStatus.Working;
    }

    public void passLevel() {
        quizLevelStatus = QuizLevelStatus.Finished;
    }

    public void unlockLevel() {
        quizLevelStatus = QuizLevelStatus.Working;
    }
}
