package com.alvatra.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class TopBaseActivity extends AppCompatActivity {
}
