/*
 * Holds audio configuration: version numbers, a language, the audio types, and URL entries nested
 * by audio type, then book, then chapter. init must run before addAudioUrl, because both maps
 * start null.
 */
package com.code.bibleproject.audio;

import com.code.bibleproject.audio.db.AudioTypeEntity;
import com.code.bibleproject.audio.db.AudioUrlEntity;

import java.util.HashMap;
import java.util.Map;

public class ConfAudioData {
    public int configVersion;
    public int vc;
    public String lang;
    public Map<Integer, AudioTypeEntity> audioTypeMap;

    public Map<Integer, Map<Integer,Map<Integer, AudioUrlEntity>>> audioUrlMap;

    /**
     * Creates the type and book levels on first use; an entry with the same type, book and chapter
     * replaces the earlier one.
     */
    public void addAudioUrl(AudioUrlEntity audioUrlEntity) {
        if (!audioUrlMap.containsKey(audioUrlEntity.getAudio_type())) {
            audioUrlMap.put(audioUrlEntity.getAudio_type(), new HashMap<Integer, Map<Integer, AudioUrlEntity>>());
        }
        Map<Integer,Map<Integer, AudioUrlEntity>> bookMap = audioUrlMap.get(audioUrlEntity.getAudio_type());

        if (!bookMap.containsKey(audioUrlEntity.getBook())) {
            bookMap.put(audioUrlEntity.getBook(), new HashMap<Integer, AudioUrlEntity>());
        }
        bookMap.get(audioUrlEntity.getBook()).put(audioUrlEntity.getChapter(), audioUrlEntity);
    }


    /**
     * Replaces both maps with empty ones, dropping any entries already added.
     */
    public void init() {
        audioUrlMap = new HashMap<>();

        audioTypeMap = new HashMap<>();
    }
}
