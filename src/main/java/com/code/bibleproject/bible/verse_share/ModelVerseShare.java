/*
 * Reads recommend.json from the app assets when init is called and keeps the outcome in the static
 * verseShareData field.
 */
package com.code.bibleproject.bible.verse_share;

import app.storage.FileUtils;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.applinks.b_2;

import java.io.IOException;

public class ModelVerseShare {

    public static VerseShareData verseShareData;
    static final String RECOMMEND_FILE_NAME = "recommend.json";

    private static void LoadDataFromAssert(Context context) throws IOException {
        String json = FileUtils.readAssetFile(context,RECOMMEND_FILE_NAME);
        // A null or empty asset text leaves verseShareData unchanged, so it stays null if nothing
        // was loaded before.
        if(!TextUtils.isEmpty(json)){
            verseShareData = b_2.i(json,VerseShareData.class);
        }
    }

    public static void init(Context context){
        // An IOException is printed and swallowed, so callers must check verseShareData for null.
        try {
            LoadDataFromAssert(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
