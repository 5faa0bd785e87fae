/*
 * Signs the device up with the service and records success in a preference flag that checkLogin
 * reads before posting. checkLogin builds the base identity parameters. It adds a nested TA object
 * when a second flag is set, and adds TB and TC from stored values. It posts with a kind-0
 * ConfigSuccessHandler, whose success path calls onRegisterSuccess to set the flag.
 */
package com.code.bibleproject.remote;

import network.AnalyticsTracker;
import network.AppIdentity;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.appevents.m_2;
import com.google.gson.JsonObject;

import app.storage2.PrefUtil;

public class MgrRegister {
    /**
     * The response text is ignored and only the flag is set, so a failed post leaves it false and
     * the next checkLogin tries again.
     */
    public static void onRegisterSuccess(Context context, String result){
        PrefUtil.saveValue(context, "f_r_a_p_a_p", "k_reg_suc", Boolean.TRUE, Boolean.FALSE);
    }
    /**
     * Passing overWriteReg as true forces a new signup even after a recorded success.
     */
    public static void checkLogin(final Context context, boolean overWriteReg){
        Boolean success = (Boolean) PrefUtil.getValue(context, "f_r_a_p_a_p", "k_reg_suc", false);
        if(success && !overWriteReg)
            return;

        final String apiUrl = "https://service.example/req/signup";
        final JsonObject params = AppIdentity.buildBaseParams(context);
        // The nine values read through m_2.j under the keys below go into TA only when this flag
        // is true.
        Boolean att_suc = (Boolean) PrefUtil.getValue(context, "f_r_a_p_a_p", "k_att_suc", false);
        if(att_suc){
            JsonObject trackingParams = new JsonObject();
            trackingParams.addProperty("TA1", m_2.j(context, "att_tktk"));
            trackingParams.addProperty("TA2", m_2.j(context, "att_tknm"));
            trackingParams.addProperty("TA3", m_2.j(context, "att_ntwk"));
            trackingParams.addProperty("TA4", m_2.j(context, "att_camp"));
            trackingParams.addProperty("TA5", m_2.j(context, "att_adgp"));
            trackingParams.addProperty("TA6", m_2.j(context, "att_crtv"));
            trackingParams.addProperty("TA7", m_2.j(context, "att_cklb"));
            trackingParams.addProperty("TA8", m_2.j(context, "att_adid"));
            trackingParams.addProperty("TA9", m_2.j(context, "att_fbrf"));
            params.add("TA", trackingParams);
        }

        // Empty stored strings are left out rather than sent as empty properties.
        String aff = (String) PrefUtil.getValue(context, "aff_fl", "aff_cd", "");
        if(!TextUtils.isEmpty(aff))
            params.addProperty("TB", aff);
        String auid = (String) PrefUtil.getValue(context, "aff_fl", "aff_uid", "");
        if(!TextUtils.isEmpty(auid))
            params.addProperty("TC", auid);

        AnalyticsTracker.post(apiUrl, params, new ConfigSuccessHandler(context, 0));
    }
}
