/*
 * Stores configuration values that arrive from a remote source in one preference file and reads
 * them back with a built-in default for each key. Values come in through four typed dispatchers
 * (boolean, long, int and String). Each dispatcher switches on the key and forwards to a per-key
 * setter, and it drops keys it does not list. Every setter writes through PrefUtil.saveValue into
 * File_Remote_Config with the key's default, and every getter reads through PrefUtil.getValue with
 * that same default and casts the result to the key's type. The setters for the AdMob and Max unit
 * array keys skip empty or unchanged input; otherwise they save and then call
 * AdUtils.refreshUnitIds. The class holds only constants, so the preference file is the only state
 * shared between writers and readers.
 */
package com.code.bibleproject.remote;

import ads.AdUtils;

import android.content.Context;
import android.text.TextUtils;

import app.storage2.PrefUtil;

public class PrefRemoteConfig {
    /**
     * Name of the preference file that each getter and setter in this class passes to PrefUtil, so
     * all remote values share one file. It is package-private, while most keys and several
     * defaults are public.
     */
    static final String File_Remote_Config = "rt_cf_f";
    /**
     * Stored as a long and routed only through setLongRemotePref. If this key is sent to
     * setIntRemotePref, it falls into that switch's default case and is discarded.
     */
    public static final String Key_Config_Request_Interval = "k_c_r_i";
    /**
     * Also a long key with a public setter, so it can be written directly as well as through
     * setLongRemotePref.
     */
    public static final String Key_Config_Request_Failed_Interval = "k_c_r_f_i";
    /**
     * 24 * 60 * 60 = 86400 seconds, one day. The product is computed in int and widened to long,
     * which is safe because 86400 is far below the int limit.
     */
    public static final long DefValue_Config_Request_Interval_Seconds = 24 * 60 * 60;
    /**
     * 60 * 60 = 3600 seconds, one hour, passed as the default by the failed-interval getter and
     * setter.
     */
    public static final long DefValue_Config_Request_Failed_Interval_Seconds = 60 * 60;

    /**
     * Cold-launch keys, all routed through setIntRemotePref and read back as int. Each string is
     * the stored entry name, so changing one makes later reads look up a different entry than
     * earlier writes used.
     */
    public static final String Key_Cold_Launch_Splash_Progress_Long_Millis = "k_c_l_s_p_l_s_v22";
    /**
     * The short variant has its own key, and the class does not check the short duration against
     * the long one when either is written.
     */
    public static final String Key_Cold_Launch_Splash_Progress_Short_Millis = "k_c_l_s_p_s_s_v22";
    /**
     * Delay in seconds, written as any int with no lower bound.
     */
    public static final String Key_Cold_Launch_Show_AD_Delay_Seconds = "k_c_l_s_a_d_s_v22";
    /**
     * Stored like the delay key, as a plain int in seconds.
     */
    public static final String Key_Cold_Launch_AD_Switch_Seconds = "k_c_l_s_a_s_s_v22";
    /**
     * Option stored as a plain int with no range check, so any int the remote side sends is kept
     * as is.
     */
    public static final String Key_Cold_Launch_AD_Option = "k_c_l_a_o_v22";
    /**
     * 6 * 1000 = 6000 ms. The cold-launch defaults are package-private ints, so code outside this
     * package reaches them only through the getters.
     */
    static final int DefValue_Cold_Launch_Splash_Progress_Long_Millis = 6 * 1000;
    /**
     * 2 * 1000 = 2000 ms, a third of the long default.
     */
    static final int DefValue_Cold_Launch_Splash_Progress_Short_Millis = 2 * 1000;
    /**
     * 10 * 60 = 600 seconds, ten minutes.
     */
    static final int DefValue_Cold_Launch_Show_AD_Delay_Seconds = 10 * 60;
    /**
     * Integer.MAX_VALUE is 2147483647 seconds, about 68 years. The same largest-int default recurs
     * for many delay keys below.
     */
    static final int DefValue_Cold_Launch_AD_Switch_Seconds = Integer.MAX_VALUE;
    /**
     * Default option 1, the same as the hot-launch option default.
     */
    static final int DefValue_Cold_Launch_AD_Option = 1;

    /**
     * The hot-launch keys mirror the cold-launch set one for one under their own stored names, so
     * the two launch kinds are written and read independently.
     */
    public static final String Key_Hot_Launch_Splash_Progress_Long_Millis = "k_h_l_s_p_l_s_v22";
    public static final String Key_Hot_Launch_Splash_Progress_Short_Millis = "k_h_l_s_p_s_s_v22";
    public static final String Key_Hot_Launch_Show_AD_Delay_Seconds = "k_h_l_s_a_d_s_v22";
    public static final String Key_Hot_Launch_AD_Switch_Seconds = "k_h_l_s_a_s_s_v22";
    public static final String Key_Hot_Launch_AD_Option = "k_h_l_a_o_v22";
    /**
     * The hot-launch splash defaults are half of the cold ones: 3000 ms against 6000 ms for the
     * long duration, and 1000 ms against 2000 ms for the short one.
     */
    static final int DefValue_Hot_Launch_Splash_Progress_Long_Millis = 3 * 1000;
    static final int DefValue_Hot_Launch_Splash_Progress_Short_Millis = 1 * 1000;
    /**
     * The same 600-second default as the cold-launch delay.
     */
    static final int DefValue_Hot_Launch_Show_AD_Delay_Seconds = 10 * 60;
    /**
     * The largest-int default again, matching the cold-launch switch key.
     */
    static final int DefValue_Hot_Launch_AD_Switch_Seconds = Integer.MAX_VALUE;
    static final int DefValue_Hot_Launch_AD_Option = 1;

    /**
     * Routed through setBooleanRemotePref. It reads as true unless the remote side writes false.
     */
    public static final String Key_Splash_Progress_Enable = "k_s_p_e";
    static final boolean DefValue_Splash_Progress_Enable = true;
    /**
     * Unlike the cold and hot launch millis keys above, these splash progress durations are longs,
     * so they must arrive through setLongRemotePref to be stored.
     */
    public static final String Key_Splash_Progress_Cold_Login_Millis = "k_s_p_c_l_s";
    /**
     * 6 * 1000 = 6000 ms, promoted to long at assignment.
     */
    static final long DefValue_Splash_Progress_Cold_Login_Millis = 6 * 1000;
    public static final String Key_Splash_Progress_Cold_Head_Millis = "k_s_p_c_h_s";
    /**
     * 2 * 1000 = 2000 ms.
     */
    static final long DefValue_Splash_Progress_Cold_Head_Millis = 2 * 1000;
    public static final String Key_Splash_Progress_Cold_Tail_Millis = "k_s_p_c_t_s";
    /**
     * 1 / 3f is float division, about 0.3333. So 0.3333 * 2 * 1000 + 1 ≈ 667.67, and the cast to
     * long truncates this to 667 ms. With integer 1 / 3 the product would be 0, and the default
     * would be 1 ms.
     */
    static final long DefValue_Splash_Progress_Cold_Tail_Millis = (long) ((1 / 3f) * 2 * 1000 + 1);
    public static final String Key_Splash_Progress_VIP_Cold_Login_Millis = "k_s_p_v_c_l_s";
    /**
     * The VIP cold default and both hot login defaults below are 3000 ms, half of the 6000 ms cold
     * login default.
     */
    static final long DefValue_Splash_Progress_VIP_Cold_Login_Millis = 3 * 1000;
    public static final String Key_Splash_Progress_Hot_Login_Millis = "k_s_p_l_s";
    static final long DefValue_Splash_Progress_Hot_Login_Millis = 3 * 1000;
    public static final String Key_Splash_Progress_VIP_Hot_Login_Millis = "k_s_p_v_l_s";
    static final long DefValue_Splash_Progress_VIP_Hot_Login_Millis = 3 * 1000;

    /**
     * Kept as an int rather than a boolean, with default 0, and routed through setIntRemotePref. A
     * boolean sent to setBooleanRemotePref under this key is discarded.
     */
    public static final String Key_Enable_Report_BAD_OIAD = "k_e_r_b_o_v22";
    static final int DefValue_Enable_Report_BAD_OIAD = 0;

    /**
     * Defaults to 0 seconds. It is the only delay key here whose default is zero.
     */
    public static final String Key_Daily_Notify_Delay_Seconds = "v16_d_n_d_s";
    public static final int DefValue_Daily_Notify_Delay_Seconds = 0;
    public static final String Key_Screen_Notify_CD_Seconds = "s_n_c";
    /**
     * 30 * 60 = 1800 seconds, thirty minutes.
     */
    public static final int DefValue_Screen_Notify_CD_Seconds = 30 * 60;

