/*
 * Checks that the Mo screen opens with its more-apps title and a RecyclerView backed by
 * AppListAdapter, which holds no items right after setup.
 */
package com.gy.ht.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ace.freevpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapters.AppListAdapter;

@RunWith(RobolectricTestRunner.class)
public class MoTest {
    @Test
    public void opensWithTitleAndItsAppListAdapter() {
        Mo screen = Robolectric.buildActivity(Mo.class).setup().get();
        assertEquals(screen.getString(R.string.more_app), ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter() instanceof AppListAdapter);
        // Right after setup the adapter reports zero rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
