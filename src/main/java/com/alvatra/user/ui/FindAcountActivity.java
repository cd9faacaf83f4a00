package com.alvatra.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvatra.R;
import com.alvatra.base.TopBaseActivity;
import com.alvatra.splash.manager.AppManager;

/**
 * Tells how to get back an account and opens customer service for it; is_cpl "1" means the CPL
 * account, whose service type is 7.
 */
public class FindAcountActivity extends TopBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_account);
        final boolean cpl = "1".equals(getIntent().getStringExtra("is_cpl"));
        ((TextView) findViewById(R.id.tv_title)).setText(cpl ? R.string.find_cpl_account : R.string.find_account);
        findViewById(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().openCustomerService(FindAcountActivity.this, cpl ? 7 : 0);
            }
        });
    }
}
