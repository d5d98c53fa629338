/*
 * Checks that the Cm screen, once set up and with no user input, starts Sl as its next activity.
 */
package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CmTest {
    @Test
    public void consentGoesOnToSplash() {
        Cm consent = Robolectric.buildActivity(Cm.class).setup().get();
        Intent next = Shadows.shadowOf(consent).getNextStartedActivity();
        assertEquals(Sl.class.getName(), next.getComponent().getClassName());
    }
}
