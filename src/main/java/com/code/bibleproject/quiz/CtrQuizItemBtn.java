package com.code.bibleproject.quiz;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.app.MainApplication;

/**
 * Wraps one answer button. bingo marks the correct answer, and erased records that the shrink
 * animation was played.
 */
public class CtrQuizItemBtn {
    Context context;
    Resources resources;

    public String answer;
    private String head;
    public boolean bingo;
    public boolean erased;

    public View view;
    private View bg_view;
    private TextView headText;
    private TextView answerText;
    QuizBtnClickAction clickAction;

    Animation btn_small_anim;

    /**
     * The view must contain the bg, head and answer children, or the setText and listener calls
     * below fail.
     */
    public CtrQuizItemBtn(View view, String head, QuizBtnClickAction clickAction) {
        this.view = view;
        this.head = head;
        this.clickAction = clickAction;
        context = view.getContext();
        resources = context.getResources();

        bg_view = view.findViewById(R.id.quiz_bg_view);
        headText = view.findViewById(R.id.btn_quiz_head);
        answerText = view.findViewById(R.id.btn_quiz_text);

        headText.setText(head);

        // Only the background child is clickable, and the callback receives this wrapper.
        bg_view.setOnClickListener(this::onBgViewClick);

        btn_small_anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.quiz_btn_small);
    }

    private void onBgViewClick(View v){
        onClickBtn();
    }

    private void onClickBtn(){
        if(clickAction != null) {
            clickAction.onClick(this);
        }
    }

    public void showBtn(){
        view.setVisibility(View.VISIBLE);
    }

    public void hideBtn(){
        view.setVisibility(View.GONE);
    }

    /**
     * Resets colours and background to the neutral look and undoes a previous erase, so the button
     * can be reused for the next question.
     */
    public void updateBtn(boolean bingo, String answer) {
        this.bingo = bingo;
        this.answer = answer;

        headText.setTextColor(resources.getColor(R.color.transparent_75_white));
        answerText.setTextColor(resources.getColor(R.color.transparent_75_white));
        bg_view.setBackgroundResource(R.drawable.cm_rect_r15_bg_5);

        answerText.setText(answer);
        MainApplication app = MainApplication.instance;

        headText.setText(head);
        if(erased) {
            erased = false;
            view.clearAnimation();
        }
    }

    public void updateClickAction(QuizBtnClickAction action){
        this.clickAction = action;
    }

    public void changeBtnBg () {
        headText.setTextColor(resources.getColor(R.color.transparent_46_black));
        answerText.setTextColor(resources.getColor(R.color.transparent_46_black));
        // Reveal colouring depends on the bingo value set by updateBtn: bg_1 if correct, bg_2
        // otherwise.
        bg_view.setBackgroundResource(bingo ? R.drawable.cm_rect_r15_bg_1 : R.drawable.cm_rect_r15_bg_2);
    }

    public void erasureBtn(){
        // The guard stops a second call from restarting the animation. updateBtn clears the flag.
        if(!erased) {
            erased = true;
            view.clearAnimation();
            btn_small_anim.reset();
            view.startAnimation(btn_small_anim);
        }
    }
}
