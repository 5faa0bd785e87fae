/*
 * Routes a downloaded config body to the parser chosen by type. Type 0 goes to
 * ModelDailyImage.onConfigDownloaded, 1 goes to ModelNotifyImage.parseConfig, and any other value
 * goes to ModelQuizBg.parseQuizBgConfig. The BaseConfig it was built with is handed along, so each
 * parser can compare the body's versions against it. Only success is handled here.
 */
package com.code.bibleproject.daily_img.basic;

import com.code.bibleproject.notification.notify_image.ModelNotifyImage;
import com.code.bibleproject.quiz.ModelQuizBg;
import com.code.bibleproject.remote.BaseConfig;

import net.ResponseCallback;

public final class ConfigDownloadDispatcher implements ResponseCallback {

    public final int type;
    public final BaseConfig config;

    public ConfigDownloadDispatcher(BaseConfig config, int type) {
        this.type = type;
        this.config = config;
    }

    @Override
    public final void onSuccess(String value) {
        switch (this.type) {
            case 0:
                ModelDailyImage.onConfigDownloaded(this.config, value);
                return;
            case 1:
                ModelNotifyImage.parseConfig(this.config, value);
                return;
            default:
                ModelQuizBg.parseQuizBgConfig(this.config, value);
        }

    }
}
