/*
 * Shows a vertical list of apps in a RecyclerView, using AppListAdapter with the item_app row
 * layout and this activity as its listener. The adapter starts with an empty list. The fixed-size
 * flag tells the RecyclerView that changes to its items won't change its own size.
 */
package com.gy.ht.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ace.freevpn.R;

import app.activity.BaseActivity;

import java.util.ArrayList;

import adapters.AppListAdapter;

public class Mo extends BaseActivity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.abc_alert_item_list_sl_n);
        recyclerView = findViewById(R.id.recyclerView);

        setupToolbar(getString(R.string.more_app));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setHasFixedSize(true);

        AppListAdapter appsAdapter = new AppListAdapter(Mo.this, new ArrayList<>(), R.layout.item_app);

        appsAdapter.listener = Mo.this;
        recyclerView.setAdapter(appsAdapter);
    }
}
