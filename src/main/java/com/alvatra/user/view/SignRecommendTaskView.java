/*
 * Shows a label followed by one inflated row per recommended task. The constructor adds the label
 * as child 0, and setData replaces every row after it. loadData sends source to the recommend-task
 * URL and moves the answer to the main thread. It passes the data to setData only when the code is
 * 1. setLabelAndSource should be called before loadData, or source goes out as null.
 */
package com.alvatra.user.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.cpa.bean.RecommendGame;
import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;

import app.core.base.http.HttpRequestBuilder;
import app.core.common.session.SessionManager;
import app.core.router.ActivityNavigator;
import app.image.ImageLoader;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A label over recommended tasks; a tap on a task opens its jump url.
 */
public class SignRecommendTaskView extends LinearLayout {

    private final TextView label;
    /**
     * Null until setLabelAndSource runs.
     */
    private String source;

    public SignRecommendTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Created in code and added first, so it is always child 0; setData depends on that.
        label = new TextView(context);
        addView(label);
    }

    /**
     * source names the page the view sits on; loadData sends it with the request.
     */
    public void setLabelAndSource(String text, String source) {
        label.setText(text);
        this.source = source;
    }

    public void setLabelTextColor(int color) {
        label.setTextColor(color);
    }

    public void setData(List<RecommendGame> games) {
        // Drops every child from index 1 on and keeps the label; with only the label present the
        // count is 0, so nothing is removed.
        removeViews(1, getChildCount() - 1);
        // A null list leaves just the label, the same as an empty list.
        if (games == null) {
            return;
        }
        for (final RecommendGame game : games) {
            // Passing false for attach lets the row take this layout's params without being added
            // twice; addView below adds it once.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_task, this, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(game.getTitle());
            ((TextView) row.findViewById(R.id.tv_money)).setText("+" + game.getMoney());
            ImageLoader.getInstance().load(row.findViewById(R.id.iv_icon), game.getIcon());
            // Rows with an empty or missing jump url get no click listener, so tapping them does
            // nothing.
            if (!TextUtils.isEmpty(game.getJump_url())) {
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.open(game.getJump_url());
                    }
                });
            }
            addView(row);
        }
    }

    /**
     * Asks the API for the tasks recommended on the source page and shows them.
     */
    @SuppressWarnings("unchecked")
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        // source may still be null if setLabelAndSource was not called first.
        params.put("source", source);
        HttpRequestBuilder.create("SignRecommendTaskView")
                .request(SessionManager.getInstance().getRecommendTaskUrl(),
                        new TypeToken<ResultInfo<List<RecommendGame>>>() {
                        }.getType(), params, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<List<RecommendGame>>>() {
                    @Override
                    public void call(ResultInfo<List<RecommendGame>> result) {
                        // A null answer or any code other than 1 leaves the rows that are shown as
                        // they are.
                        if (result != null && result.getCode() == 1) {
                            setData(result.getData());
                        }
                    }
                });
    }
}