    /**
     * Six per-screen delay keys share the largest-int default. Each has a private setter reached
     * only through setIntRemotePref, and a public getter.
     */
    public static final String Key_Show_Back_IAD_Read_Delay_Second = "s_b_i_rd_dl_sec";
    public static final int DefValue_Show_Back_IAD_Read_Delay_Second = Integer.MAX_VALUE;
    public static final String Key_Show_Back_IAD_Devotion_Delay_Second = "s_b_i_dn_dl_sec";
    public static final int DefValue_Show_Back_IAD_Devotion_Delay_Second = Integer.MAX_VALUE;
    public static final String Key_Show_Back_IAD_VerseShare_Delay_Second = "s_b_i_vs_dl_sec";
    public static final int DefValue_Show_Back_IAD_VerseShare_Delay_Second = Integer.MAX_VALUE;
    public static final String Key_Show_Back_IAD_Plan_Delay_Second = "s_b_i_pn_dl_sec";
    public static final int DefValue_Show_Back_IAD_Plan_Delay_Second = Integer.MAX_VALUE;
    public static final String Key_Show_Back_IAD_MNPrayer_Delay_Second = "s_b_i_mn_dl_sec";
    public static final int DefValue_Show_Back_IAD_MNPrayer_Delay_Second = Integer.MAX_VALUE;
    public static final String Key_Show_Back_IAD_FreePrayer_Delay_Second = "s_b_i_fp_dl_sec";
    public static final int DefValue_Show_Back_IAD_FreePrayer_Delay_Second = Integer.MAX_VALUE;


    /**
     * Boolean defaulting to false. Its setter is public, so it can be written directly or through
     * setBooleanRemotePref.
     */
    public static final String Key_Is_Manually_Create_Bible_DB = "k_m_c_b";
    public static final boolean DefValue_Is_Manually_Create_Bible_DB = false;

    /**
     * Twelve notification flags, each with a private setter called only from setBooleanRemotePref
     * and a public getter. All default to true except Quiz, FreePrayer and FixedFreePrayer, which
     * default to false.
     */
    public static final String Key_Force_MN_Notification_Enter_Splash = "f_mn_n_e_s";
    public static final boolean DefValue_Force_MN_Notification_Enter_Splash = true;
    public static final String Key_Force_FixedMN_Notification_Enter_Splash = "f_fmn_n_e_s";
    public static final boolean DefValue_Force_FixedMN_Notification_Enter_Splash = true;
    public static final String Key_Force_MoodRecord_Notification_Enter_Splash = "f_mr_n_e_s";
    public static final boolean DefValue_Force_MoodRecord_Notification_Enter_Splash = true;
    public static final String Key_Force_Devotion_Notification_Enter_Splash = "f_dv_n_e_s";
    public static final boolean DefValue_Force_Devotion_Notification_Enter_Splash = true;
    public static final String Key_Force_Chat_Notification_Enter_Splash = "f_ch_n_e_s";
    public static final boolean DefValue_Force_Chat_Notification_Enter_Splash = true;
    public static final String Key_Force_Plan_Notification_Enter_Splash = "f_p_n_e_s";
    public static final boolean DefValue_Force_Plan_Notification_Enter_Splash = true;
    public static final String Key_Force_Quiz_Notification_Enter_Splash = "f_qz_n_e_s";
    /**
     * One of the three notification flags that default to false.
     */
    public static final boolean DefValue_Force_Quiz_Notification_Enter_Splash = false;
    public static final String Key_Force_FixedQuiz_Notification_Enter_Splash = "f_fq_n_e_s";
    public static final boolean DefValue_Force_FixedQuiz_Notification_Enter_Splash = true;
    public static final String Key_Force_FreePrayer_Notification_Enter_Splash = "f_fp_n_e_s";
    public static final boolean DefValue_Force_FreePrayer_Notification_Enter_Splash = false;
    public static final String Key_Force_FixedFreePrayer_Notification_Enter_Splash = "f_ffp_n_e_s";
    public static final boolean DefValue_Force_FixedFreePrayer_Notification_Enter_Splash = false;
    public static final String Key_Force_RecommendVerse_Notification_Enter_Splash = "f_rv_n_e_s";
    public static final boolean DefValue_Force_RecommendVerse_Notification_Enter_Splash = true;
    public static final String Key_Force_FixedRead_Notification_Enter_Splash = "f_fr_n_e_s";
    public static final boolean DefValue_Force_FixedRead_Notification_Enter_Splash = true;


    /**
     * Cooldown defaults in seconds: 20 for the global IAD key, 60 for OAD, 20 for OIAD and 15 for
     * the quiz key. The three global setters are public; the quiz setter is private.
     */
    public static final String Key_Global_IAD_CD_Second = "k_glb_i_cd_sec_v22";
    public static final int DefValue_Global_IAD_CD_Second = 20;
    public static final String Key_Global_OAD_CD_Second = "k_glb_o_cd_sec_v22";
    public static final int DefValue_Global_OAD_CD_Second = 60;
    public static final String Key_Global_OIAD_CD_Second = "k_glb_oi_cd_sec_v20";
    public static final int DefValue_Global_OIAD_CD_Second = 20;
    public static final String Key_Quiz_IAD_CD_Second = "qz_i_cd_sec";
    public static final int DefValue_Quiz_IAD_CD_Second = 15;

    /**
     * Nine placement delay keys. All their defaults below are Integer.MAX_VALUE, and each key has
     * a public setter and getter pair plus a case in setIntRemotePref.
     */
    public static final String Key_NAD_Delay_Seconds_Today_Top = "kndls_td_tp";
    public static final String Key_NAD_Delay_Seconds_Today_Bot = "kndls_td_bt";
    public static final String Key_NAD_Delay_Seconds_Bible_Result = "kndls_bb_rt";
    public static final String Key_NAD_Delay_Seconds_Bible_Bot = "kndls_bb_bt";
    public static final String Key_NAD_Delay_Seconds_Classic_Story_Bot = "st_cs_bt";
    public static final String Key_NAD_Delay_Seconds_Normal_Story_Bot = "kndls_ns_bt";
    public static final String Key_NAD_Delay_Seconds_Prayer_Bot = "kndls_pr_bt";
    public static final String Key_NAD_Delay_Seconds_Devotion_Bot = "kndls_dv_bt";
    public static final String Key_NAD_Delay_Seconds_Plan_Result = "kndls_pl_rt";
    /**
     * The defaults follow the same order as the keys above. Each setter and getter pairs a key
     * with the default of the same suffix.
     */
    public static final int DefValue_NAD_Delay_Seconds_Today_Top = Integer.MAX_VALUE;
    public static final int DefValue_NAD_Delay_Seconds_Today_Bot = Integer.MAX_VALUE;
    public static final int DefValue_NAD_Delay_Seconds_Bible_Result = Integer.MAX_VALUE;
    public static final int DefValue_NAD_Delay_Seconds_Bible_Bot = Integer.MAX_VALUE;
    public static final int DefValue_NAD_Delay_Seconds_Classic_Story_Bot = Integer.MAX_VALUE;
    public static final int DefValue_NAD_Delay_Seconds_Normal_Story_Bot = Integer.MAX_VALUE;
    public static final int DefValue_NAD_Delay_Seconds_Prayer_Bot = Integer.MAX_VALUE;
    public static final int DefValue_NAD_Delay_Seconds_Devotion_Bot = Integer.MAX_VALUE;
    public static final int DefValue_NAD_Delay_Seconds_Plan_Result = Integer.MAX_VALUE;

    /**
     * Two Drown keys, also routed through setIntRemotePref, with the largest-int default.
     */
    public static final String Key_NAD_Drown_Seconds_Prayer_Top = "kndns_pr_tp";
    public static final String Key_NAD_Drown_Seconds_Devotion_Top = "kndns_dv_tp";
    public static final int DefValue_NAD_Drown_Seconds_Prayer_Top = Integer.MAX_VALUE;
    public static final int DefValue_NAD_Drown_Seconds_Devotion_Top = Integer.MAX_VALUE;

    public static final String Key_Lv_Dot_Limit_Hour = "k_lv_dt_lm_h_v16";
    /**
     * 1440 hours is 60 days.
     */
    public static final int DefValue_Lv_Dot_Limit_Hour = 1440;
    public static final String Key_Chat_Red_Dot_CD_Hours = "c_r_d_c_h";
    /**
     * 5 hours, stored as an int count of hours.
     */
    public static final int DefValue_Chat_Red_Dot_CD_Hours = 5;


    public static final String Key_IAD_Loading_Interval_Millis = "i_l_i_m_v4";
    /**
     * 1000 ms, one second. It is stored as a long and routed through setLongRemotePref, while the
     * hours key below is an int routed through setIntRemotePref.
     */
    public static final long DefValue_IAD_Loading_Interval_Millis = 1000;
    public static final String Key_Ignore_IAD_Loading_Hours = "i_i_l_h_v4";
    /**
     * 48 hours, two days.
     */
    public static final int DefValue_Ignore_IAD_Loading_Hours = 48;

    public static final String Key_Launch_IAD_Max_Hide_Seconds = "l_i_m_h_s";
    /**
     * Largest-int default in seconds. The private setter stores its int argument under this key
     * with no unit conversion.
     */
    public static final int DefValue_Launch_IAD_Max_Hide_Seconds = Integer.MAX_VALUE;

    public static final String Key_Pop_Apply_Notify_Interval_Seconds = "k_p_a_n_i_s";
    /**
     * 60 * 60 * 8 = 28800 seconds, eight hours. The quit variant below uses the same default but
     * its own key.
     */
    public static final int DefValue_Pop_Apply_Notify_Interval_Seconds = 60 * 60 * 8;
    public static final String Key_Quit_Pop_Apply_Notify_Interval_Seconds = "k_q_p_a_n_i_s";
    public static final int DefValue_Quit_Pop_Apply_Notify_Interval_Seconds = 60 * 60 * 8;

