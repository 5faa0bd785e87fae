/*
 * Checks that PrefUtil.saveValue and getValue go through Robolectric's SharedPreferences, with the
 * type of the default value deciding what is stored. PrefUtil.files is emptied before each test
 * and between a write and a read, so the read has to come from the preference file.
 */
package app.storage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pref store that every screen reads its counters and flags through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // MainApplication joins the build with the big cycle
public class PrefUtilTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefUtil.files.clear();
    }

    @Test
    public void valueOfTheDefaultsTypeIsWrittenAndReadBack() {
        assertEquals(0L, PrefUtil.getValue(context, "FILE_NAME_RATE", "KEY_NAME_INSTALL_TME", 0L));
        PrefUtil.saveValue(context, "FILE_NAME_RATE", "KEY_NAME_INSTALL_TME", 1234L, 0L);
        // Emptying PrefUtil.files here means the 1234 read next must come from the file written
        // before.
        PrefUtil.files.clear();
        assertEquals(1234L, PrefUtil.getValue(context, "FILE_NAME_RATE", "KEY_NAME_INSTALL_TME", 0L));
    }

    @Test
    public void valueOfAnotherTypeIsNotPersisted() {
        // The value is an Integer 5 but the default is 0L, a Long, so nothing is written. The file
        // is then checked directly, bypassing PrefUtil.
        PrefUtil.saveValue(context, "fn_glb", "k_r_l_t", 5, 0L);
        SharedPreferences file = context.getSharedPreferences("fn_glb", Context.MODE_PRIVATE);
        assertFalse(file.contains("k_r_l_t"));
    }
}
