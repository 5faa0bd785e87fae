/*
 * Holds fixed counts for the bible data and four database file names for each of English, French,
 * Spanish and Portuguese. Each language has a path inside the app assets under bible/, a stored
 * name, a temporary name, and the name used when the assets copy is read in directly. Only the
 * ASSETS_ constants include a folder; the rest are bare file names.
 */
package com.code.bibleproject.bible.DB;

public class BibleConst {
   /**
    * These are boxed Integer values, and 31102 lies outside the range Java caches for
    * Integer.valueOf, so comparing it with == against another boxed Integer compares references;
    * use equals or unbox first.
    */
   public static final Integer BIBLE_VERSE_COUNT = 31102;   //圣经中的总节数
   public static final Integer BIBLE_BOOK_COUNT = 66;

   //english
   public static final String ASSETS_EN_Bible_Data_File_Name = "bible/bible_data_en.db";   //assets 中的数据库名称
   public static final String EN_BIBLE_DB_STORE_NAME = "bible_data_en.db";                  //存储的圣经数据库名称
   public static final String EN_TMP_BIBLE_DB_STORE_NAME = "tmp_bible_data_en.db";          //临时
   public static final String EN_ASSETS_BIBLE_DB_NAME_STORE_IN_FILE = "bible_data_assets_en.db";  //assets直接读取进入时的名称

   //french
   public static final String ASSETS_FR_Bible_Data_File_Name = "bible/bible_data_fr.db";   //assets 中的数据库名称
   public static final String FR_BIBLE_DB_STORE_NAME = "bible_data_fr.db";                  //存储的圣经数据库名称
   public static final String FR_TMP_BIBLE_DB_STORE_NAME = "tmp_bible_data_fr.db";          //临时
   public static final String FR_ASSETS_BIBLE_DB_NAME_STORE_IN_FILE = "bible_data_assets_fr.db";  //assets直接读取进入时的名称

   //spanish
   public static final String ASSETS_ES_Bible_Data_File_Name = "bible/bible_data_es.db";   //assets 中的数据库名称
   public static final String ES_BIBLE_DB_STORE_NAME = "bible_data_es.db";                  //存储的圣经数据库名称
   public static final String ES_TMP_BIBLE_DB_STORE_NAME = "tmp_bible_data_es.db";          //临时
   public static final String ES_ASSETS_BIBLE_DB_NAME_STORE_IN_FILE = "bible_data_assets_es.db";  //assets直接读取进入时的名称

   //portuguese
   public static final String ASSETS_PT_Bible_Data_File_Name = "bible/bible_data_pt.db";   //assets 中的数据库名称
   public static final String PT_BIBLE_DB_STORE_NAME = "bible_data_pt.db";                  //存储的圣经数据库名称
   public static final String PT_TMP_BIBLE_DB_STORE_NAME = "tmp_bible_data_pt.db";          //临时
   public static final String PT_ASSETS_BIBLE_DB_NAME_STORE_IN_FILE = "bible_data_assets_pt.db";  //assets直接读取进入时的名称


}
