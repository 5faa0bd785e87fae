/*
 * Checks that the two rows of the privacy and rights menu each start their own screen: terms opens
 * the policy page and user_policy opens the user rights page.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy & rights menu. */
@RunWith(RobolectricTestRunner.class)
public class PolicyAndRightActivityTest {

    @Test
    public void rowsOpenPolicyAndUserRights() {
        PolicyAndRightActivity activity = Robolectric.buildActivity(PolicyAndRightActivity.class).setup().get();
        activity.findViewById(R.id.terms).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // start from the second click.
        assertEquals(PolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.user_policy).performClick();
        assertEquals(UserRightsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
