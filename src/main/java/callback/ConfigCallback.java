/*
 * Routes a downloaded body, on success, to the model chosen by kind. Each handler gets the
 * language config and the raw text, and does its own parsing and storing.
 */
package callback;

import com.code.bibleproject.dailydevotion.ModelDevotion;
import com.code.bibleproject.morning_night_prayer.ModelMorningPrayer;
import com.code.bibleproject.morning_night_prayer.ModelNightPrayer;
import com.code.bibleproject.new_user_resource.ModelNewUserRes;
import com.code.bibleproject.quiz.jigsaw.ModelJigsawBg;
import com.code.bibleproject.remote.LangConfig;
import com.code.bibleproject.story.ModelStory;

import net.ResponseCallback;

/**
 * Receives a content file that the server announced in its config and hands it, with that
 * config entry, to the model it belongs to: 1 stories, 3 morning prayers, 4 night prayers,
 * 5 new-user content, 7 jigsaw backgrounds, 9 devotions. The model checks and stores it.
 */
public final class ConfigCallback implements ResponseCallback {

    public final LangConfig config;
    public final int kind;

    /**
     * kind is fixed when the callback is built, so one instance serves exactly one model.
     */
    public ConfigCallback(LangConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String body) {
        // Kinds 2, 6 and 8 have no case, so a body for them falls to default and is dropped
        // without error.
        switch (kind) {
            case 1:
                ModelStory.acceptStoryConfig(config, body);
                break;
            case 3:
                ModelMorningPrayer.onConfigParsed(config, body);
                break;
            case 4:
                ModelNightPrayer.onConfigParsed(config, body);
                break;
            case 5:
                ModelNewUserRes.handleRemoteConfig(config, body);
                break;
            case 7:
                ModelJigsawBg.parseConfigPayload(config, body);
                break;
            case 9:
                ModelDevotion.onConfigLoaded(config, body);
                break;
            default:
                // no model reads other kinds
                break;
        }
    }
}
