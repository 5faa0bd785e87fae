/*
 * Wraps AudioStoreDao for callers that work in the current app language. Each lookup turns
 * AppConfig.language into a number with ModelAudio.getLanguageNum and passes it first to the DAO.
 * Insert, update and delete pass through unchanged. The DAO comes from the shared
 * AudioStoreDatabase instance.
 */
package com.code.bibleproject.audio.db;

import android.content.Context;

import com.code.bibleproject.audio.ModelAudio;

import config.AppConfig;

public class AudioStoreRepository {
    protected AudioStoreDao audioStoreDao;

    public AudioStoreRepository(Context context) {
        AudioStoreDatabase database = AudioStoreDatabase.getInstance();
        this.audioStoreDao = database.audioStoreDao();
    }

    /**
     * The stored language is whatever the entity carries, not AppConfig.language, so lookups find
     * the row only if the caller set the matching number.
     */
    public long insertAudioStoreEntity(AudioStoreEntity audioStoreEntity) {
        return audioStoreDao.insertAudioStoreEntity(audioStoreEntity);
    }

    public AudioStoreEntity getAudioStoreEntity(int type, int book, int chapter) {
        // The language is read on each call, so a change of AppConfig.language affects the next
        // lookup.
        int languageNum= ModelAudio.getLanguageNum(AppConfig.language);
        return audioStoreDao.getAudioStoreEntity(languageNum,type, book, chapter);
    }

    public String getAudioFilePath(int type, int book, int chapter) {
        int languageNum= ModelAudio.getLanguageNum(AppConfig.language);
        return audioStoreDao.getAudioFilePath(languageNum,type, book, chapter);
    }

    public int getAudioStoreExists(int type, int book, int chapter) {
        // Like the other lookups, this one takes the language from AppConfig.language, so it
        // agrees with getAudioStoreEntity for the same arguments.
        int languageNum= ModelAudio.getLanguageNum(AppConfig.language);
        return audioStoreDao.getAudioStoreExists(languageNum,type, book, chapter);
    }

    public int getAudioCountByBook(int type, int book) {
        int languageNum= ModelAudio.getLanguageNum(AppConfig.language);
        return audioStoreDao.getAudioCountByBook(languageNum,type, book);
    }

    public void deleteById(int id) {
        audioStoreDao.deleteAudioStoreById(id);
    }

    public void updateAudioStoreEntity(AudioStoreEntity audioStoreEntity) {
        audioStoreDao.updateAudioStoreEntity(audioStoreEntity);
    }
}
