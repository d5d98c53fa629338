/*
 * Checks that clicking btn_accept in Wc starts Cm and then finishes Wc.
 */
package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ace.freevpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WcTest {
    @Test
    public void acceptOpensConsentScreen() {
        ActivityController<Wc> controller = Robolectric.buildActivity(Wc.class).setup();
        Wc welcome = controller.get();
        welcome.findViewById(R.id.btn_accept).performClick();
        Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(Cm.class.getName(), next.getComponent().getClassName());
        // isFinishing is true only once finish has been called, so Wc must close itself after
        // starting Cm.
        assertTrue(welcome.isFinishing());
    }
}
