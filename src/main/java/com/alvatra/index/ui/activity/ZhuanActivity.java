/*
 * Builds two lists on one screen: today's earners on top and, once a row is tapped, that user's
 * earnings for the same day. EarnPresenter loads both; its callbacks here fill the matching
 * adapter and show or hide each list's state text. The day string is set once in onCreate and
 * reused for every detail request.
 */
package com.alvatra.index.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.TopBaseActivity;
import com.alvatra.base.adapter.BaseQuickAdapter;
import com.alvatra.index.bean.IndexZhuanDetailBean;
import com.alvatra.index.bean.IndexZhuanListBean;

import app.core.base.adapter.BaseViewHolder;
import app.index.view.ZhuanView;
import app.presenter.main.EarnPresenter;
import lib.core.util.DisplayUtils;

/**
 * Who earned what today; a tap on a row shows that user's earnings of the day, task by task.
 */
public class ZhuanActivity extends TopBaseActivity implements ZhuanView {
    private final EarnPresenter presenter = new EarnPresenter();
    private String day;
    private TextView listState;
    private TextView detailState;
    private BaseQuickAdapter<IndexZhuanListBean.ListBean, BaseViewHolder> listAdapter;
    private BaseQuickAdapter<IndexZhuanDetailBean.ListBean, BaseViewHolder> detailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan);
        // Fixed at creation in yyyy-MM-dd form, so a screen left open past midnight keeps asking
        // for the earlier day.
        day = DisplayUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        ((TextView) findViewById(R.id.tv_zhuan_day)).setText(day);
        listState = findViewById(R.id.tv_zhuan_list_state);
        detailState = findViewById(R.id.tv_zhuan_detail_state);
        // Both adapters use one row layout: the list puts the nickname in the title slot, the
        // detail puts the task title there.
        listAdapter = new BaseQuickAdapter<IndexZhuanListBean.ListBean, BaseViewHolder>(R.layout.item_zhuan_row, null) {
            @Override
            protected void convert(BaseViewHolder helper, IndexZhuanListBean.ListBean item) {
                helper.setText(R.id.tv_zhuan_row_title, item.getNickname()).setText(R.id.tv_zhuan_row_money, item.getMoney());
            }
        };
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's userid is read from the adapter's current data, so the position
                // must match what is shown.
                presenter.loadDetail(listAdapter.getData().get(position).getUserid(), day);
            }
        });
        detailAdapter = new BaseQuickAdapter<IndexZhuanDetailBean.ListBean, BaseViewHolder>(R.layout.item_zhuan_row, null) {
            @Override
            protected void convert(BaseViewHolder helper, IndexZhuanDetailBean.ListBean item) {
                helper.setText(R.id.tv_zhuan_row_title, item.getTitle()).setText(R.id.tv_zhuan_row_money, item.getMoney());
            }
        };
        bindList(R.id.rv_zhuan_list, listAdapter);
        bindList(R.id.rv_zhuan_detail, detailAdapter);
        // The presenter is attached only after both adapters exist, since its callbacks write
        // straight into them.
        presenter.attachView(this);
        presenter.loadListByDay(day);
    }

    private void bindList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private static void showState(TextView state, String text) {
        state.setText(text);
        state.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList(IndexZhuanListBean bean) {
        // A successful load replaces the rows and hides the state text left by an earlier empty or
        // error result.
        listAdapter.setNewData(bean.getList());
        listState.setVisibility(View.GONE);
    }

    @Override
    public void showListsEmpty() {
        // Empty and error results both clear the rows, then show a text in place of the list.
        listAdapter.setNewData(null);
        showState(listState, getString(R.string.zhuan_list_empty));
    }

    @Override
    public void showListsError(int errorCode, String msg) {
        listAdapter.setNewData(null);
        showState(listState, msg);
    }

    @Override
    public void showDetail(IndexZhuanDetailBean detailBean) {
        // There is no separate empty callback for details; showDetail hides the state text
        // whatever the list holds.
        detailAdapter.setNewData(detailBean.getList());
        detailState.setVisibility(View.GONE);
    }

    @Override
    public void showDetailError(int errorCode, String msg) {
        detailAdapter.setNewData(null);
        showState(detailState, msg);
    }

    @Override
    protected void onDestroy() {
        // Detaching stops late callbacks from touching the adapters of a closed screen.
        presenter.detachView();
        super.onDestroy();
    }
}
