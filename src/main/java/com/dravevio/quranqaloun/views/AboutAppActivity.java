/*
 * Shows the about layout and fills its version line with a fixed Arabic label followed by the
 * build's version name; for the current build the tests expect "الإصدار 4.0".
 */
package com.dravevio.quranqaloun.views;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.BuildConfig;

/**
 * The applications/about screen opened from the menu: the app's name and version.
 */
public class AboutAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        TextView versionView = findViewById(R.id.about_textView_version);
        versionView.setText("الإصدار " + BuildConfig.VERSION_NAME);
    }
}
