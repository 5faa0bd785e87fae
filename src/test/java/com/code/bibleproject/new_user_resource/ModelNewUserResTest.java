/*
 * Tests for ModelNewUserRes, which holds the devotions and prayers for a new user's first days.
 * Content arrives as hex-encoded JSON with vc, configVersion and lang. handleRemoteConfig keeps it
 * only when it matches a LangConfig announcement, then saves it and sets remoteConfNewUserResData.
 * confNewUserResData holds what init loaded. One end-to-end test drives SplashActivity against a
 * local HttpServer that answers /req/middle with the announcement and /new_user with the content.
 * The static model fields are cleared before and after each test.
 */
package com.code.bibleproject.new_user_resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.date.DateKey;
import app.storage2.PrefUtil;
import app.ui.AppUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.DailyStorySupport;
import com.code.bibleproject.activity.SplashActivity;
import com.code.bibleproject.dailydevotion.DevotionHelper;
import com.code.bibleproject.remote.LangConfig;
import com.sun.net.httpserver.HttpServer;

import conf.ConfFileNames;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.AnalyticsTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelNewUserResTest {
    /**
     * One devotion, one morning prayer and one night prayer. Content that has none of these keys
     * is expected to be refused.
     */
    private static final String ITEMS = "\"devotions\":[{\"book\":43,\"chapter\":3,\"verse_start\":16,\"verse_end\":16,"
            + "\"title\":\"Remote Love\",\"devotion\":\"d\",\"prayer\":\"p\",\"img_path\":\"x\"}],"
            + "\"morningPrayers\":[{\"book\":19,\"chapter\":5,\"verse\":3,\"prayer\":\"m\",\"img_path\":\"x\"}],"
            + "\"nightPrayers\":[{\"book\":19,\"chapter\":4,\"verse\":8,\"prayer\":\"n\",\"img_path\":\"x\"}]";

    private final String savedOrigin = AnalyticsTracker.backendOrigin;
    private HttpServer server;
    private Context app;

    @Before
    public void setUp() {
        DailyStorySupport.reset();
        app = RuntimeEnvironment.getApplication();
        clearModel();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        AnalyticsTracker.backendOrigin = savedOrigin;
        clearModel();
    }

    private static void clearModel() {
        // The model keeps its data in static fields. Without this reset, one test's loaded content
        // would still be there in the next test.
        ModelNewUserRes.remoteConfNewUserResData = null;
        ModelNewUserRes.localDevotionConfItem.clear();
        ModelNewUserRes.localMorningConfPrayerItemMap.clear();
        ModelNewUserRes.localNightConfPrayerItemMap.clear();
    }

    /** New-user content as the backend serves it: the JSON's UTF-8 bytes in hex. */
    private static String hex(int vc, int configVersion, String lang, String items) {
        // An empty items string leaves only vc, configVersion and lang in the JSON. This is the
        // case of content with nothing in it.
        return DailyStorySupport.hex("{\"vc\":" + vc + ",\"configVersion\":" + configVersion + ",\"lang\":\"" + lang + "\""
                + (items.isEmpty() ? "" : "," + items) + "}");
    }

    private static LangConfig announced(int vc, int configVersion, String lang) {
        LangConfig config = new LangConfig();
        config.vc = vc;
        config.configVersion = configVersion;
        config.lang = lang;
        config.url = "https://service.example/new_user";
        return config;
    }

    private File saved() {
        return new File(app.getFilesDir(), ConfFileNames.getNewUserResFileName(false));
    }

    @Test
    public void agreeingPlacesTheFirstDaysContentAndFetchesTheNewerOne() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single handler for every path records each request's path and body, so the test can
        // later check what was sent to /req/middle.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = path.equals("/req/middle")
                    ? "{\"NewUserLang\":{\"vc\":1,\"configVersion\":2,\"lang\":\"en\",\"url\":\"https://service.example/new_user\"}}"
                    : path.equals("/new_user") ? hex(1, 2, "en", ITEMS) : null;
            byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            // Unknown paths get a 404. A length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AnalyticsTracker.backendOrigin = "http://127.0.0.1:" + server.getAddress().getPort();

        // a build that shows new-user content (version 18 on), installed a minute ago
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Both the int and the long version code are set to 18, so either one the app reads gives
        // the same build.
        info.versionCode = 18;
        info.setLongVersionCode(18);
        long installed = System.currentTimeMillis() - 60_000;
        // The install time is stored one minute in the past. The three bundled days are then
        // counted from that install day in UTC.
        PrefUtil.saveValue(app, "FILE_NAME_RATE", "KEY_NAME_INSTALL_TME", installed, 0L);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Pressing agree is what places the bundled content and starts the remote fetch.
        splash.findViewById(R.id.agree_button).performClick();

        // the three bundled days start on the day of install
        DateKey day = AppUtils.dateFromMillisUtc(installed);
        // The first day shows the bundled title, not "Remote Love", because the fetched content
        // does not replace what has already been placed.
        assertEquals("The Lord Is My Shepherd", DevotionHelper.getConfDevotionItem(day.year, day.month, day.day).getTitle());
        // Checks three days in a row starting from install. When the loop ends, day has moved to
        // the fourth day, which must not be local.
        for (int i = 0; i < 3; i++, day = AppUtils.nextDay(day)) {
            assertTrue(day.toString(), DevotionHelper.checkIsLocalDevotion(day.year, day.month, day.day));
        }
        assertFalse(DevotionHelper.checkIsLocalDevotion(day.year, day.month, day.day));

        // Idles the main looper until the download has been parsed into remoteConfNewUserResData.
        DailyStorySupport.idleUntil(() -> ModelNewUserRes.remoteConfNewUserResData != null);
        assertEquals("Remote Love", ModelNewUserRes.remoteConfNewUserResData.devotions.get(0).getTitle());
        assertTrue(saved().exists());
        String ask = requests.stream().filter(r -> r.startsWith("/req/middle ")).findFirst().orElse("");
        // The body sent to /req/middle has to carry env 0 and lang "en".
        assertTrue(ask, ask.contains("\"env\":0") && ask.contains("\"lang\":\"en\""));
    }

    @Test
    public void downloadedContentIsKeptOnlyWhenItMatchesItsAnnouncement() {
        // Each call differs in one point from a matching pair: vc 2, configVersion 3, lang "es",
        // or no items. The "es" pair matches its own announcement and is still refused.
        ModelNewUserRes.handleRemoteConfig(announced(1, 2, "en"), hex(2, 2, "en", ITEMS));
        ModelNewUserRes.handleRemoteConfig(announced(1, 2, "en"), hex(1, 3, "en", ITEMS));
        ModelNewUserRes.handleRemoteConfig(announced(1, 2, "es"), hex(1, 2, "es", ITEMS));
        ModelNewUserRes.handleRemoteConfig(announced(1, 2, "en"), hex(1, 2, "en", ""));
        assertNull(ModelNewUserRes.remoteConfNewUserResData);
        assertFalse(saved().exists());

        // With everything matching, the content is held in memory and written to the saved file in
        // the same call.
        ModelNewUserRes.handleRemoteConfig(announced(1, 2, "en"), hex(1, 2, "en", ITEMS));
        assertEquals(2, ModelNewUserRes.remoteConfNewUserResData.configVersion);
        assertTrue(saved().exists());
    }

    @Test
    public void savedContentIsReadAtStartOnlyOnceAppliedAndNewerThanTheBundle() {
        ModelNewUserRes.handleRemoteConfig(announced(1, 2, "en"), hex(1, 2, "en", ITEMS));
        // Content has been accepted and saved, yet init still loads configVersion 1 from the
        // bundle. The saved copy is read only after checkAndReplaceRemoteNewUserRes has run.
        ModelNewUserRes.init(app);
        assertEquals(1, ModelNewUserRes.confNewUserResData.configVersion);

        // applied on the way from splash to main: the next start reads it
        ModelNewUserRes.checkAndReplaceRemoteNewUserRes();
        ModelNewUserRes.init(app);
        assertEquals(2, ModelNewUserRes.confNewUserResData.configVersion);
        assertTrue(saved().exists());

        // a saved copy no newer than the bundle is dropped
        ModelNewUserRes.handleRemoteConfig(announced(1, 1, "en"), hex(1, 1, "en", ITEMS));
        ModelNewUserRes.init(app);
        assertFalse(saved().exists());
    }
}
