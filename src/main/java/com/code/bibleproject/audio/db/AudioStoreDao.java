/*
 * Declares the audio_store operations: lookups by language, audio type, book and chapter, a count
 * per book, a list per audio type, and insert, update and delete by id; AudioStoreDao_Impl
 * implements them through Room.
 */
package com.code.bibleproject.audio.db;

import java.util.List;

public interface AudioStoreDao {

    int getAudioCountByBook(int language, int audioType, int book);

    AudioStoreEntity getAudioStoreEntity(int language, int audioType, int book, int chapter);

    int getAudioStoreExists(int language, int audioType, int book, int chapter);

    List<AudioStoreEntity> getAudioTypeStoreByVersio(int audioType);

    String getAudioFilePath(int language, int audioType, int book, int chapter);

    long insertAudioStoreEntity(AudioStoreEntity audioStoreEntity);

    void updateAudioStoreEntity(AudioStoreEntity audioStoreEntity);

    void deleteAudioStoreById(int id);
}
