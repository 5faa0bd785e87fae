package com.code.bibleproject.bible.DB;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Reads verses from t_bible, keyed by book, chapter and verse, and the single config row of
 * t_bible_config. Every method except the LiveData one runs on the calling thread and blocks it.
 */
public interface BibleDao {
    /**
     * Query[1] 获取指定 book 的指定 chapter sort
     * */
    List<BibleEntity> getBookAndChapter(int bookNum, int chapterNum);
    /**
     * Query[2] 获取指定 book 中的所有 chapter 的 sort
     *
     * */
    List<BibleEntity> getBook(int bookNum);
    /**
     * Query[3] 根据关键字搜索圣经中的内容
     * */
    List<BibleEntity> bibleSearch(String keyword);
    /**
     * Query[6] 获取当前数据库的配置版本。
     * */
    int getCurConfigVersion();
    /**
     * Query[7] 获取当前数据库的语言。
     * */
    String getCurLang();

    /**
     * Query[8] 获取当前数据库配置中的 vc 值。
     * */
    int getCurVC();
    /**
     * Query[9] 获取所有的数据
     * */
    List<BibleEntity> getAllData();

    /**
     * Query[10] 只查询不同的书卷名称
     * */
    List<String> getAllBookNames();

    /**
     * Query[11] 查询整本圣经中共有多少卷
     * */
    int getBookCount();

    /**
     * Query[11.1] 查询指定本中共多少章  start from 1
     * */
    int getChapterCount(int bookNum);

    /**
     * Query[11.2] 查询指定本指定章中共多少节  start from 1
     * */
    int getVerseCount(int bookNum,int chapterNum);

    /**
     * Query[11.2] 查询指定的 bookNum chapterNum verseNum 是否存在数据库中 找到id值，未找到返回0
     * */
    int getVerseExist(int bookNum,int chapterNum,int verseNum);

    /**
     * Query[11.3] 查询整本数据共多少节  start from 1
     * */
    int getVerseTotalCount();

    /**
     * Query[11.4] 查询指定 bookNum chapterNum verseNum 的文本
     * */
    String getVerseValue(int bookNum,int chapterNum,int verseNum);

    /**
     * Returns null when the book has no verse rows.
     */
    String getBookName(int book);

    /**
     * Raw LiveData whose value is a List<BibleEntity>. It reruns the book and chapter query each
     * time t_bible changes.
     */
    LiveData getBookAndChapterLiveData(int bookNum, int chapterNum);


}
