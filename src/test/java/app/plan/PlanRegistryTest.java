/*
 * Exercises PlanRegistry under Robolectric in three ways. Small builders put PlanEntry, PlanItem,
 * PlanItemContent and VerseContent objects into a ServicePlanEntity, which validatePlans checks,
 * leaving the failed rule's number in the static lastErrorCode. A second test rewrites the backup
 * file and reruns MainApplication.onCreate to see whether the asset or the backup ends up in the
 * static plansById, themesById and servicePlan, and it puts them back afterwards. The last test
 * saves progress through AppUtils on a MyPlanActivity and reads back days, percentages and plan
 * order.
 */
package app.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.storage2.PrefUtil;
import app.util.AppUtils;

import com.code.bibleproject.activity.MyPlanActivity;
import com.code.bibleproject.app.MainApplication;
import com.code.bibleproject.plan.entry.PlanEntry;
import com.code.bibleproject.plan.entry.PlanItem;
import com.code.bibleproject.plan.entry.PlanItemContent;
import com.code.bibleproject.plan.entry.ServicePlanEntity;
import com.code.bibleproject.plan.entry.ThemeEntity;
import com.code.bibleproject.plan.entry.VerseContent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plan data rules: the validator's error codes, the asset/backup choice and the progress keys. */
@RunWith(RobolectricTestRunner.class)
public class PlanRegistryTest {

    /**
     * Runs before every test; emptying PrefUtil.files means whatever one test left there is not
     * seen by the next.
     */
    @Before
    public void freshPrefs() {
        PrefUtil.files.clear();
    }

    static VerseContent verse(int n, String text) {
        // Both of the first two constructor arguments are n, so verse(27, null) gives verse 27
        // with no text, the form the category-0 items here use.
        return new VerseContent(n, n, text);
    }

    static PlanItemContent content(int book, int chapter, VerseContent... verses) {
        // The id is book * 1000 + chapter, so content(43, 14) gets 43014, and pairs stay distinct
        // while chapter is below 1000. Verses go into a fresh ArrayList because Arrays.asList
        // alone returns a fixed-size list.
        return new PlanItemContent(book * 1000 + chapter, book, chapter, new ArrayList<>(Arrays.asList(verses)));
    }

    static PlanItem item(int day, int category, String title, PlanItemContent... contents) {
        // The day is passed as both of the first two arguments; category, the fourth argument, is
        // what the title and content checks behind codes 5 to 9 depend on.
        return new PlanItem(day, day, title, category, new ArrayList<>(Arrays.asList(contents)));
    }

    static PlanEntry plan(int id, int totalDays, PlanItem... items) {
        // The title is "P" plus the id, so plan(3, ...) is titled "P3". totalDays must match the
        // days its items cover, or validation fails with code 4.
        return new PlanEntry(id, "P" + id, "d", totalDays, "p", "dp", new ArrayList<>(Arrays.asList(items)));
    }

    /** One valid plan of each chapter category, listed in theme 1. */
    static ServicePlanEntity entity(PlanEntry... plans) {
        ServicePlanEntity e = new ServicePlanEntity();
        e.plansList = new ArrayList<>(Arrays.asList(plans));
        // Every plan's id is listed in theme 1, so no plan is left out of a theme. entity() with
        // no plans yields an empty plansList (code 1), and two plans with id 1 list that id twice
        // (code 2).
        List<Integer> ids = new ArrayList<>();
        for (PlanEntry p : plans) {
            ids.add(p.getId());
        }
        e.category = new ArrayList<>(Arrays.asList(new ThemeEntity(1, "T", ids)));
        return e;
    }

    static PlanEntry validCategory0() {
        // Plan 1 covers both of its 2 days with category-0 items that have titles, non-zero book,
        // chapter and verse numbers, and null verse text. It passes every check and serves as the
        // baseline, but passing it twice repeats id 1.
        return plan(1, 2, item(1, 0, "a", content(43, 14, verse(27, null))), item(2, 0, "b", content(50, 4, verse(6, null))));
    }