    public static final String Key_Use_Float_Window_Notification = "u_f_w_n";
    /**
     * Both float window flags default to true and have private setters reached only through
     * setBooleanRemotePref.
     */
    public static final boolean DefValue_Use_Float_Window_Notification = true;
    public static final String Key_Apply_Float_Window_Permission = "a_f_w_p";
    public static final boolean DefValue_Apply_Float_Window_Permission = true;

    public static final String Key_Enable_Content_Mapping_Native = "k_e_c_m_n";
    /**
     * Defaults to false. Its setter and getter are both public.
     */
    public static final boolean DefValue_Enable_Content_Mapping_Native = false;


    /**
     * Ad Unit Définition.
     * Interstitial AD.
     * Open AD.
     * Rewarded AD.
     * Banner AD.
     * Native AD.
     */
    public static final String Key_AdMob_IAD_Unit_Array = "k_am_ii_u_a";
    /**
     * Each ad kind has an AdMob key and a Max key. The array setters refresh unit ids only when
     * the stored value actually changes.
     */
    public static final String Key_Max_IAD_Unit_Array = "k_mx_ii_u_a";
    /**
     * setAdMobIADUnitArray skips null and empty input, so the value stored under this key can only
     * move from this default to another non-empty string.
     */
    public static final String DefValue_AdMob_IAD_Unit_Array = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String DefValue_Max_IAD_Unit_Array = "YOUR_MAX_INTERSTITIAL_UNIT_ID";


    /**
     * The OAD setters pass 1 as the first argument to AdUtils.refreshUnitIds: true for the AdMob
     * key, false for the Max key.
     */
    public static final String Key_AdMob_OAD_Unit_Array = "k_am_oo_u_a";
    public static final String Key_Max_OAD_Unit_Array = "k_mx_oo_u_a";
    public static final String DefValue_AdMob_OAD_Unit_Array = "YOUR_ADMOB_OPEN_UNIT_ID";
    public static final String DefValue_Max_OAD_Unit_Array = "YOUR_MAX_OPEN_UNIT_ID";


    /**
     * The RAD setters pass 5 to AdUtils.refreshUnitIds, with the same true/false split between
     * AdMob and Max.
     */
    public static final String Key_AdMob_RAD_Unit_Array = "k_am_rr_u_a";
    public static final String Key_Max_RAD_Unit_Array = "k_mx_rr_u_a";
    public static final String DefValue_AdMob_RAD_Unit_Array = "YOUR_ADMOB_REWARDED_UNIT_ID";
    public static final String DefValue_Max_RAD_Unit_Array = "YOUR_MAX_REWARDED_UNIT_ID";


    /**
     * These two keys lack the _Array suffix. Their setters skip the empty check, the equality
     * check and the refresh call that the array setters perform.
     */
    public static final String Key_AdMob_BAD_Unit = "k_am_bb_u";
    public static final String Key_Max_BAD_Unit = "k_mx_bb_u";
    public static final String DefValue_AdMob_BAD_Unit = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String DefValue_Max_BAD_Unit = "YOUR_MAX_BANNER_UNIT_ID";


    /**
     * The NAD setters pass 3 to AdUtils.refreshUnitIds, again true for AdMob and false for Max.
     */
    public static final String Key_AdMob_NAD_Unit_Array = "k_am_nn_u_a";
    public static final String Key_Max_NAD_Unit_Array = "k_mx_nn_u_a";
    public static final String DefValue_AdMob_NAD_Unit_Array = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static final String DefValue_Max_NAD_Unit_Array = "YOUR_MAX_NATIVE_UNIT_ID";


    /**
     * Both native limit flags default to true and have private setters reached only through
     * setBooleanRemotePref.
     */
    public static final String Key_Meta_Native_Limit = "m_n_l";
    public static final boolean DefValue_Meta_Native_Limit = true;
    public static final String Key_AdMob_Native_Limit = "a_n_l";
    public static final boolean DefValue_AdMob_Native_Limit = true;
    public static final String Key_Aim_IAD_Loading_Networks = "a_i_l_n_v4";
    /**
     * Written by a private setter with no emptiness or equality check, so a remote String value
     * replaces whatever is stored.
     */
    public static final String DefValue_Aim_IAD_Loading_Networks = "";


    public static final String Key_First_Day_Chat_Limit_Count = "k_f_d_c_l_c";
    /**
     * Default 5. Despite the shorter name, it pairs with Key_First_Day_Chat_Limit_Count;
     * DefValue_Limit_Count below belongs to Key_Chat_Limit_Count.
     */
    public static final int DefValue_First_Day_Limit_Count = 5;
    public static final String Key_Chat_Limit_Count = "c_l_c";
    /**
     * Default 2, used by both the chat limit setter and its getter.
     */
    public static final int DefValue_Limit_Count = 2;
    public static final String Key_Share_Give_Chat_Count = "k_s_g_c";
    /**
     * Default 3.
     */
    public static final int DefValue_Share_Give_Chat_Count = 3;


    public static final String Key_Overlay_Pop_Show_Frequency = "o_p_s_f";
    /**
     * Default 7, stored as a plain int with no range check.
     */
    public static final int DefValue_Overlay_Pop_Show_Frequency = 7;

    /**
     * Default 0. Its key follows below, and both are written and read only as int.
     */
    public static final int DefValue_Mediation_Id = 0;

    public static final String Key_Mediation_Id = "m_i";



    /**
     * Dispatcher for boolean remote values. It switches on the key string and forwards to the
     * matching setter. Keys not listed, including the int, long and String keys, reach default and
     * are discarded without error. A null key throws NullPointerException, as Java's switch on a
     * String does.
     */
    public static void setBooleanRemotePref(Context context, String key, boolean value) {
        switch (key) {
            case Key_Splash_Progress_Enable:
                setSplashProgressEnable(context, value);
                break;

            // This key and the content mapping key reach public setters. The other boolean cases
            // call private setters, so this switch is their only write path.
            case Key_Is_Manually_Create_Bible_DB:
                setIsManuallyCreateBibleDatabase(context, value);
                break;

            case Key_Enable_Content_Mapping_Native:
                setEnable_Content_Mapping_Native(context, value);
                break;

            case Key_Meta_Native_Limit:
                setMetaNativeLimit(context, value);
                break;

            case Key_AdMob_Native_Limit:
                setAdMobNativeLimit(context, value);
                break;

            case Key_Use_Float_Window_Notification:
                setUseFloatWindowNotification(context, value);
                break;

            case Key_Apply_Float_Window_Permission:
                setApplyFloatWindowPermission(context, value);
                break;


            // Each notification case forwards to its own private setter. A new flag therefore
            // needs a setter, a getter and a case here, or remote values for it are discarded.
            case Key_Force_MN_Notification_Enter_Splash:
                setForceMNNotificationEnterSplash(context, value);
                break;
            case Key_Force_FixedMN_Notification_Enter_Splash:
                setForceFixedMNNotificationEnterSplash(context, value);
                break;
            case Key_Force_MoodRecord_Notification_Enter_Splash:
                setForceMoodRecordNotificationEnterSplash(context, value);
                break;

            case Key_Force_Devotion_Notification_Enter_Splash:
                setForceDevotionNotificationEnterSplash(context, value);
                break;

            case Key_Force_Chat_Notification_Enter_Splash:
                setForceChatNotificationEnterSplash(context, value);
                break;

            case Key_Force_Plan_Notification_Enter_Splash:
                setForcePlanNotificationEnterSplash(context, value);
                break;

            case Key_Force_Quiz_Notification_Enter_Splash:
                setForceQuizNotificationEnterSplash(context, value);
                break;
            case Key_Force_FixedQuiz_Notification_Enter_Splash:
                setForceFixedQuizNotificationEnterSplash(context, value);
                break;
            case Key_Force_FreePrayer_Notification_Enter_Splash:
                setForceFreePrayerNotificationEnterSplash(context, value);
                break;
            case Key_Force_FixedFreePrayer_Notification_Enter_Splash:
                setForceFixedFreePrayerNotificationEnterSplash(context, value);
                break;
            case Key_Force_RecommendVerse_Notification_Enter_Splash:
                setForceRecommendVerseNotificationEnterSplash(context, value);
                break;
            case Key_Force_FixedRead_Notification_Enter_Splash:
                setForceFixedReadNotificationEnterSplash(context, value);
                break;

            // A misspelled key, or one sent to the wrong typed dispatcher, leaves the stored value
            // untouched.
            default:
                break;
        }
    }




    /**
     * Dispatcher for long-valued keys: the splash progress millis, the loading interval and both
     * config request intervals. The cold and hot launch millis keys are ints and would be
     * discarded if sent here.
     */
    public static void setLongRemotePref(Context context, String key, long value) {

        switch (key) {

            case Key_Splash_Progress_Cold_Login_Millis:
                setSplashProgressColdLoginMillis(context, value);
                break;
            case Key_Splash_Progress_Cold_Head_Millis:
                setSplashProgressColdHeadMillis(context, value);
                break;
            case Key_Splash_Progress_Cold_Tail_Millis:
                setSplashProgressColdTailMillis(context, value);
                break;
            case Key_Splash_Progress_VIP_Cold_Login_Millis:
                setSplashProgressVIPColdLoginMillis(context, value);
                break;
            case Key_Splash_Progress_Hot_Login_Millis:
                setSplashProgressHotLoginMillis(context, value);
                break;
            case Key_Splash_Progress_VIP_Hot_Login_Millis:
                setSplashProgressVIPHotLoginMillis(context, value);
                break;
            case Key_IAD_Loading_Interval_Millis:
                setIADLoadingIntervalMillis(context, value);
                break;
            // The two config interval setters are public, so these values can be written here or
            // directly.
            case Key_Config_Request_Interval:
                setConfigRequestIntervalSeconds(context, value);
                break;
            case Key_Config_Request_Failed_Interval:
                setConfigRequestFailedIntervalSeconds(context, value);
                break;

            // Unlisted keys are dropped, and a null key throws NullPointerException from the
            // String switch.
            default:
                break;
        }
    }

