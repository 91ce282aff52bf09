/*
 * Shows a shimmering title on the splash layout, then after two seconds opens
 * ChooseLanguageActivity with FROM_MAIN set to 0. It finishes itself so that back does not return
 * to the splash.
 */
package com.cyretec.learngreeklanguagefree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.cyretec.learngreeklanguagefree.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

public class SplashActivity extends AppCompatActivity {

    public ShimmerTextView shimmerText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        shimmerText = findViewById(R.id.shimmer_tv);

        // start the shimmer: it waits for the view's setup if needed and is started only when not
        // already running
        Shimmer shimmer = new Shimmer();
        shimmer.start(shimmerText);

        // Handler() binds to the looper of the calling main thread, so the runnable runs on the UI
        // thread after 2000 ms.
        new Handler().postDelayed(new GoToChooseLanguageRunnable(), 2000);
    }

    public class GoToChooseLanguageRunnable implements Runnable {

        @Override
        public void run() {
            Intent intent = new Intent(SplashActivity.this, ChooseLanguageActivity.class);
            intent.putExtra("FROM_MAIN", 0);
            startActivity(intent);
            finish();
        }
    }
}
