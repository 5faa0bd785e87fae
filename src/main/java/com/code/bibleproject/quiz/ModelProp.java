package com.code.bibleproject.quiz;

import android.content.Context;
import android.support.v4.media.session.a_2;

import app.storage2.PrefUtil;

/**
 * Coin costs and rewards are fixed constants. Nothing in this class checks balances or counts
 * before subtracting.
 */
public class ModelProp {
    public static final int Eraser_Consume_Coin = 120;
    public static final int Skip_Consume_Coin = 200;
    public static final int Recovery_Consume_Coin = 100;
    public static final int AddTime_Consume_Coin = 100;
    public static final int Video_Reward_Coin = 50;
    public static final int Quiz_Reward_Coin_Fresh = 2;
    public static final int Fail_Video_Coin = 50;
    public static final int Pass_Video_Coin  = 50;

    public static void addCoin (Context context, int value) {
        int v = a_2.l(context);
        a_2.w(v + value, context);
    }

    public static void useEraser(Context context){
        int v = a_2.m(context);
        PrefUtil.saveValue(context, "fn_prop", "kn_pp_es", v - 1, 2);
    }

    public static void useAddTime(Context context){
        int v = a_2.k(context);
        PrefUtil.saveValue(context, "fn_prop", "kn_pp_at", v - 1, 2);
    }

    /**
     * No check that enough coins exist, so the caller must test the balance before spending.
     */
    public static void useCoin(Context context, int consume){
        int v = a_2.l(context);
        a_2.w(v - consume, context);
    }
}
