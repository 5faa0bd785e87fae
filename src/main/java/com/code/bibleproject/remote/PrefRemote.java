/*
 * Fetches app-wide settings from the service and copies recognised keys from the JSON reply into
 * PrefRemoteConfig. checkRequestRemoteConfig allows an attempt at most once per hour, and not
 * again for a day after a success. It then calls requestRemoteConfig, which stamps the attempt and
 * posts with a kind-1 ConfigSuccessHandler. That handler calls onRemoteConfigSuccess, which stamps
 * success and runs parseAndSaveConfig. Both timestamps live only in memory, so a new process may
 * request at once.
 */
package com.code.bibleproject.remote;

import network.AnalyticsTracker;
import network.AppIdentity;

import android.content.Context;

import com.facebook.appevents.m_2;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefRemote {
    /**
     * 3,600,000 ms is the minimum gap between attempts.
     */
    static final long Request_CD_Millis = 60*60*1000L;//60min
    /**
     * 86,400,000 ms is the gap after a success before another fetch.
     */
    static final long Request_Success_Millis = 24*60*60*1000L;

    /**
     * Both stay 0 until first set in this process, and a value of 0 turns off its matching check
     * in checkRequestRemoteConfig.
     */
    static long last_success_time = 0;
    static long last_request_time = 0;
    public static void onRemoteConfigSuccess(Context context, String result){
        // Set before parsing, so a reply that is not valid JSON still suppresses requests for 24
        // hours.
        last_success_time = System.currentTimeMillis();
        parseAndSaveConfig(context, result);
    }

    /**
     * Example: an attempt at minute 0 blocks checks until minute 60. If it failed, a check at
     * minute 61 sends again. After a success at minute 0, nothing is sent until minute 1440.
     */
    public static void checkRequestRemoteConfig(Context context){
        if(!m_2.m(context))
            return;
        long now = System.currentTimeMillis();
        // A negative difference after the clock moves back is also below the gap, so it counts as
        // too soon.
        if(last_request_time != 0 && now - last_request_time < Request_CD_Millis)
            return;
        if(last_success_time != 0 && now - last_success_time < Request_Success_Millis)
            return;
        requestRemoteConfig(context);
    }

    /**
     * Malformed JSON leaves every stored value untouched. Each key is looked up by its exact
     * string and saved under that same name. Keys absent from the reply keep their previous values
     * and unknown keys are ignored. A new server key therefore needs a line here that uses the
     * matching typed helper.
     */
    private static void parseAndSaveConfig(Context context, String configs){
        JSONObject jsonConfigs = null;
        try {
            jsonConfigs = new JSONObject(configs);
        } catch (JSONException e) {}
        if(jsonConfigs == null){
            return;
        }
        tryParseBooleanConfig(context, jsonConfigs, "k_s_p_e");
        tryParseBooleanConfig(context, jsonConfigs, "a_n_l");
        tryParseBooleanConfig(context, jsonConfigs, "m_n_l");

        tryParseLongConfig(context, jsonConfigs, "k_s_p_c_h_s");
        tryParseLongConfig(context, jsonConfigs, "k_s_p_c_t_s");
        tryParseLongConfig(context, jsonConfigs, "k_s_p_c_l_s");
        tryParseLongConfig(context, jsonConfigs, "k_s_p_l_s");
        tryParseLongConfig(context, jsonConfigs, "k_s_p_v_c_l_s");
        tryParseLongConfig(context, jsonConfigs, "k_s_p_v_l_s");

        tryParseStringConfig(context, jsonConfigs, "a_i_l_n_v4");
        tryParseIntConfig(context, jsonConfigs, "i_i_l_h_v4");
        tryParseLongConfig(context, jsonConfigs, "i_l_i_m_v4");

        tryParseIntConfig(context, jsonConfigs, "m_i");
        tryParseIntConfig(context, jsonConfigs, "c_l_c");
        tryParseIntConfig(context, jsonConfigs, "k_f_d_c_l_c");
        tryParseIntConfig(context, jsonConfigs, "k_s_g_c");
        tryParseIntConfig(context, jsonConfigs, "s_n_c");
        tryParseIntConfig(context, jsonConfigs, "c_r_d_c_h");

        tryParseBooleanConfig(context, jsonConfigs, "a_f_w_p");
        tryParseBooleanConfig(context, jsonConfigs, "u_f_w_n");
        tryParseIntConfig(context, jsonConfigs, "v16_d_n_d_s");
        tryParseIntConfig(context, jsonConfigs, "o_p_s_f");

        tryParseBooleanConfig(context, jsonConfigs, "f_mn_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_qz_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_p_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_fp_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_rv_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_mr_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_dv_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_ch_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_fr_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_fq_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_fmn_n_e_s");
        tryParseBooleanConfig(context, jsonConfigs, "f_ffp_n_e_s");

        tryParseIntConfig(context, jsonConfigs, "s_b_i_pn_dl_sec");
        tryParseIntConfig(context, jsonConfigs, "s_b_i_rd_dl_sec");
        tryParseIntConfig(context, jsonConfigs, "s_b_i_mn_dl_sec");
        tryParseIntConfig(context, jsonConfigs, "s_b_i_fp_dl_sec");
        tryParseIntConfig(context, jsonConfigs, "s_b_i_dn_dl_sec");
        tryParseIntConfig(context, jsonConfigs, "s_b_i_vs_dl_sec");
        tryParseBooleanConfig(context, jsonConfigs, "k_m_c_b");

        tryParseIntConfig(context, jsonConfigs, "qz_i_cd_sec");
        tryParseIntConfig(context, jsonConfigs, "l_i_m_h_s");
        tryParseBooleanConfig(context, jsonConfigs, "k_e_c_m_n");

        tryParseIntConfig(context, jsonConfigs, "k_p_a_n_i_s");
        tryParseIntConfig(context, jsonConfigs, "k_q_p_a_n_i_s");
        tryParseLongConfig(context, jsonConfigs, "k_c_r_i");
        tryParseLongConfig(context, jsonConfigs, "k_c_r_f_i");

        tryParseStringConfig(context, jsonConfigs, "k_am_ii_u_a");
        tryParseStringConfig(context, jsonConfigs, "k_am_rr_u_a");
        tryParseStringConfig(context, jsonConfigs, "k_am_nn_u_a");
        tryParseStringConfig(context, jsonConfigs, "k_am_oo_u_a");
        tryParseStringConfig(context, jsonConfigs, "k_am_bb_u");
        tryParseStringConfig(context, jsonConfigs, "k_mx_ii_u_a");
        tryParseStringConfig(context, jsonConfigs, "k_mx_rr_u_a");
        tryParseStringConfig(context, jsonConfigs, "k_mx_nn_u_a");
        tryParseStringConfig(context, jsonConfigs, "k_mx_oo_u_a");
        tryParseStringConfig(context, jsonConfigs, "k_mx_bb_u");

        tryParseIntConfig(context, jsonConfigs, "k_lv_dt_lm_h_v16");
        tryParseIntConfig(context, jsonConfigs, "k_glb_oi_cd_sec_v20");

        tryParseIntConfig(context, jsonConfigs, "kndls_pr_bt");
        tryParseIntConfig(context, jsonConfigs, "kndls_dv_bt");
        tryParseIntConfig(context, jsonConfigs, "kndls_td_tp");
        tryParseIntConfig(context, jsonConfigs, "kndls_bb_bt");
        tryParseIntConfig(context, jsonConfigs, "kndls_td_bt");
        tryParseIntConfig(context, jsonConfigs, "kndls_bb_rt");
        tryParseIntConfig(context, jsonConfigs, "kndls_pl_rt");
        tryParseIntConfig(context, jsonConfigs, "kndls_ns_bt");
        tryParseIntConfig(context, jsonConfigs, "st_cs_bt");

        tryParseIntConfig(context, jsonConfigs, "kndns_pr_tp");
        tryParseIntConfig(context, jsonConfigs, "kndns_dv_tp");



        tryParseIntConfig(context, jsonConfigs, "k_glb_i_cd_sec_v22");
        tryParseIntConfig(context, jsonConfigs, "k_glb_o_cd_sec_v22");
        tryParseIntConfig(context, jsonConfigs, "k_c_l_a_o_v22");
        tryParseIntConfig(context, jsonConfigs, "k_c_l_s_a_d_s_v22");
        tryParseIntConfig(context, jsonConfigs, "k_c_l_s_a_s_s_v22");
        tryParseIntConfig(context, jsonConfigs, "k_h_l_a_o_v22");
        tryParseIntConfig(context, jsonConfigs, "k_h_l_s_a_d_s_v22");
        tryParseIntConfig(context, jsonConfigs, "k_h_l_s_a_s_s_v22");
        tryParseIntConfig(context, jsonConfigs, "k_c_l_s_p_s_s_v22");
        tryParseIntConfig(context, jsonConfigs, "k_c_l_s_p_l_s_v22");
        tryParseIntConfig(context, jsonConfigs, "k_h_l_s_p_s_s_v22");
        tryParseIntConfig(context, jsonConfigs, "k_h_l_s_p_l_s_v22");
        tryParseIntConfig(context, jsonConfigs, "k_e_r_b_o_v22");
    }

    /**
     * Public and unthrottled, so direct callers bypass the gates, but it still stamps
     * last_request_time so later checks wait an hour.
     */
    public static void requestRemoteConfig(Context context) {
        last_request_time = System.currentTimeMillis();
        AnalyticsTracker.post("https://service.example/reg/configapp", AppIdentity.buildBaseParams(context), new ConfigSuccessHandler(context, 1));
    }

    /**
     * Each typed helper writes only when the key exists and the org.json getter can read it as
     * that type. A JSONException, for example from a boolean key holding a number or an explicit
     * JSON null, is swallowed. That key keeps its old value and parsing continues.
     */
    private static void tryParseBooleanConfig(Context context, JSONObject jsonConfigs, String key) {
        if(jsonConfigs.has(key))
            try {
                PrefRemoteConfig.setBooleanRemotePref(context, key, jsonConfigs.getBoolean(key));
            }catch (Exception ex){
            }
    }

    /**
     * getInt also accepts other numeric forms: the string "5" stores 5, and 5.9 is truncated to 5.
     */
    private static void tryParseIntConfig(Context context, JSONObject jsonConfigs, String key) {
        if(jsonConfigs.has(key))
            try {
                PrefRemoteConfig.setIntRemotePref(context, key, jsonConfigs.getInt(key));
            }catch (Exception ex){
            }
    }

    /**
     * getLong keeps a number beyond int range whole, for example 3000000000.
     */
    private static void tryParseLongConfig(Context context, JSONObject jsonConfigs, String key) {
        if(jsonConfigs.has(key))
            try {
                PrefRemoteConfig.setLongRemotePref(context, key, jsonConfigs.getLong(key));
            }catch (Exception ex){
            }
    }
    /**
     * An empty string is a valid value here and is written like any other.
     */
    private static void tryParseStringConfig(Context context, JSONObject jsonConfigs, String key) {
        if(jsonConfigs.has(key))
            try {
                PrefRemoteConfig.setStringRemotePref(context, key, jsonConfigs.getString(key));
            }catch (Exception ex){
            }
    }
}
