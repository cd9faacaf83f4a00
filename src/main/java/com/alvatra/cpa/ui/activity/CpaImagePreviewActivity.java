/*
 * Shows a list of image addresses as full pages swiped sideways. start packs the list and a start
 * index into the intent as "images" and "position", and onCreate reads those same keys to fill a
 * horizontal RecyclerView.
 */
package com.alvatra.cpa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import com.alvatra.R;
import com.alvatra.base.TopBaseActivity;

import java.util.ArrayList;

import lib.common.image.adapter.ImagePreviewAdapter;

/**
 * Pages through images one at a time, opened at the given position.
 */
public class CpaImagePreviewActivity extends TopBaseActivity {

    public static void start(Context context, ArrayList<String> images, int position) {
        context.startActivity(new Intent(context, CpaImagePreviewActivity.class)
                .putStringArrayListExtra("images", images).putExtra("position", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper stops each fling on a single page, so the list behaves like a pager.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new ImagePreviewAdapter(R.layout.item_image_page, getIntent().getStringArrayListExtra("images")));
        // A missing position extra falls back to 0, the first image.
        recyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));
        setContentView(recyclerView);
    }
}
