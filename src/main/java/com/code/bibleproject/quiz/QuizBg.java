/*
 * Wraps one configured background and resolves its image. Type 1 names a bundled drawable whose
 * resource id becomes src. Other types look for a downloaded file named
 * quiz_bg_<index>_v_<configVersion>, which loadSrc fetches for type 2 and getByteArray reads and
 * caches.
 */
package com.code.bibleproject.quiz;

import network.AnalyticsTracker;

import net.FailCallback;
import net.ResponseCallback;

import app.storage.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import com.code.bibleproject.app.MainApplication;
import com.facebook.appevents.m_2;

import java.io.File;

public class QuizBg {

    private static final String QuizBg_FileName_Prefix = "quiz_bg_";
    public int index;
    public int type;
    public String src;
    public int configVersion;
    public String url;

    Context context;

    byte[] cacheFile = null;

    public QuizBg(ConfQuizBg confQuizBg) {

        index = confQuizBg.index;
        type = confQuizBg.type;
        configVersion = confQuizBg.configVersion;
        url = confQuizBg.url;
        context = MainApplication.instance;

        if (type == 1) {
            // getIdentifier returns 0 when no drawable has that name, so src is then "0".
            int resourceId = context.getResources().getIdentifier(url, "drawable", context.getPackageName());
            src = String.valueOf(resourceId);
        } else {
            String filePath = context.getFilesDir() + "/" + QuizBg_FileName_Prefix + index + "_v_"
                    + configVersion;

            // src stays null until the file exists, which loadSrc and ModelQuizBg.loadNextQuizBg
            // test for.
            if (new File(filePath).exists()) src = filePath;
        }
    }

    /**
     * The first non-null result is cached for later calls. It stays null for type 1, or before the
     * file exists.
     */
    public byte[] getByteArray() {
        if (cacheFile != null)
            return cacheFile;
        if (type == 2 && !TextUtils.isEmpty(src))
            cacheFile = m_2.o(m_2.p(new File(src)));
        return cacheFile;
    }

    private boolean loading;

    public void loadSrc() {
        if (type == 2 && TextUtils.isEmpty(src)) {
            // The loading flag stops repeated calls from starting a second download. It is cleared
            // on success or failure, so a failed download can be retried.
            if (loading) return;
            else loading = true;
            AnalyticsTracker.downloadFile(url,
                    new ResponseCallback() {
                        @Override
                        public void onSuccess(String str) {
                            FileUtils.writeInternalFile(context, "quiz_bg_" + index + "_v_" + configVersion, str);
                            loading = false;
                            // This path matches the one the constructor checks, so a later QuizBg
                            // with the same index and configVersion finds the file.
                            src = context.getFilesDir() + "/" + QuizBg_FileName_Prefix + index + "_v_" + configVersion;
                        }
                    }, new FailCallback() {
                        @Override
                        public void onFail() {
                            loading = false;
                        }
                    });
        }
    }
}