    @Test
    public void validPlansPassAndAreSortedByDayAndChapter() {
        // Category-1 items pass with empty or null titles and no verses. Day 2 is listed before
        // day 1, and day 1's chapters are given as (19,121), (1,3), (19,23), so that the sorting
        // shows.
        PlanEntry stepper = plan(2, 2,
                item(2, 1, "", content(19, 46)),
                item(1, 1, null, content(19, 121), content(1, 3), content(19, 23)));
        // Category 2 takes book and chapter 0 but needs verse text.
        PlanEntry texts = plan(3, 1, item(1, 2, "c", content(0, 0, verse(1, "text"))));
        assertTrue(PlanRegistry.validatePlans(entity(validCategory0(), stepper, texts)));
        // days come out in order, and a stepper day's chapters in book/chapter order
        assertEquals(1, stepper.getPlanData().get(0).getDay());
        List<PlanItemContent> chapters = stepper.getPlanData().get(0).getPlanItemContentList();
        assertEquals(Arrays.asList(1, 19, 19), Arrays.asList(chapters.get(0).getBook(), chapters.get(1).getBook(), chapters.get(2).getBook()));
        // Chapter 23 coming second shows that within book 19 chapters go in numeric order, 23
        // before 121, after book 1 has come first.
        assertEquals(23, chapters.get(1).getChapter());
    }

    @Test
    public void eachFaultHasItsErrorCode() {
        // A null entity is refused outright; no error code is checked for it.
        assertFalse(PlanRegistry.validatePlans(null));

        ServicePlanEntity missingPlan = entity(validCategory0());
        // Theme 1 now also lists id 9, which no plan has, and that alone makes validation fail.
        missingPlan.category.get(0).getThemePlans().add(9);
        assertFalse(PlanRegistry.validatePlans(missingPlan));

        assertCode(1, entity());
        assertCode(2, entity(validCategory0(), validCategory0()));
        assertCode(3, entity(plan(1, 1)));
        // a day past the total, a missing last day, and two items for one day
        assertCode(4, entity(plan(1, 1, item(2, 1, "", content(1, 1)))));
        assertCode(4, entity(plan(1, 3, item(1, 1, "", content(1, 1)), item(2, 1, "", content(1, 2)))));
        assertCode(4, entity(plan(1, 2, item(1, 1, "", content(1, 1)), item(1, 1, "", content(1, 2)), item(2, 1, "", content(1, 3)))));
        // Code 5 for category 3, the only category outside the 0, 1 and 2 that pass in the first
        // test.
        assertCode(5, entity(plan(1, 1, item(1, 3, "x", content(1, 1)))));
        // Code 6: a category-0 item with an empty title, and next a category-2 item with a null
        // title, are refused, while category 1 accepted both in the first test.
        assertCode(6, entity(plan(1, 1, item(1, 0, "", content(1, 1, verse(1, null))))));
        assertCode(6, entity(plan(1, 1, item(1, 2, null, content(0, 0, verse(1, "t"))))));
        // Code 7: book 0 in category 1, then chapter 0 in category 0, although category 2 content
        // uses 0 for both.
        assertCode(7, entity(plan(1, 1, item(1, 1, "", content(0, 1)))));
        assertCode(7, entity(plan(1, 1, item(1, 0, "x", content(1, 0, verse(1, null))))));
        // Code 8: verse number 0 in an otherwise valid category-0 item.
        assertCode(8, entity(plan(1, 1, item(1, 0, "x", content(1, 1, verse(0, null))))));
        // Code 9: empty verse text in category 2, where the first test passes "text".
        assertCode(9, entity(plan(1, 1, item(1, 2, "x", content(0, 0, verse(1, ""))))));
    }

    static void assertCode(int code, ServicePlanEntity e) {
        // Reset first, so a code left over from an earlier call cannot make the equality check
        // pass; the message names the expected code if validation unexpectedly succeeds.
        PlanRegistry.lastErrorCode = 0;
        assertFalse("expected code " + code, PlanRegistry.validatePlans(e));
        assertEquals(code, PlanRegistry.lastErrorCode);
    }

