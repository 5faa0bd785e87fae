/*
 * Tests how ModelDailyImage chooses its picture catalogue: the bundled daily_image.json asset, or
 * a downloaded copy stored under the same name in internal files. The catalogue helper builds
 * variants of the asset by replacing text: it changes configVersion and can insert a fifth share
 * picture, NEW_SHARE. One test serves such a variant from a local HttpServer and points
 * AnalyticsTracker.backendOrigin at it. tearDown restores the origin, stops the server and runs
 * init again.
 */
package com.code.bibleproject.daily_img.basic;

import static org.junit.Assert.*;

import android.content.Context;
import app.storage.FileUtils;
import com.code.bibleproject.LooperWait;
import com.code.bibleproject.remote.BaseConfig;
import com.code.bibleproject.remote.MgrConfig;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import network.AnalyticsTracker;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelDailyImageTest {
    static final String NEW_SHARE = "https://service.example/img/share/5.jpg";
    HttpServer server;
    /**
     * Captured when the test object is built, so tearDown can restore this global after a test
     * replaces it.
     */
    final String origin = AnalyticsTracker.backendOrigin;

    @After public void tearDown() {
        AnalyticsTracker.backendOrigin = origin;
        if (server != null) server.stop(0);
        ModelDailyImage.init(RuntimeEnvironment.getApplication());
    }

    /** The bundled catalogue with another configVersion and, when extraShare, a fifth share picture. */
    static String catalogue(int configVersion, boolean extraShare) throws Exception {
        String asset = FileUtils.readAssetFile(RuntimeEnvironment.getApplication(), "daily_image.json");
        // The replacements only work if the asset contains the exact text "configVersion":1 and
        // "share":[. Otherwise the text comes back unchanged.
        String text = asset.replace("\"configVersion\":1", "\"configVersion\":" + configVersion);
        if (extraShare) {
            text = text.replace("\"share\":[", "\"share\":[{\"cVersion\":1,\"httpUrl\":\"" + NEW_SHARE + "\",\"fileName\":\"5.jpg\"},");
        }
        return text;
    }

    @Test public void newerCatalogueIsDownloadedAndUsedAtNextStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        byte[] body = catalogue(2, true).getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below to build the origin.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/conf/daily_image.json", ex -> {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        });
        server.start();
        // The announced URL names service.example. The test relies on the request arriving at this
        // local server on the path /conf/daily_image.json.
        AnalyticsTracker.backendOrigin = "http://127.0.0.1:" + server.getAddress().getPort();
        // the config answer of the backend names a newer image catalogue
        MgrConfig.parseConfig("{\"Image\":{\"vc\":1,\"configVersion\":2,\"url\":\"https://service.example/conf/daily_image.json\"}}");
        // The download finishes asynchronously, so LooperWait.until polls for up to 5000 ms until
        // the stored file has content.
        assertTrue(LooperWait.until(() -> !FileUtils.readInternalFile(app, "daily_image.json").isEmpty(), 5000));
        // Storing the file does not change the catalogue already loaded. Only the next init picks
        // up the new copy, giving 5 share URLs: the 4 bundled ones plus NEW_SHARE.
        assertFalse(ModelDailyImage.getShareImgUrls().contains(NEW_SHARE));
        ModelDailyImage.init(app);
        assertTrue(ModelDailyImage.getShareImgUrls().contains(NEW_SHARE));
        assertEquals(5, ModelDailyImage.getShareImgUrls().size());
    }

    @Test public void storedCatalogueMustBeNewerAndComplete() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // same configVersion as the asset: the stored copy is dropped
        FileUtils.writeInternalFile(app, "daily_image.json", catalogue(1, true));
        ModelDailyImage.init(app);
        assertFalse(ModelDailyImage.getShareImgUrls().contains(NEW_SHARE));
        assertFalse(new File(app.getFilesDir(), "daily_image.json").exists());
        // newer but missing a day picture: invalid, dropped
        FileUtils.writeInternalFile(app, "daily_image.json", catalogue(3, true).replace("\"fileName\":\"90.jpg\"", "\"fileName\":\"91.jpg\""));
        ModelDailyImage.init(app);
        assertEquals(4, ModelDailyImage.getShareImgUrls().size());
        assertFalse(new File(app.getFilesDir(), "daily_image.json").exists());
    }

    @Test public void downloadNotMatchingTheAnnouncedVersionIsNotStored() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BaseConfig announced = new BaseConfig();
        announced.vc = 1;
        announced.configVersion = 3;
        // The announcement says configVersion 3 but the body carries 2, so nothing is written. The
        // call below with a matching 3 is stored.
        ModelDailyImage.onConfigDownloaded(announced, catalogue(2, true));
        assertEquals("", FileUtils.readInternalFile(app, "daily_image.json"));
        ModelDailyImage.onConfigDownloaded(announced, catalogue(3, true));
        assertFalse(FileUtils.readInternalFile(app, "daily_image.json").isEmpty());
    }
}
