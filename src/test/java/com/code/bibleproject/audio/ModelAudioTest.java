/*
 * Exercises ModelAudio's catalogue together with AudioStoreRepository. It checks the bundled first
 * chapter stored at start and decodable to MP3 data, chapter lookups, URLs and sizes, and the
 * removal at init of a stored chapter whose version differs from the catalogue. It also checks the
 * switch to a newer catalogue fetched from a local HttpServer. The last test points
 * AnalyticsTracker.backendOrigin at that server and restores it in finally, stopping the server
 * there too.
 */
package com.code.bibleproject.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.code.bibleproject.audio.db.AudioStoreEntity;
import com.code.bibleproject.audio.db.AudioStoreRepository;
import com.code.bibleproject.remote.LangConfig;
import com.sun.net.httpserver.HttpServer;

import app.storage.FileUtils;
import settings.Language;
import network.AnalyticsTracker;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The audio catalogue: the bundled Genesis 1, chapter URLs, pruning of stale files and a newer catalogue. */
@RunWith(RobolectricTestRunner.class)
public class ModelAudioTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theBundledFirstChapterIsStoredAndDecodesToAnMp3AndTheCatalogueNamesEveryChapter() throws Exception {
        AudioStoreRepository store = new AudioStoreRepository(app);
        // The arguments are type, book and chapter; a positive result means a stored row exists,
        // and 0 means none.
        assertTrue(store.getAudioStoreExists(1, 1, 1) > 0);
        File stored = new File(store.getAudioFilePath(1, 1, 1));
        assertTrue(stored.exists());
        // getTempMp3FilePath yields the path of a decoded copy of the stored file; more than 1000
        // bytes must come out.
        byte[] mp3 = Files.readAllBytes(new File(AudioPlayer.getInstance().getTempMp3FilePath(stored.getPath())).toPath());
        assertTrue(mp3.length > 1000);
        // an MP3 begins with an ID3 tag or a frame sync
        assertTrue(new String(mp3, 0, 3, StandardCharsets.ISO_8859_1).equals("ID3") || ((mp3[0] & 0xff) == 0xff && (mp3[1] & 0xe0) == 0xe0));

        assertEquals("Standard", ModelAudio.audioTypeMap.get(1).getName());
        // Lookups take type, book and chapter: book 66 chapter 22 exists, book 1 has no chapter
        // 51, and type 2 has no entries.
        assertTrue(ModelAudio.checkDataExists(1, 66, 22));
        assertFalse(ModelAudio.checkDataExists(1, 1, 51));
        assertFalse(ModelAudio.checkDataExists(2, 1, 1));
        // audioUrlMap nests maps by type, then book, then chapter.
        assertEquals("https://service.example/audio/en/1/1_1_Genesis.mp3", ModelAudio.audioUrlMap.get(1).get(1).get(1).getUrl());
        // sizes are in kilobytes, as the download sheet reads them (size x 1000 bytes)
        assertEquals(stored.length() / 1000, ModelAudio.audioUrlMap.get(1).get(1).get(1).getSize());
    }

    @Test
    public void aChapterStoredUnderAnotherVersionIsDeletedAtStart() throws Exception {
        AudioStoreRepository store = new AudioStoreRepository(app);
        // A three-byte file is placed in EN's type-1 store directory under chapter 2's file name,
        // so init has a real file to delete.
        File file = new File(ModelAudio.getAudioStoreDir(1, ModelAudio.getLanguageNum(Language.EN)), "1_2_Genesis.mp3");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        AudioStoreEntity old = new AudioStoreEntity();
        old.setType(1);
        old.setBook(1);
        old.setChapter(2);
        old.setVersion(3); // the catalogue has version 0
        old.setLanguage(ModelAudio.getLanguageNum(Language.EN));
        old.setFilePath(file.getPath());
        store.insertAudioStoreEntity(old);

        // init compares each stored row's version with the catalogue's; the version-3 row and its
        // file go, while the bundled chapter 1 stays.
        ModelAudio.init(app);
        assertEquals(0, store.getAudioStoreExists(1, 1, 2));
        assertFalse(file.exists());
        assertTrue(store.getAudioStoreExists(1, 1, 1) > 0);
    }

    @Test
    public void aNewerCatalogueFromTheBackendIsUsedAtTheNextStartUnlessAChapterIsMissing() throws Exception {
        String bundled = FileUtils.readAssetFile(app, "audio/en/audio_data_en.json");
        // Two variants of the bundled catalogue: configVersion 2 complete, and configVersion 3
        // with one chapter removed.
        String newer = catalogue(bundled, 2, false);
        String incomplete = catalogue(bundled, 3, true);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The latch counts the two responses, one for each offer.
        CountDownLatch served = new CountDownLatch(2);
        server.createContext("/", exchange -> {
            // Requests whose path ends in "3" get the incomplete catalogue, and every other
            // request gets the complete version 2.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("3") ? incomplete : newer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
            served.countDown();
        });
        server.start();
        String origin = AnalyticsTracker.backendOrigin;
        AnalyticsTracker.backendOrigin = "http://127.0.0.1:" + server.getAddress().getPort();
        // The name of the internal file the downloaded catalogue is written to, read back while
        // waiting.
        String saved = AudioConst.getLocaleFileName_AudioData(false);
        try {
            ModelAudio.tryParseConfig(offer(2, "https://service.example/audio/list2"));
            // JSONObject.toString writes no space after the colon, so this matches once the
            // version 2 download is saved.
            waitFor(() -> String.valueOf(FileUtils.readInternalFile(app, saved)).contains("\"configVersion\":2"));
            ModelAudio.init(app);
            assertEquals(2, ModelAudio.confAudioData.configVersion);

            ModelAudio.tryParseConfig(offer(3, "https://service.example/audio/list3"));
            // Both responses must be served within 5 s; the 300 ms sleep then gives the save time
            // to finish before init reads it.
            assertTrue(served.await(5, TimeUnit.SECONDS));
            Thread.sleep(300);
            ModelAudio.init(app);
            // The version 3 catalogue is missing a chapter, so init keeps version 2.
            assertEquals(2, ModelAudio.confAudioData.configVersion);
        } finally {
            AnalyticsTracker.backendOrigin = origin;
            server.stop(0);
        }
    }

    private static LangConfig offer(int configVersion, String url) {
        LangConfig config = new LangConfig();
        // Each offer carries vc 1, the "en" language, the new configVersion and the address of the
        // catalogue.
        config.vc = 1;
        config.configVersion = configVersion;
        config.lang = "en";
        config.url = url;
        return config;
    }

    // The bundled catalogue under another configVersion, optionally without its last chapter of Revelation.
    private static String catalogue(String bundled, int configVersion, boolean dropAChapter) throws Exception {
        JSONObject json = new JSONObject(bundled);
        json.put("configVersion", configVersion);
        if (dropAChapter) {
            // The chapter list sits under audioList key "1", and its last element is removed.
            JSONArray chapters = json.getJSONObject("audioList").getJSONArray("1");
            chapters.remove(chapters.length() - 1);
        }
        return json.toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 5 s, then asserts once more, so a timeout fails instead of
        // passing silently.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(done.getAsBoolean());
    }
}
