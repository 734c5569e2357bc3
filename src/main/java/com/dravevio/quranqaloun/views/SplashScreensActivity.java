/*
 * Holds a splash screen for five seconds, then hands off to an app-open ad and on to MainActivity.
 * When the countdown finishes, it shows the enter button and asks ApplicationClass to show the ad,
 * whose onComplete callback opens MainActivity. If the application is not an ApplicationClass, it
 * opens MainActivity at once. openMainActivity clears this task before starting MainActivity and
 * acts at most once.
 */
package com.dravevio.quranqaloun.views;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.ApplicationClass;

public class SplashScreensActivity extends AppCompatActivity {


    private static final long SPLASH_DELAY_SECONDS = 5;
    private static final String TAG = "SplashActivity";
    LinearLayout enterButton;
    private boolean hasNavigated = false;
    private long remainingSeconds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        enterButton = findViewById(R.id.btn_enter);
        enterButton.setVisibility(View.GONE); // Initially hide the button
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });
        startCountdown(SPLASH_DELAY_SECONDS);

    }


    private void startCountdown(final long totalSeconds) {
        // The total length is totalSeconds × 1000 ms with a tick every 1000 ms, so 5 gives a 5000
        // ms run.
        new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4300 ms left gives 5, and 999 ms left gives 1.
                remainingSeconds = (millisUntilFinished / 1000) + 1;
            }

            @Override
            public void onFinish() {
                remainingSeconds = 0;
                Application application = getApplication();
                if (!(application instanceof ApplicationClass)) {
                    Log.e(TAG, "Failed to cast application to MyApplication.");
                    openMainActivity();
                    return;
                }
                // The button becomes a second way forward while the ad is up, alongside the
                // onComplete callback.
                enterButton.setVisibility(View.VISIBLE);
                ApplicationClass myApplication = (ApplicationClass) application;
                myApplication.showAppOpenAd(
                        SplashScreensActivity.this,
                        new ApplicationClass.AdCallback() {
                            @Override
                            public void onComplete() {
                                openMainActivity();
                            }
                        });
            }
        }.start();
    }


    public void openMainActivity() {
        // The enter button and the ad's onComplete may both call this: only the first opens it.
        if (hasNavigated) return;
        hasNavigated = true;
        // finishAffinity closes this activity and those beneath it in the task, so pressing back
        // in MainActivity does not return to the splash.
        androidx.core.app.ActivityCompat.finishAffinity(this);
        startActivity(new Intent(this, MainActivity.class));
    }
}