    /**
     * Dispatcher for String keys. The eight unit array keys route to setters that skip empty or
     * unchanged input and then refresh unit ids. The two BAD unit keys and the networks key are
     * stored as given.
     */
    public static void setStringRemotePref(Context context, String key, String value) {
        switch (key) {
            case Key_AdMob_IAD_Unit_Array:
                setAdMobIADUnitArray(context, value);
                break;
            case Key_Max_IAD_Unit_Array:
                setMaxIADUnitArray(context, value);
                break;
            case Key_AdMob_OAD_Unit_Array:
                setAdMobOADUnitArray(context, value);
                break;
            case Key_Max_OAD_Unit_Array:
                setMaxOADUnitArray(context, value);
                break;
            case Key_AdMob_RAD_Unit_Array:
                setAdMobRADUnitArray(context, value);
                break;
            case Key_Max_RAD_Unit_Array:
                setMaxRADUnitArray(context, value);
                break;
            case Key_AdMob_BAD_Unit:
                setAdMobBADUnit(context, value);
                break;
            case Key_Max_BAD_Unit:
                setMaxBADUnit(context, value);
                break;
            case Key_AdMob_NAD_Unit_Array:
                setAdMobNADUnitArray(context, value);
                break;
            case Key_Max_NAD_Unit_Array:
                setMaxNADUnitArray(context, value);
                break;
            case Key_Aim_IAD_Loading_Networks:
                setAimIADLoadingNetworks(context, value);
                break;

            // Unlisted keys are discarded without a write.
            default:
                break;
        }
    }