    @Test
    public void newerBackupOfSameVersionReplacesTheAssetAndBadOnesAreDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Copies of the registry's static state, taken before onCreate replaces it, so the finally
        // block can restore what the other tests read.
        HashMap<Integer, PlanEntry> plans = new HashMap<>(PlanRegistry.plansById);
        TreeMap<Integer, ThemeEntity> themes = new TreeMap<>(PlanRegistry.themesById);
        ServicePlanEntity loaded = PlanRegistry.servicePlan;
        File backup = new File(app.getFilesDir(), AppUtils.getPlanDataFileName(false));
        // The asset text goes through m_2.o, and the bytes it returns are read as UTF-8 text that
        // the replacements below edit as JSON.
        String asset = new String(com.facebook.appevents.m_2.o(readAsset(app)), StandardCharsets.UTF_8);
        try {
            // same vc, higher configVersion, a new title: the backup is taken
            writeHex(backup, asset.replace("\"configVersion\":1", "\"configVersion\":2")
                    .replace("Psalms of Comfort", "Psalms of Rest"));
            ((MainApplication) app).onCreate();
            // Both replacements change the text only if the asset holds exactly those substrings;
            // the title and configVersion 2 then show that the backup was loaded, and the file
            // stays.
            assertEquals("Psalms of Rest", PlanRegistry.getPlan(1).getTitle());
            assertEquals(2, PlanRegistry.servicePlan.configVersion);
            assertTrue(backup.exists());

            // a backup that fails validation (a plan without days) is deleted, the asset stays
            writeHex(backup, asset.replace("\"configVersion\":1", "\"configVersion\":3")
                    .replace("\"totalDays\":3", "\"totalDays\":4"));
            ((MainApplication) app).onCreate();
            // With totalDays raised to 4 and the items unchanged, the last day has no item, the
            // code-4 case above. The asset's title returns and the backup file is removed.
            assertEquals("Psalms of Comfort", PlanRegistry.getPlan(1).getTitle());
            assertFalse(backup.exists());

            // a backup of another vc is deleted too
            writeHex(backup, asset.replace("\"vc\":1", "\"vc\":2").replace("\"configVersion\":1", "\"configVersion\":5"));
            ((MainApplication) app).onCreate();
            // Even with configVersion 5, a backup whose vc differs from the asset's is dropped:
            // servicePlan keeps vc 1 and the file is gone.
            assertEquals(1, PlanRegistry.servicePlan.vc);
            assertFalse(backup.exists());
        } finally {
            // Deleting the backup keeps a later onCreate from reading it, and restoring the maps
            // and servicePlan gives other tests the asset's plans again.
            backup.delete();
            PlanRegistry.plansById.clear();
            PlanRegistry.plansById.putAll(plans);
            PlanRegistry.themesById.clear();
            PlanRegistry.themesById.putAll(themes);
            PlanRegistry.servicePlan = loaded;
        }
    }

    static String readAsset(Application app) throws Exception {
        // The bundled asset is named by getPlanDataFileName(true), the backup by
        // getPlanDataFileName(false); try-with-resources closes the stream.
        try (java.io.InputStream in = app.getAssets().open(AppUtils.getPlanDataFileName(true))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void writeHex(File f, String json) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : json.getBytes(StandardCharsets.UTF_8)) {
            // Each UTF-8 byte becomes two lowercase hex digits, so '{' (0x7b) is written as "7b"
            // and an n-byte text gives 2n characters. A negative byte such as 0xC3 still prints as
            // "c3", because %x adds 256 to a negative Byte.
            hex.append(String.format("%02x", b));
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(hex.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void progressKeysGiveDaysTimestampOrderAndUnfinishedPlans() {
        // A live activity serves as the Context for the AppUtils and PlanRegistry calls below.
        MyPlanActivity host = Robolectric.buildActivity(MyPlanActivity.class).setup().get();
        AppUtils.savePlanProgress(host, 1, 2, 1500L);
        AppUtils.savePlanProgress(host, 2, 7, 3000L);
        AppUtils.savePlanProgress(host, 3, 0, 2000L);
        // Progress is stored under "planId_" plus the id in the "r_p_u_d_f" file, as day,
        // underscore, timestamp: day 2 and 1500 give "2_1500".
        assertEquals("2_1500", host.getSharedPreferences("r_p_u_d_f", 0).getString("planId_1", null));
        assertEquals(2, AppUtils.getSavedVersion(1, host));
        assertEquals(1500L, AppUtils.getSavedTimestamp(1, host));
        // Plan 3 counts as saved even with 0 days done; hasSavedPlan takes no Context.
        assertTrue(AppUtils.hasSavedPlan(3));
        assertFalse(AppUtils.hasSavedPlan(4));
        // a stored count above the plan's days reads as the total
        assertEquals(3, PlanRegistry.getCompletedDays(2, host));
        // Plan 1's 2 days out of 3 is 66.67%, shown as "66%", so the fraction is cut off rather
        // than rounded.
        assertEquals("66%", PlanRegistry.getProgressPercent(1, host));
        // newest first; the finished plan 2 is left out of the unfinished list
        assertEquals(Arrays.asList(2, 3, 1), AppUtils.getSavedPlanOrder(host));
        // The latest plan is plan 2 even though it is finished.
        assertEquals(2, PlanRegistry.getLatestPlan(host).getId());
        List<Integer> unfinished = new ArrayList<>();
        for (PlanEntry p : PlanRegistry.getUnfinishedPlans(host)) {
            unfinished.add(p.getId());
        }
        // The unfinished list keeps the newest-first order, and plan 3 with 0 days done counts as
        // unfinished.
        assertEquals(Arrays.asList(3, 1), unfinished);
        // An id with no plan yields null rather than an exception.
        assertNull(PlanRegistry.getPlan(99));
    }
}
