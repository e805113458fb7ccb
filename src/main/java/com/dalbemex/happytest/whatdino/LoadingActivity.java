/*
 * Shows the loading layout, then opens the result screen and closes itself once a main-thread
 * timer set in onCreate fires.
 */
package com.dalbemex.happytest.whatdino;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Loading screen shown after the last answer. After a short delay it starts ResultActivity and
 * closes, so back cannot bring it up again.
 */
public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);

        // The no-argument Handler posts to the looper of the thread running onCreate, which is the
        // main thread, so the runnable runs on the UI thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LoadingActivity.this, ResultActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }
}
