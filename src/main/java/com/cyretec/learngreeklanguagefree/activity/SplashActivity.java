package com.cyretec.learngreeklanguagefree.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.cyretec.learngreeklanguagefree.R;
import com.romainpiel.shimmer.ShimmerTextView;

import unnamed.ShimmerController;
import unnamed.ShimmerSetupCallback;
import unnamed.ShimmerStartRunnable;

public class SplashActivity extends AppCompatActivity {

    public ShimmerTextView shimmerText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        shimmerText = (ShimmerTextView) findViewById(R.id.shimmer_tv);

        // start the shimmer, waiting for the view's setup if needed
        ShimmerController shimmer = new ShimmerController();
        ObjectAnimator animator = shimmer.animator;
        // The shimmer is started only when not already running; if the view is not yet set up, the
        // start waits for its setup callback.
        if (animator == null || !animator.isRunning()) {
            ShimmerStartRunnable startShimmer = new ShimmerStartRunnable(shimmer, shimmerText);
            if (!shimmerText.isSetUp()) {
                shimmerText.setAnimationSetupCallback(new ShimmerSetupCallback(shimmer, startShimmer));
            } else {
                startShimmer.run();
            }
        }

        // After 2 seconds the splash moves on to language selection.
        new Handler().postDelayed(new GoToChooseLanguageRunnable(), 2000);
    }

    public class GoToChooseLanguageRunnable implements Runnable {

        @Override
        public void run() {
            Intent intent = new Intent(SplashActivity.this, ChooseLanguageActivity.class);
            intent.putExtra("FROM_MAIN", 0);
            startActivity(intent);
            // Finishing keeps back navigation from returning to the splash.
            finish();
        }
    }
}
