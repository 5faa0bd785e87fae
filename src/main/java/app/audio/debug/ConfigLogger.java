/*
 * Builds plain-text debug dumps into two shared static buffers. dumpConfig clears log and writes
 * one CRLF-terminated line per remote config value, each read from PrefRemoteConfig through the
 * given activity. dumpFrames clears dumpBuffer and joins the text of twelve static FrameHeader
 * slots. Both buffers last for the process and are overwritten on each dump, so read their
 * contents after the matching dump call returns and before the next one.
 */
package app.audio.debug;

import com.code.bibleproject.activity.LogConfigActivity;
import com.code.bibleproject.remote.PrefRemoteConfig;

public abstract class ConfigLogger {

    /**
     * Twelve shared slots that dumpFrames prints in numeric order; they stay null until other code
     * assigns them, since nothing in this class sets them.
     */
    public static FrameHeader
    frame1, frame2, frame3,
    frame4, frame5, frame6,
    frame7, frame8, frame9,
    frame10, frame11, frame12;

    /**
     * Output of dumpConfig and appendLine; being static, it is one buffer for the whole process,
     * so a second dump replaces the first and anyone holding this reference sees the new text.
     */
    public static final StringBuilder log = new StringBuilder();

    /**
     * Fills log with one line per config value, in the fixed order of the calls below; the
     * activity is passed unchanged to each PrefRemoteConfig getter and is not used otherwise.
     */
    public static void dumpConfig(LogConfigActivity activity) {
        // Clearing first makes each call produce a fresh dump; without it every call would append
        // another full copy after the previous one.
        log.setLength(0);

        // Each line has the form label = key: value, where label and key are fixed text and value
        // is the getter result converted by string concatenation, so a null result prints as null
        // and a number prints in decimal.
        appendLine("Key_Splash_Progress_Enable = k_s_p_e: "+PrefRemoteConfig.getSplashProgressEnable(activity));

        appendLine("Key_Splash_Progress_Cold_Head_Millis = k_s_p_c_h_s: "+PrefRemoteConfig.getSplashProgressColdHeadMillis(activity));
        appendLine("Key_Splash_Progress_Cold_Tail_Millis = k_s_p_c_t_s: "+PrefRemoteConfig.getSplashProgressColdTailMillis(activity));
        appendLine("Key_Splash_Progress_Cold_Login_Millis = k_s_p_c_l_s: "+PrefRemoteConfig.getSplashProgressColdLoginMillis(activity));
        appendLine("Key_Splash_Progress_Hot_Login_Millis = k_s_p_l_s: "+PrefRemoteConfig.getSplashProgressHotLoginMillis(activity));

        appendLine("Key_Splash_Progress_VIP_Cold_Login_Millis = k_s_p_v_c_l_s: "+PrefRemoteConfig.getSplashProgressVIPColdLoginMillis(activity));
        appendLine("Key_Splash_Progress_VIP_Hot_Login_Millis = k_s_p_v_l_s: "+PrefRemoteConfig.getSplashProgressVIPHotLoginMillis(activity));

        appendLine("Key_Ignore_IAD_Loading_Hours = i_i_l_h: "+PrefRemoteConfig.getIgnoreIADLoadingHours(activity));
        appendLine("Key_IAD_Loading_Interval_Millis = i_l_i_m: "+PrefRemoteConfig.getIADLoadingIntervalMillis(activity));
        appendLine("Key_Aim_IAD_Loading_Networks = a_i_l_n: "+PrefRemoteConfig.getAimIADLoadingNetworks(activity));

        appendLine("Key_AdMob_Native_Limit = a_n_l: "+PrefRemoteConfig.getAdMobNativeLimit(activity));
        appendLine("Key_Meta_Native_Limit = m_n_l: "+PrefRemoteConfig.getMetaNativeLimit(activity));
        appendLine("Key_Mediation_Id = m_i: "+PrefRemoteConfig.getMediationId(activity));
        appendLine("Key_Chat_Limit_Count = c_l_c: "+PrefRemoteConfig.getChatLimitCount(activity));
        appendLine("Key_First_Day_Chat_Limit_Count = k_f_d_c_l_c: "+PrefRemoteConfig.getFirstDayChatLimitCount(activity));
        appendLine("Key_Share_Give_Chat_Count = k_s_g_c: "+PrefRemoteConfig.getShareGiveChatCount(activity));
        appendLine("Key_Screen_Notify_CD_Seconds = s_n_c: "+PrefRemoteConfig.getScreenNotifyCDSeconds(activity));
        appendLine("Key_Chat_Red_Dot_CD_Hours = c_r_d_c_h: "+PrefRemoteConfig.getChatRedDotCDHours(activity));

        appendLine("Key_Apply_Float_Window_Permission = a_f_w_p: "+PrefRemoteConfig.getApplyFloatWindowPermission(activity));
        appendLine("Key_Use_Float_Window_Notification = u_f_w_n: "+PrefRemoteConfig.getUseFloatWindowNotification(activity));
        appendLine("Key_Daily_Notify_Delay_Seconds = v16_d_n_d_s: "+PrefRemoteConfig.getDailyNotifyDelaySeconds(activity));
        appendLine("Key_Overlay_Pop_Show_Frequency = o_p_s_f: "+PrefRemoteConfig.getOverlayPopShowFrequency(activity));

        appendLine("Key_Force_MN_Notification_Enter_Splash = f_mn_n_e_s: "+PrefRemoteConfig.getForceMNNotificationEnterSplash(activity));
        appendLine("Key_Force_Quiz_Notification_Enter_Splash = f_qz_n_e_s: "+PrefRemoteConfig.getForceQuizNotificationEnterSplash(activity));
        appendLine("Key_Force_Plan_Notification_Enter_Splash = f_p_n_e_s: "+PrefRemoteConfig.getForcePlanNotificationEnterSplash(activity));

        appendLine("Key_Force_FreePrayer_Notification_Enter_Splash = f_fp_n_e_s: "+PrefRemoteConfig.getForceFreePrayerNotificationEnterSplash(activity));
        appendLine("Key_Force_RecommendVerse_Notification_Enter_Splash = f_rv_n_e_s: "+PrefRemoteConfig.getForceRecommendVerseNotificationEnterSplash(activity));
        appendLine("Key_Force_MoodRecord_Notification_Enter_Splash = f_mr_n_e_s: "+PrefRemoteConfig.getForceMoodRecordNotificationEnterSplash(activity));
        appendLine("Key_Force_Devotion_Notification_Enter_Splash = f_dv_n_e_s: "+PrefRemoteConfig.getForceDevotionNotificationEnterSplash(activity));
        appendLine("Key_Force_Chat_Notification_Enter_Splash = f_ch_n_e_s: "+PrefRemoteConfig.getForceChatNotificationEnterSplash(activity));

        appendLine("Key_Force_FixedRead_Notification_Enter_Splash = f_fr_n_e_s: "+PrefRemoteConfig.getForceFixedReadNotificationEnterSplash(activity));
        appendLine("Key_Force_FixedQuiz_Notification_Enter_Splash = f_fq_n_e_s: "+PrefRemoteConfig.getForceFixedQuizNotificationEnterSplash(activity));
        appendLine("Key_Force_FixedMN_Notification_Enter_Splash = f_fmn_n_e_s: "+PrefRemoteConfig.getForceFixedMNNotificationEnterSplash(activity));
        appendLine("Key_Force_FixedFreePrayer_Notification_Enter_Splash = f_ffp_n_e_s: "+PrefRemoteConfig.getForceFixedFreePrayerNotificationEnterSplash(activity));

        appendLine("Key_Show_Back_IAD_Plan = s_b_i_pn: "+PrefRemoteConfig.getShowBackIADPlan(activity));
        appendLine("Key_Show_Back_IAD_Read = s_b_i_rd: "+PrefRemoteConfig.getShowBackIADRead(activity));
        appendLine("Key_Show_Back_IAD_MNPrayer = s_b_i_mn: "+PrefRemoteConfig.getShowBackIADMNPrayer(activity));
        appendLine("Key_Show_Back_IAD_FreePrayer = s_b_i_fp: "+PrefRemoteConfig.getShowBackIADFreePrayer(activity));
        appendLine("Key_Show_Back_IAD_Devotion = s_b_i_dn: "+PrefRemoteConfig.getShowBackIADDevotion(activity));
        appendLine("Key_Show_Back_IAD_VerseShare = s_b_i_vs: "+PrefRemoteConfig.getShowBackIADVerseShare(activity));

        appendLine("Key_Is_Manually_Create_Bible_DB = k_m_c_b: "+PrefRemoteConfig.getIsManuallyCreateBibleDatabase(activity));

        appendLine("Key_Quiz_IAD_CD_Second = qz_i_cd_sec: "+PrefRemoteConfig.getQuizIADCDSecond(activity));
        appendLine("Key_Launch_IAD_Max_Hide_Seconds = l_i_m_h_s: "+PrefRemoteConfig.getLaunchIADMaxHideSeconds(activity));
        appendLine("Key_Enable_Content_Mapping_Native = k_e_c_m_n: "+PrefRemoteConfig.getEnable_Content_Mapping_Native(activity));

        // As on every line here, the text before the colon is copied verbatim into the output, so
        // renaming a getter does not change what the dump shows; the label and key text have to be
        // edited along with it.
        appendLine("Key_Global_IAD_CD_Second = k_glb_i_cd_sec_v22: "+PrefRemoteConfig.getGlobal_IAD_CD_Second(activity));
        appendLine("Key_Global_OAD_CD_Second = k_glb_o_cd_sec_v22: "+PrefRemoteConfig.getGlobal_OAD_CD_Second(activity));
        
        appendLine("Key_Cold_Launch_AD_Option = k_c_l_a_o_v22: "+PrefRemoteConfig.getColdLaunchADOption(activity));
        appendLine("Key_Cold_Launch_Show_AD_Delay_Seconds = k_c_l_s_a_d_s_v22: "+PrefRemoteConfig.getColdLaunchShowADDelaySeconds(activity));
        appendLine("Key_Cold_Launch_AD_Switch_Seconds = k_c_l_s_a_s_s_v22: "+PrefRemoteConfig.getColdLaunchADSwitchSeconds(activity));

        appendLine("Key_Hot_Launch_AD_Option = k_h_l_a_o_v22: "+PrefRemoteConfig.getHotLaunchADOption(activity));
        appendLine("Key_Hot_Launch_Show_AD_Delay_Seconds = k_h_l_s_a_d_s_v22: "+PrefRemoteConfig.getHotLaunchShowADDelaySeconds(activity));
        appendLine("Key_Hot_Launch_AD_Switch_Seconds = k_h_l_s_a_s_s_v22: "+PrefRemoteConfig.getHotLaunchADSwitchSeconds(activity));

        appendLine("Key_Cold_Launch_Splash_Progress_Short_Millis = k_c_l_s_p_s_s_v22: "+PrefRemoteConfig.getColdLaunchSplashProgressShortMills(activity));
        appendLine("Key_Cold_Launch_Splash_Progress_Long_Millis = k_c_l_s_p_l_s_v22: "+PrefRemoteConfig.getColdLaunchSplashProgressLongMills(activity));
        appendLine("Key_Hot_Launch_Splash_Progress_Short_Millis = k_h_l_s_p_s_s_v22: "+PrefRemoteConfig.getHotLaunchSplashProgressShortMills(activity));
        appendLine("Key_Hot_Launch_Splash_Progress_Long_Millis = k_h_l_s_p_l_s_v22: "+PrefRemoteConfig.getHotLaunchSplashProgressLongMills(activity));
        // Because every appendLine ends with CRLF, this last call leaves log ending in a line
        // break once dumpConfig returns.
        appendLine("Key_Enable_Report_BAD_OIAD = k_e_r_b_o_v22: "+PrefRemoteConfig.getEnableReportBADOIAD(activity));
    }

    /**
     * Kept separate from log so that dumping frames never disturbs the config text and vice versa;
     * like log, it is reused across calls.
     */
    public static final StringBuilder dumpBuffer = new StringBuilder();
    public static void dumpFrames() {
        StringBuilder dump = dumpBuffer;
        // Reset before appending so the buffer holds only the current twelve slots.
        dump.setLength(0);
        // StringBuilder.append(Object) writes String.valueOf of each slot, so an unset slot adds
        // the text null and a set one adds its toString; no separator is added here, so any line
        // breaks between frames come from FrameHeader.toString.
        dump.append(frame1).append(frame2).append(frame3)
            .append(frame4).append(frame5).append(frame6)
            .append(frame7).append(frame8).append(frame9)
            .append(frame10).append(frame11).append(frame12);
    }

    /**
     * Appends one CRLF-terminated line without clearing log, so calls made outside dumpConfig add
     * to whatever dump is already there; a null argument adds the text null.
     */
    public static void appendLine(String content) {
        log.append(content).append("\r\n");
    }

}