    /**
     * Private; setBooleanRemotePref is its only caller.
     */
    private static void setSplashProgressEnable(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Splash_Progress_Enable, value, DefValue_Splash_Progress_Enable);
    }

    /**
     * Casts the Object returned by PrefUtil.getValue to boolean, so the entry must come back as a
     * Boolean. Any other stored type under this key makes the cast throw ClassCastException.
     */
    public static boolean getSplashProgressEnable(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config, Key_Splash_Progress_Enable, DefValue_Splash_Progress_Enable);
    }

    /**
     * Private and reached only from setLongRemotePref. The getter's cast to long needs a Long back
     * from PrefUtil.getValue.
     */
    private static void setSplashProgressColdLoginMillis(Context context, long value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Splash_Progress_Cold_Login_Millis, value, DefValue_Splash_Progress_Cold_Login_Millis);
    }

    /**
     * Passes 6000 ms as the default.
     */
    public static long getSplashProgressColdLoginMillis(Context context) {
        return (long) PrefUtil.getValue(context, File_Remote_Config, Key_Splash_Progress_Cold_Login_Millis, DefValue_Splash_Progress_Cold_Login_Millis);
    }

    private static void setSplashProgressColdHeadMillis(Context context, long value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Splash_Progress_Cold_Head_Millis, value, DefValue_Splash_Progress_Cold_Head_Millis);
    }

    /**
     * Passes 2000 ms as the default.
     */
    public static long getSplashProgressColdHeadMillis(Context context) {
        return (long) PrefUtil.getValue(context, File_Remote_Config, Key_Splash_Progress_Cold_Head_Millis, DefValue_Splash_Progress_Cold_Head_Millis);
    }

    private static void setSplashProgressColdTailMillis(Context context, long value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Splash_Progress_Cold_Tail_Millis, value, DefValue_Splash_Progress_Cold_Tail_Millis);
    }

    /**
     * Passes 667 ms as the default, the truncated float result traced at its constant.
     */
    public static long getSplashProgressColdTailMillis(Context context) {
        return (long) PrefUtil.getValue(context, File_Remote_Config, Key_Splash_Progress_Cold_Tail_Millis, DefValue_Splash_Progress_Cold_Tail_Millis);
    }

    private static void setSplashProgressVIPColdLoginMillis(Context context, long value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Splash_Progress_VIP_Cold_Login_Millis, value, DefValue_Splash_Progress_VIP_Cold_Login_Millis);
    }

    /**
     * Passes 3000 ms as the default, as do both hot login getters below.
     */
    public static long getSplashProgressVIPColdLoginMillis(Context context) {
        return (long) PrefUtil.getValue(context, File_Remote_Config, Key_Splash_Progress_VIP_Cold_Login_Millis, DefValue_Splash_Progress_VIP_Cold_Login_Millis);
    }

    private static void setSplashProgressHotLoginMillis(Context context, long value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Splash_Progress_Hot_Login_Millis, value, DefValue_Splash_Progress_Hot_Login_Millis);
    }

    public static long getSplashProgressHotLoginMillis(Context context) {
        return (long) PrefUtil.getValue(context, File_Remote_Config, Key_Splash_Progress_Hot_Login_Millis, DefValue_Splash_Progress_Hot_Login_Millis);
    }

    private static void setSplashProgressVIPHotLoginMillis(Context context, long value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Splash_Progress_VIP_Hot_Login_Millis, value, DefValue_Splash_Progress_VIP_Hot_Login_Millis);
    }

    public static long getSplashProgressVIPHotLoginMillis(Context context) {
        return (long) PrefUtil.getValue(context, File_Remote_Config, Key_Splash_Progress_VIP_Hot_Login_Millis, DefValue_Splash_Progress_VIP_Hot_Login_Millis);
    }

    /**
     * Dispatcher for int keys, the largest of the four. It covers launch timing, cooldowns,
     * delays, counts, hours, the mediation id and the report flag. As in the other dispatchers, a
     * key absent from the cases is discarded, and a null key throws.
     */
    public static void setIntRemotePref(Context context, String key, int value) {
        switch (key) {
            case Key_Daily_Notify_Delay_Seconds:
                setDailyNotifyDelaySeconds(context, value);
                break;

            case Key_Screen_Notify_CD_Seconds:
                setScreenNotifyCDSeconds(context, value);
                break;

            case Key_Pop_Apply_Notify_Interval_Seconds:
                setPopApplyNotifyIntervalSeconds(context, value);
                break;
            case Key_Quit_Pop_Apply_Notify_Interval_Seconds:
                setQuitPopApplyNotifyIntervalSeconds(context, value);
                break;


            // The cold and hot launch cases call public setters, which store values as given, with
            // no check that the long duration exceeds the short one.
            case Key_Cold_Launch_Splash_Progress_Long_Millis:
                setColdLaunchSplashProgressLongMills(context, value);
                break;
            case Key_Cold_Launch_Splash_Progress_Short_Millis:
                setColdLaunchSplashProgressShortMills(context, value);
                break;
            case Key_Cold_Launch_Show_AD_Delay_Seconds:
                setColdLaunchShowADDelaySeconds(context, value);
                break;
            case Key_Cold_Launch_AD_Switch_Seconds:
                setColdLaunchADSwitchSeconds(context, value);
                break;
            case Key_Cold_Launch_AD_Option:
                setColdLaunchADOption(context, value);
                break;


            case Key_Hot_Launch_Splash_Progress_Long_Millis:
                setHotLaunchSplashProgressLongMills(context, value);
                break;
            case Key_Hot_Launch_Splash_Progress_Short_Millis:
                setHotLaunchSplashProgressShortMills(context, value);
                break;
            case Key_Hot_Launch_Show_AD_Delay_Seconds:
                setHotLaunchShowADDelaySeconds(context, value);
                break;
            case Key_Hot_Launch_AD_Switch_Seconds:
                setHotLaunchADSwitchSeconds(context, value);
                break;
            case Key_Hot_Launch_AD_Option:
                setHotLaunchADOption(context, value);
                break;

            // Cooldowns go in as seconds with no lower bound, so 0 or a negative number is stored
            // unchanged.
            case Key_Global_IAD_CD_Second:
                setGlobal_IAD_CD_Second(context, value);
                break;
            case Key_Global_OAD_CD_Second:
                setGlobal_OAD_CD_Second(context, value);
                break;
            case Key_Global_OIAD_CD_Second:
                setGlobal_OIAD_CD_Second(context, value);
                break;
            case Key_Quiz_IAD_CD_Second:
                setQuizIADCDSecond(context, value);
                break;

            case Key_Enable_Report_BAD_OIAD:
                setEnableReportBADOIAD(context, value);
                break;

            // The nine NAD delay cases and the two Drown cases below each call a public setter
            // that takes seconds.
            case Key_NAD_Delay_Seconds_Today_Top:
                setNAD_Delay_Seconds_Today_Top(context, value);
                break;
            case Key_NAD_Delay_Seconds_Today_Bot:
                setNAD_Delay_Seconds_Today_Bot(context, value);
                break;
            case Key_NAD_Delay_Seconds_Bible_Result:
                setNAD_Delay_Seconds_Bible_Result(context, value);
                break;
            case Key_NAD_Delay_Seconds_Bible_Bot:
                setNAD_Delay_Seconds_Bible_Bot(context, value);
                break;
            case Key_NAD_Delay_Seconds_Normal_Story_Bot:
                setNAD_Delay_Seconds_Normal_Story_Bot(context, value);
                break;
            case Key_NAD_Delay_Seconds_Classic_Story_Bot:
                setNAD_Delay_Seconds_Classic_Story_Bot(context, value);
                break;
            case Key_NAD_Delay_Seconds_Prayer_Bot:
                setNAD_Delay_Seconds_Prayer_Bot(context, value);
                break;
            case Key_NAD_Delay_Seconds_Devotion_Bot:
                setNAD_Delay_Seconds_Devotion_Bot(context, value);
                break;
            case Key_NAD_Delay_Seconds_Plan_Result:
                setNAD_Delay_Seconds_Plan_Result(context, value);
                break;
            case Key_Lv_Dot_Limit_Hour:
                setLvDotLimitHour(context, value);
                break;
            case Key_Chat_Red_Dot_CD_Hours:
                setChatRedDotCDHours(context, value);
                break;
            case Key_Ignore_IAD_Loading_Hours:
                setIgnoreIADLoadingHours(context, value);
                break;
            case Key_Launch_IAD_Max_Hide_Seconds:
                setLaunchIADMaxHideSeconds(context, value);
                break;
            // The first-day chat limit and the mediation id reach private setters, so this switch
            // is their only write path.
            case Key_First_Day_Chat_Limit_Count:
                setFirstDayLimitCount(context, value);
                break;
            case Key_Mediation_Id:
                setMediationId(context, value);
                break;
            case Key_Overlay_Pop_Show_Frequency:
                setOverlayPopShowFrequency(context, value);
                break;
            case Key_NAD_Drown_Seconds_Prayer_Top:
                setNAD_Drown_Seconds_Prayer_Top(context, value);
                break;
            case Key_NAD_Drown_Seconds_Devotion_Top:
                setNAD_Drown_Seconds_Devotion_Top(context, value);
                break;

            case Key_Chat_Limit_Count:
                setChatLimitCount(context, value);
                break;
            case Key_Share_Give_Chat_Count:
                setShareGiveChatCount(context, value);
                break;

            // The six show-back cases all call private setters.
            case Key_Show_Back_IAD_Read_Delay_Second:
                setShowBackIADRead(context, value);
                break;
            case Key_Show_Back_IAD_Devotion_Delay_Second:
                setShowBackIADDevotion(context, value);
                break;
            case Key_Show_Back_IAD_VerseShare_Delay_Second:
                setShowBackIADVerseShare(context, value);
                break;
            case Key_Show_Back_IAD_Plan_Delay_Second:
                setShowBackIADPlan(context, value);
                break;
            case Key_Show_Back_IAD_MNPrayer_Delay_Second:
                setShowBackIADMNPrayer(context, value);
                break;
            case Key_Show_Back_IAD_FreePrayer_Delay_Second:
                setShowBackIADFreePrayer(context, value);
                break;

            default:
                break;
        }
    }

    /**
     * Public setter that is also reachable through setBooleanRemotePref. Both paths write the same
     * key with the false default.
     */
    public static void setIsManuallyCreateBibleDatabase(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Is_Manually_Create_Bible_DB,
                value, DefValue_Is_Manually_Create_Bible_DB);
    }

    /**
     * The cast needs a Boolean from PrefUtil.getValue; false is passed as the default.
     */
    public static boolean getIsManuallyCreateBibleDatabase(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config, Key_Is_Manually_Create_Bible_DB,
                DefValue_Is_Manually_Create_Bible_DB);
    }

    /**
     * Takes seconds as a long; setLongRemotePref calls it for Key_Config_Request_Interval.
     */
    public static void setConfigRequestIntervalSeconds(Context context, long value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Config_Request_Interval, value,
                DefValue_Config_Request_Interval_Seconds);
    }

    /**
     * Passes 86400 seconds as the default.
     */
    public static long getConfigRequestIntervalSeconds(Context context) {
        return (long) PrefUtil.getValue(context, File_Remote_Config, Key_Config_Request_Interval,
                DefValue_Config_Request_Interval_Seconds);
    }

    public static void setConfigRequestFailedIntervalSeconds(Context context, long value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Config_Request_Failed_Interval, value,
                DefValue_Config_Request_Failed_Interval_Seconds);
    }

    /**
     * Passes 3600 seconds as the default.
     */
    public static long getConfigRequestFailedIntervalSeconds(Context context) {
        return (long) PrefUtil.getValue(context, File_Remote_Config, Key_Config_Request_Failed_Interval,
                DefValue_Config_Request_Failed_Interval_Seconds);
    }

    /**
     * The parameter is an int, so this key must come through setIntRemotePref. A value sent to
     * setLongRemotePref under the same key is discarded.
     */
    public static void setColdLaunchSplashProgressLongMills(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Cold_Launch_Splash_Progress_Long_Millis, value,
                DefValue_Cold_Launch_Splash_Progress_Long_Millis);
    }

    /**
     * The cast needs an Integer back from PrefUtil.getValue; 6000 is passed as the default.
     */
    public static int getColdLaunchSplashProgressLongMills(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Cold_Launch_Splash_Progress_Long_Millis,
                DefValue_Cold_Launch_Splash_Progress_Long_Millis);
    }

    public static void setColdLaunchSplashProgressShortMills(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Cold_Launch_Splash_Progress_Short_Millis, value,
                DefValue_Cold_Launch_Splash_Progress_Short_Millis);
    }

    /**
     * Passes 2000 as the default.
     */
    public static int getColdLaunchSplashProgressShortMills(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Cold_Launch_Splash_Progress_Short_Millis,
                DefValue_Cold_Launch_Splash_Progress_Short_Millis);
    }

    public static void setColdLaunchShowADDelaySeconds(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Cold_Launch_Show_AD_Delay_Seconds, value,
                DefValue_Cold_Launch_Show_AD_Delay_Seconds);
    }

    /**
     * Passes 600 seconds as the default.
     */
    public static int getColdLaunchShowADDelaySeconds(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Cold_Launch_Show_AD_Delay_Seconds,
                DefValue_Cold_Launch_Show_AD_Delay_Seconds);
    }

    public static void setColdLaunchADSwitchSeconds(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Cold_Launch_AD_Switch_Seconds, value,
                DefValue_Cold_Launch_AD_Switch_Seconds);
    }

    /**
     * Passes Integer.MAX_VALUE as the default. Adding any positive number to it in int arithmetic
     * wraps to a negative value.
     */
    public static int getColdLaunchADSwitchSeconds(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Cold_Launch_AD_Switch_Seconds,
                DefValue_Cold_Launch_AD_Switch_Seconds);
    }

    /**
     * Stores any int as the option, with no range check.
     */
    public static void setColdLaunchADOption(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Cold_Launch_AD_Option, value,
                DefValue_Cold_Launch_AD_Option);
    }

    public static int getColdLaunchADOption(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Cold_Launch_AD_Option,
                DefValue_Cold_Launch_AD_Option);
    }


    public static void setDailyNotifyDelaySeconds(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Daily_Notify_Delay_Seconds, value,
                DefValue_Daily_Notify_Delay_Seconds);
    }

    /**
     * Passes 0 seconds as the default.
     */
    public static int getDailyNotifyDelaySeconds(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Daily_Notify_Delay_Seconds,
                DefValue_Daily_Notify_Delay_Seconds);
    }

    public static void setScreenNotifyCDSeconds(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Screen_Notify_CD_Seconds, value,
                DefValue_Screen_Notify_CD_Seconds);
    }

    /**
     * Passes 1800 seconds as the default.
     */
    public static int getScreenNotifyCDSeconds(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Screen_Notify_CD_Seconds,
                DefValue_Screen_Notify_CD_Seconds);
    }

    /**
     * Private and reached only through setIntRemotePref. It pairs Key_Chat_Limit_Count with
     * DefValue_Limit_Count, which is 2.
     */
    private static void setChatLimitCount(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Chat_Limit_Count, value,
                DefValue_Limit_Count);
    }

    public static int getChatLimitCount(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Chat_Limit_Count,
                DefValue_Limit_Count);
    }

    /**
     * The hot-launch pairs repeat the cold-launch pattern under their own keys. Their defaults are
     * 3000, 1000, 600, Integer.MAX_VALUE and 1.
     */
    public static void setHotLaunchSplashProgressLongMills(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Hot_Launch_Splash_Progress_Long_Millis,
                value, DefValue_Hot_Launch_Splash_Progress_Long_Millis);
    }

    public static int getHotLaunchSplashProgressLongMills(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Hot_Launch_Splash_Progress_Long_Millis,
                DefValue_Hot_Launch_Splash_Progress_Long_Millis);
    }

    public static void setHotLaunchSplashProgressShortMills(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Hot_Launch_Splash_Progress_Short_Millis,
                value, DefValue_Hot_Launch_Splash_Progress_Short_Millis);
    }

    public static int getHotLaunchSplashProgressShortMills(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Hot_Launch_Splash_Progress_Short_Millis,
                DefValue_Hot_Launch_Splash_Progress_Short_Millis);
    }

    public static void setHotLaunchShowADDelaySeconds(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Hot_Launch_Show_AD_Delay_Seconds,
                value, DefValue_Hot_Launch_Show_AD_Delay_Seconds);
    }

    public static int getHotLaunchShowADDelaySeconds(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Hot_Launch_Show_AD_Delay_Seconds,
                DefValue_Hot_Launch_Show_AD_Delay_Seconds);
    }

    public static void setHotLaunchADSwitchSeconds(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Hot_Launch_AD_Switch_Seconds,
                value, DefValue_Hot_Launch_AD_Switch_Seconds);
    }

    /**
     * Passes Integer.MAX_VALUE; the same int wrap on addition applies as for the cold-launch
     * switch value.
     */
    public static int getHotLaunchADSwitchSeconds(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Hot_Launch_AD_Switch_Seconds,
                DefValue_Hot_Launch_AD_Switch_Seconds);
    }

    public static void setHotLaunchADOption(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Hot_Launch_AD_Option,
                value, DefValue_Hot_Launch_AD_Option);
    }

    public static int getHotLaunchADOption(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Hot_Launch_AD_Option,
                DefValue_Hot_Launch_AD_Option);
    }


    /**
     * Public, so the cooldown can be set directly as well as through setIntRemotePref. The value
     * is in seconds.
     */
    public static void setGlobal_IAD_CD_Second(Context context, int cdSeconds) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Global_IAD_CD_Second, cdSeconds, DefValue_Global_IAD_CD_Second);
    }

    /**
     * Passes 20 seconds as the default.
     */
    public static int getGlobal_IAD_CD_Second(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Global_IAD_CD_Second, DefValue_Global_IAD_CD_Second);
    }

    public static void setGlobal_OAD_CD_Second(Context context, int cdSeconds) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Global_OAD_CD_Second, cdSeconds, DefValue_Global_OAD_CD_Second);
    }

    /**
     * Passes 60 seconds as the default.
     */
    public static int getGlobal_OAD_CD_Second(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Global_OAD_CD_Second, DefValue_Global_OAD_CD_Second);
    }

    public static void setGlobal_OIAD_CD_Second(Context context, int cdSeconds) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Global_OIAD_CD_Second, cdSeconds, DefValue_Global_OIAD_CD_Second);
    }

    /**
     * Passes 20 seconds as the default.
     */
    public static int getGlobal_OIAD_CD_Second(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Global_OIAD_CD_Second, DefValue_Global_OIAD_CD_Second);
    }

    /**
     * Private, unlike the three global cooldown setters above, so only setIntRemotePref writes it.
     */
    private static void setQuizIADCDSecond(Context context, int cdSeconds) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Quiz_IAD_CD_Second, cdSeconds, DefValue_Quiz_IAD_CD_Second);
    }

    /**
     * Passes 15 seconds as the default.
     */
    public static int getQuizIADCDSecond(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Quiz_IAD_CD_Second, DefValue_Quiz_IAD_CD_Second);
    }


    /**
     * Stores the int unchanged, so values other than 0 and 1 are kept too.
     */
    public static void setEnableReportBADOIAD(Context context, int enable) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Enable_Report_BAD_OIAD, enable,
                DefValue_Enable_Report_BAD_OIAD);
    }

    /**
     * Passes 0 as the default.
     */
    public static int getEnableReportBADOIAD(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Enable_Report_BAD_OIAD,
                DefValue_Enable_Report_BAD_OIAD);
    }


    /**
     * Each NAD delay pair writes and reads one key with Integer.MAX_VALUE as the default. The nine
     * pairs differ only in their key and default constants.
     */
    public static void setNAD_Delay_Seconds_Today_Top(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Today_Top, seconds,
                DefValue_NAD_Delay_Seconds_Today_Top);
    }

    /**
     * The cast needs an Integer from PrefUtil.getValue, as in the other int getters.
     */
    public static int getNAD_Delay_Seconds_Today_Top(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Today_Top,
                DefValue_NAD_Delay_Seconds_Today_Top);
    }

    public static void setNAD_Delay_Seconds_Today_Bot(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Today_Bot, seconds,
                DefValue_NAD_Delay_Seconds_Today_Bot);
    }

    public static int getNAD_Delay_Seconds_Today_Bot(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Today_Bot,
                DefValue_NAD_Delay_Seconds_Today_Bot);
    }

    public static void setNAD_Delay_Seconds_Bible_Result(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Bible_Result, seconds,
                DefValue_NAD_Delay_Seconds_Bible_Result);
    }

    public static int getNAD_Delay_Seconds_Bible_Result(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Bible_Result,
                DefValue_NAD_Delay_Seconds_Bible_Result);
    }

    public static void setNAD_Delay_Seconds_Bible_Bot(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Bible_Bot, seconds,
                DefValue_NAD_Delay_Seconds_Bible_Bot);
    }

    public static int getNAD_Delay_Seconds_Bible_Bot(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Bible_Bot,
                DefValue_NAD_Delay_Seconds_Bible_Bot);
    }

    public static void setNAD_Delay_Seconds_Classic_Story_Bot(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Classic_Story_Bot, seconds,
                DefValue_NAD_Delay_Seconds_Classic_Story_Bot);
    }

    public static int getNAD_Delay_Seconds_Classic_Story_Bot(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Classic_Story_Bot,
                DefValue_NAD_Delay_Seconds_Classic_Story_Bot);
    }

    public static void setNAD_Delay_Seconds_Normal_Story_Bot(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Normal_Story_Bot, seconds,
                DefValue_NAD_Delay_Seconds_Normal_Story_Bot);
    }

    public static int getNAD_Delay_Seconds_Normal_Story_Bot(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Normal_Story_Bot,
                DefValue_NAD_Delay_Seconds_Normal_Story_Bot);
    }

    public static void setNAD_Delay_Seconds_Prayer_Bot(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Prayer_Bot, seconds,
                DefValue_NAD_Delay_Seconds_Prayer_Bot);
    }

    public static int getNAD_Delay_Seconds_Prayer_Bot(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Prayer_Bot,
                DefValue_NAD_Delay_Seconds_Prayer_Bot);
    }

    public static void setNAD_Delay_Seconds_Devotion_Bot(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Devotion_Bot, seconds,
                DefValue_NAD_Delay_Seconds_Devotion_Bot);
    }

    public static int getNAD_Delay_Seconds_Devotion_Bot(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Devotion_Bot,
                DefValue_NAD_Delay_Seconds_Devotion_Bot);
    }

    public static void setNAD_Delay_Seconds_Plan_Result(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Plan_Result, seconds,
                DefValue_NAD_Delay_Seconds_Plan_Result);
    }

    public static int getNAD_Delay_Seconds_Plan_Result(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Delay_Seconds_Plan_Result,
                DefValue_NAD_Delay_Seconds_Plan_Result);
    }

    /**
     * The Drown pairs follow the same pattern, with their own two keys.
     */
    public static void setNAD_Drown_Seconds_Prayer_Top(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Drown_Seconds_Prayer_Top, seconds,
                DefValue_NAD_Drown_Seconds_Prayer_Top);
    }

    public static int getNAD_Drown_Seconds_Prayer_Top(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Drown_Seconds_Prayer_Top,
                DefValue_NAD_Drown_Seconds_Prayer_Top);
    }

    public static void setNAD_Drown_Seconds_Devotion_Top(Context context, int seconds) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_NAD_Drown_Seconds_Devotion_Top, seconds,
                DefValue_NAD_Drown_Seconds_Devotion_Top);
    }

    public static int getNAD_Drown_Seconds_Devotion_Top(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_NAD_Drown_Seconds_Devotion_Top,
                DefValue_NAD_Drown_Seconds_Devotion_Top);
    }


    /**
     * Milliseconds as a long; setLongRemotePref routes Key_IAD_Loading_Interval_Millis here.
     */
    public static void setIADLoadingIntervalMillis(Context context, long millis) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_IAD_Loading_Interval_Millis, millis,
                DefValue_IAD_Loading_Interval_Millis);
    }

    /**
     * Passes 1000 ms as the default.
     */
    public static long getIADLoadingIntervalMillis(Context context) {
        return (long) PrefUtil.getValue(context, File_Remote_Config, Key_IAD_Loading_Interval_Millis,
                DefValue_IAD_Loading_Interval_Millis);
    }

    /**
     * Public setter that setBooleanRemotePref also calls.
     */
    public static void setEnable_Content_Mapping_Native(Context context, boolean enable) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Enable_Content_Mapping_Native,
                enable, DefValue_Enable_Content_Mapping_Native);
    }

    public static boolean getEnable_Content_Mapping_Native(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config, Key_Enable_Content_Mapping_Native,
                DefValue_Enable_Content_Mapping_Native);
    }

    /**
     * Private, with setBooleanRemotePref as its only caller. The notification flag setters below
     * follow this pattern.
     */
    private static void setForceMNNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_MN_Notification_Enter_Splash,
                value, DefValue_Force_MN_Notification_Enter_Splash);
    }

    /**
     * Passes true as the default.
     */
    public static boolean getForceMNNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config, Key_Force_MN_Notification_Enter_Splash,
                DefValue_Force_MN_Notification_Enter_Splash);
    }

    private static void setForceFixedMNNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_FixedMN_Notification_Enter_Splash,
                value, DefValue_Force_FixedMN_Notification_Enter_Splash);
    }

    public static boolean getForceFixedMNNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config, Key_Force_FixedMN_Notification_Enter_Splash,
                DefValue_Force_FixedMN_Notification_Enter_Splash);
    }

    private static void setForceMoodRecordNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_MoodRecord_Notification_Enter_Splash,
                value, DefValue_Force_MoodRecord_Notification_Enter_Splash);
    }

    public static boolean getForceMoodRecordNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_MoodRecord_Notification_Enter_Splash,
                DefValue_Force_MoodRecord_Notification_Enter_Splash);
    }

    private static void setForceDevotionNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_Devotion_Notification_Enter_Splash,
                value, DefValue_Force_Devotion_Notification_Enter_Splash);
    }

    public static boolean getForceDevotionNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_Devotion_Notification_Enter_Splash,
                DefValue_Force_Devotion_Notification_Enter_Splash);
    }

    private static void setForceChatNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_Chat_Notification_Enter_Splash,
                value, DefValue_Force_Chat_Notification_Enter_Splash);
    }

    public static boolean getForceChatNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_Chat_Notification_Enter_Splash,
                DefValue_Force_Chat_Notification_Enter_Splash);
    }

    private static void setForcePlanNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_Plan_Notification_Enter_Splash,
                value, DefValue_Force_Plan_Notification_Enter_Splash);
    }

    public static boolean getForcePlanNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_Plan_Notification_Enter_Splash,
                DefValue_Force_Plan_Notification_Enter_Splash);
    }

    private static void setForceQuizNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_Quiz_Notification_Enter_Splash,
                value, DefValue_Force_Quiz_Notification_Enter_Splash);
    }

    /**
     * Passes false as the default.
     */
    public static boolean getForceQuizNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_Quiz_Notification_Enter_Splash,
                DefValue_Force_Quiz_Notification_Enter_Splash);
    }

    private static void setForceFixedQuizNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_FixedQuiz_Notification_Enter_Splash,
                value, DefValue_Force_FixedQuiz_Notification_Enter_Splash);
    }

    public static boolean getForceFixedQuizNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_FixedQuiz_Notification_Enter_Splash,
                DefValue_Force_FixedQuiz_Notification_Enter_Splash);
    }

    private static void setForceFreePrayerNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_FreePrayer_Notification_Enter_Splash,
                value, DefValue_Force_FreePrayer_Notification_Enter_Splash);
    }

    /**
     * Passes false as the default.
     */
    public static boolean getForceFreePrayerNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_FreePrayer_Notification_Enter_Splash,
                DefValue_Force_FreePrayer_Notification_Enter_Splash);
    }

    private static void setForceFixedFreePrayerNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_FixedFreePrayer_Notification_Enter_Splash,
                value, DefValue_Force_FixedFreePrayer_Notification_Enter_Splash);
    }

    /**
     * Passes false as the default.
     */
    public static boolean getForceFixedFreePrayerNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_FixedFreePrayer_Notification_Enter_Splash,
                DefValue_Force_FixedFreePrayer_Notification_Enter_Splash);
    }

    private static void setForceRecommendVerseNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_RecommendVerse_Notification_Enter_Splash,
                value, DefValue_Force_RecommendVerse_Notification_Enter_Splash);
    }

    public static boolean getForceRecommendVerseNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_RecommendVerse_Notification_Enter_Splash,
                DefValue_Force_RecommendVerse_Notification_Enter_Splash);
    }

    private static void setForceFixedReadNotificationEnterSplash(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Force_FixedRead_Notification_Enter_Splash,
                value, DefValue_Force_FixedRead_Notification_Enter_Splash);
    }

    public static boolean getForceFixedReadNotificationEnterSplash(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Force_FixedRead_Notification_Enter_Splash,
                DefValue_Force_FixedRead_Notification_Enter_Splash);
    }

    /**
     * Private. Writes the value as given, with no empty or equality check and no refresh call,
     * unlike the unit array setters.
     */
    private static void setAimIADLoadingNetworks(Context context, String value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Aim_IAD_Loading_Networks, value,
                DefValue_Aim_IAD_Loading_Networks);
    }

    /**
     * The cast needs a String from PrefUtil.getValue.
     */
    public static String getAimIADLoadingNetworks(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_Aim_IAD_Loading_Networks, DefValue_Aim_IAD_Loading_Networks);
    }

    /**
     * Hours as an int, stored without conversion.
     */
    public static void setIgnoreIADLoadingHours(Context context, int hours) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Ignore_IAD_Loading_Hours, hours,
                DefValue_Ignore_IAD_Loading_Hours);
    }

    /**
     * Passes 48 hours as the default.
     */
    public static int getIgnoreIADLoadingHours(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Ignore_IAD_Loading_Hours,
                DefValue_Ignore_IAD_Loading_Hours);
    }

    public static void setLvDotLimitHour(Context context, int hours) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Lv_Dot_Limit_Hour, hours,
                DefValue_Lv_Dot_Limit_Hour);
    }

    /**
     * Passes 1440 hours as the default.
     */
    public static int getLvDotLimitHour(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Lv_Dot_Limit_Hour,
                DefValue_Lv_Dot_Limit_Hour);
    }

    public static void setChatRedDotCDHours(Context context, int hours) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Chat_Red_Dot_CD_Hours, hours,
                DefValue_Chat_Red_Dot_CD_Hours);
    }

    /**
     * Passes 5 hours as the default.
     */
    public static int getChatRedDotCDHours(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Chat_Red_Dot_CD_Hours,
                DefValue_Chat_Red_Dot_CD_Hours);
    }

    /**
     * Private. Stores its int argument under the seconds key with no unit conversion.
     */
    private static void setLaunchIADMaxHideSeconds(Context context, int hours) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Launch_IAD_Max_Hide_Seconds,
                hours, DefValue_Launch_IAD_Max_Hide_Seconds);
    }

    public static int getLaunchIADMaxHideSeconds(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config, Key_Launch_IAD_Max_Hide_Seconds,
                DefValue_Launch_IAD_Max_Hide_Seconds);
    }

    /**
     * Private; only setBooleanRemotePref calls it.
     */
    private static void setUseFloatWindowNotification(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Use_Float_Window_Notification,
                value, DefValue_Use_Float_Window_Notification);
    }

    public static boolean getUseFloatWindowNotification(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Use_Float_Window_Notification, DefValue_Use_Float_Window_Notification);
    }

    private static void setApplyFloatWindowPermission(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config, Key_Apply_Float_Window_Permission, value,
                DefValue_Apply_Float_Window_Permission);
    }

    public static boolean getApplyFloatWindowPermission(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Apply_Float_Window_Permission, DefValue_Apply_Float_Window_Permission);
    }

    /**
     * Private; only setBooleanRemotePref calls it, as for the AdMob limit setter below.
     */
    private static void setMetaNativeLimit(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Meta_Native_Limit, value, DefValue_Meta_Native_Limit);
    }

    public static boolean getMetaNativeLimit(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_Meta_Native_Limit, DefValue_Meta_Native_Limit);
    }

    private static void setAdMobNativeLimit(Context context, boolean value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_AdMob_Native_Limit, value, DefValue_AdMob_Native_Limit);
    }

    public static boolean getAdMobNativeLimit(Context context) {
        return (boolean) PrefUtil.getValue(context, File_Remote_Config,
                Key_AdMob_Native_Limit, DefValue_AdMob_Native_Limit);
    }

    /**
     * Public and also called from setIntRemotePref. The value is in seconds, with 28800 as the
     * default.
     */
    public static void setPopApplyNotifyIntervalSeconds(Context context, int intervalSeconds) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Pop_Apply_Notify_Interval_Seconds, intervalSeconds,
                DefValue_Pop_Apply_Notify_Interval_Seconds);
    }

    public static int getPopApplyNotifyIntervalSeconds(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Pop_Apply_Notify_Interval_Seconds, DefValue_Pop_Apply_Notify_Interval_Seconds);
    }

    public static void setQuitPopApplyNotifyIntervalSeconds(Context context, int intervalSeconds) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Quit_Pop_Apply_Notify_Interval_Seconds, intervalSeconds,
                DefValue_Quit_Pop_Apply_Notify_Interval_Seconds);
    }

    public static int getQuitPopApplyNotifyIntervalSeconds(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Quit_Pop_Apply_Notify_Interval_Seconds, DefValue_Quit_Pop_Apply_Notify_Interval_Seconds);
    }


    /**
     * Private; reached only from setStringRemotePref. It returns early for null or empty input,
     * which TextUtils.isEmpty reports for both, and for a value equal to the one now stored. So
     * the refresh below runs only when the stored value changes.
     */
    private static void setAdMobIADUnitArray(Context context, String value) {
        // The current value is read first. With nothing stored, the getter passes the default, so
        // the default string itself sent as a value is treated as unchanged.
        if (TextUtils.isEmpty(value) || value.equals(getAdMobIADUnitArray(context))) {
            return;
        }


        // The save is issued before the refresh call, so the refresh always follows a save in this
        // method.
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_AdMob_IAD_Unit_Array, value, DefValue_AdMob_IAD_Unit_Array);
        // The AdMob setters pass true and the Max setters false, with the same first argument for
        // each ad kind: 4 here and in the Max IAD setter.
        AdUtils.refreshUnitIds(4, true);
    }

    public static String getAdMobIADUnitArray(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_AdMob_IAD_Unit_Array, DefValue_AdMob_IAD_Unit_Array);
    }

    /**
     * Same guard as the AdMob variant, compared against the value stored under the Max key.
     */
    private static void setMaxIADUnitArray(Context context, String value) {
        if (TextUtils.isEmpty(value) || value.equals(getMaxIADUnitArray(context))) {
            return;
        }

        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Max_IAD_Unit_Array, value, DefValue_Max_IAD_Unit_Array);
        // Same first argument as the AdMob IAD call, with false where that call passes true.
        AdUtils.refreshUnitIds(4, false);
    }

    public static String getMaxIADUnitArray(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_Max_IAD_Unit_Array, DefValue_Max_IAD_Unit_Array);
    }

    /**
     * Same empty and unchanged guard, checked against the AdMob OAD value.
     */
    private static void setAdMobOADUnitArray(Context context, String value) {
        if (TextUtils.isEmpty(value) || value.equals(getAdMobOADUnitArray(context))) {
            return;
        }

        PrefUtil.saveValue(context, File_Remote_Config,
                Key_AdMob_OAD_Unit_Array, value, DefValue_AdMob_OAD_Unit_Array);
        // Passes 1, the first argument shared with setMaxOADUnitArray.
        AdUtils.refreshUnitIds(1, true);
    }

    public static String getAdMobOADUnitArray(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_AdMob_OAD_Unit_Array, DefValue_AdMob_OAD_Unit_Array);
    }

    private static void setMaxOADUnitArray(Context context, String value) {
        if (TextUtils.isEmpty(value) || value.equals(getMaxOADUnitArray(context))) {
            return;
        }

        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Max_OAD_Unit_Array, value, DefValue_Max_OAD_Unit_Array);
        AdUtils.refreshUnitIds(1, false);
    }

    public static String getMaxOADUnitArray(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_Max_OAD_Unit_Array, DefValue_Max_OAD_Unit_Array);
    }

    /**
     * Same guard, checked against the AdMob RAD value.
     */
    private static void setAdMobRADUnitArray(Context context, String value) {
        if (TextUtils.isEmpty(value) || value.equals(getAdMobRADUnitArray(context))) {
            return;
        }

        PrefUtil.saveValue(context, File_Remote_Config,
                Key_AdMob_RAD_Unit_Array, value, DefValue_AdMob_RAD_Unit_Array);
        // Passes 5, shared with setMaxRADUnitArray.
        AdUtils.refreshUnitIds(5, true);
    }

    public static String getAdMobRADUnitArray(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_AdMob_RAD_Unit_Array, DefValue_AdMob_RAD_Unit_Array);
    }

    private static void setMaxRADUnitArray(Context context, String value) {
        if (TextUtils.isEmpty(value) || value.equals(getMaxRADUnitArray(context))) {
            return;
        }

        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Max_RAD_Unit_Array, value, DefValue_Max_RAD_Unit_Array);
        AdUtils.refreshUnitIds(5, false);
    }

    public static String getMaxRADUnitArray(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_Max_RAD_Unit_Array, DefValue_Max_RAD_Unit_Array);
    }

    /**
     * No guard: an empty or null value goes straight to saveValue, and no refresh follows. The Max
     * BAD setter behaves the same.
     */
    private static void setAdMobBADUnit(Context context, String value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_AdMob_BAD_Unit, value, DefValue_AdMob_BAD_Unit);
    }

    public static String getAdMobBADUnit(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_AdMob_BAD_Unit, DefValue_AdMob_BAD_Unit);
    }

    private static void setMaxBADUnit(Context context, String value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Max_BAD_Unit, value, DefValue_Max_BAD_Unit);
    }

    public static String getMaxBADUnit(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_Max_BAD_Unit, DefValue_Max_BAD_Unit);
    }

    /**
     * Same guard, checked against the AdMob NAD value.
     */
    private static void setAdMobNADUnitArray(Context context, String value) {
        if (TextUtils.isEmpty(value) || value.equals(getAdMobNADUnitArray(context))) {
            return;
        }

        PrefUtil.saveValue(context, File_Remote_Config,
                Key_AdMob_NAD_Unit_Array, value, DefValue_AdMob_NAD_Unit_Array);
        // Passes 3, shared with setMaxNADUnitArray.
        AdUtils.refreshUnitIds(3, true);
    }

    public static String getAdMobNADUnitArray(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_AdMob_NAD_Unit_Array, DefValue_AdMob_NAD_Unit_Array);
    }

    private static void setMaxNADUnitArray(Context context, String value) {
        if (TextUtils.isEmpty(value) || value.equals(getMaxNADUnitArray(context))) {
            return;
        }

        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Max_NAD_Unit_Array, value, DefValue_Max_NAD_Unit_Array);
        AdUtils.refreshUnitIds(3, false);
    }

    public static String getMaxNADUnitArray(Context context) {
        return (String) PrefUtil.getValue(context, File_Remote_Config,
                Key_Max_NAD_Unit_Array, DefValue_Max_NAD_Unit_Array);
    }

    /**
     * Public setter that setIntRemotePref also calls.
     */
    public static void setOverlayPopShowFrequency(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Overlay_Pop_Show_Frequency, value, DefValue_Overlay_Pop_Show_Frequency);
    }

    public static int getOverlayPopShowFrequency(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Overlay_Pop_Show_Frequency, DefValue_Overlay_Pop_Show_Frequency);
    }

    /**
     * Private. The name lacks Chat, but it writes Key_First_Day_Chat_Limit_Count, which
     * getFirstDayChatLimitCount reads.
     */
    private static void setFirstDayLimitCount(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_First_Day_Chat_Limit_Count, value, DefValue_First_Day_Limit_Count);
    }

    public static int getFirstDayChatLimitCount(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_First_Day_Chat_Limit_Count, DefValue_First_Day_Limit_Count);
    }

    /**
     * Private; only setIntRemotePref writes the mediation id.
     */
    private static void setMediationId(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Mediation_Id, value, DefValue_Mediation_Id);
    }

    /**
     * Passes 0 as the default.
     */
    public static int getMediationId(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Mediation_Id, DefValue_Mediation_Id);
    }

    /**
     * Private; reached only through setIntRemotePref.
     */
    private static void setShareGiveChatCount(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Share_Give_Chat_Count, value, DefValue_Share_Give_Chat_Count);
    }

    public static int getShareGiveChatCount(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Share_Give_Chat_Count, DefValue_Share_Give_Chat_Count);
    }

    /**
     * The show-back setters are private and reachable only through setIntRemotePref. Each matching
     * getter passes Integer.MAX_VALUE as the default.
     */
    private static void setShowBackIADRead(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Show_Back_IAD_Read_Delay_Second, value, DefValue_Show_Back_IAD_Read_Delay_Second);
    }

    public static int getShowBackIADRead(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Show_Back_IAD_Read_Delay_Second, DefValue_Show_Back_IAD_Read_Delay_Second);
    }

    private static void setShowBackIADDevotion(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Show_Back_IAD_Devotion_Delay_Second, value, DefValue_Show_Back_IAD_Devotion_Delay_Second);
    }

    public static int getShowBackIADDevotion(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Show_Back_IAD_Devotion_Delay_Second, DefValue_Show_Back_IAD_Devotion_Delay_Second);
    }

    private static void setShowBackIADVerseShare(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Show_Back_IAD_VerseShare_Delay_Second, value, DefValue_Show_Back_IAD_VerseShare_Delay_Second);
    }

    public static int getShowBackIADVerseShare(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Show_Back_IAD_VerseShare_Delay_Second, DefValue_Show_Back_IAD_VerseShare_Delay_Second);
    }

    private static void setShowBackIADPlan(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Show_Back_IAD_Plan_Delay_Second, value, DefValue_Show_Back_IAD_Plan_Delay_Second);
    }

    public static int getShowBackIADPlan(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Show_Back_IAD_Plan_Delay_Second, DefValue_Show_Back_IAD_Plan_Delay_Second);
    }

    private static void setShowBackIADMNPrayer(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Show_Back_IAD_MNPrayer_Delay_Second, value, DefValue_Show_Back_IAD_MNPrayer_Delay_Second);
    }

    public static int getShowBackIADMNPrayer(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Show_Back_IAD_MNPrayer_Delay_Second, DefValue_Show_Back_IAD_MNPrayer_Delay_Second);
    }

    private static void setShowBackIADFreePrayer(Context context, int value) {
        PrefUtil.saveValue(context, File_Remote_Config,
                Key_Show_Back_IAD_FreePrayer_Delay_Second, value, DefValue_Show_Back_IAD_FreePrayer_Delay_Second);
    }

    /**
     * Like the other show-back getters, this needs an Integer back from PrefUtil.getValue for the
     * cast.
     */
    public static int getShowBackIADFreePrayer(Context context) {
        return (int) PrefUtil.getValue(context, File_Remote_Config,
                Key_Show_Back_IAD_FreePrayer_Delay_Second, DefValue_Show_Back_IAD_FreePrayer_Delay_Second);
    }
}
