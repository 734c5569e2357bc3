package com.dravevio.quranqaloun.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.adapters.HizbAdapter;
import com.dravevio.quranqaloun.models.Track;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This screen lists the hizbs. Tapping one sends a "songIndex" result back to the caller and
 * closes the screen.
 */
public class AhzabActivity extends AppCompatActivity {

    private AdManagerAdView adView;
    TextView titleView;
    ArrayList<Long> ids = new ArrayList<>();

    ArrayList<Track> tracks;

    /**
     * The result code is the custom value 100, not RESULT_OK. The result must be set before
     * finish() for the caller to receive it.
     */
    public void returnSelection(int hizbIndex){
        Intent returnIntent = new Intent(getApplicationContext(), MainActivity.class);
        int songIndex = toSurahStart(hizbIndex);
        returnIntent.putExtra("songIndex",songIndex);
        setResult(100,returnIntent);
    }

    /**
     * This maps a 0-based hizb list position to a fixed start value, for example position 0 gives
     * 2, position 1 gives 12 and position 59 gives 590. The steps between entries are not uniform,
     * so the value cannot be computed and the table must stay in list order. Positions outside
     * 0–59 return 0.
     */
    int  toSurahStart(int hizbIndex){
        int surahStart = 0;
        switch (hizbIndex){
            case 0: surahStart = 2; break;
            case 1: surahStart = 12; break;
            case 2: surahStart = 23; break;
            case 3: surahStart = 33; break;
            case 4: surahStart = 43; break;
            case 5: surahStart = 52; break;
            case 6: surahStart = 63; break;
            case 7: surahStart = 73; break;
            case 8: surahStart = 83; break;
            case 9: surahStart = 93; break;
            case 10: surahStart = 103; break;
            case 11: surahStart = 112; break;
            case 12: surahStart = 123; break;
            case 13: surahStart = 133; break;
            case 14: surahStart = 143; break;
            case 15: surahStart = 152; break;
            case 16: surahStart = 163; break;
            case 17: surahStart = 174; break;
            case 18: surahStart = 183; break;
            case 19: surahStart = 193; break;
            case 20: surahStart = 203; break;
            case 21: surahStart = 213; break;
            case 22: surahStart = 223; break;
            case 23: surahStart = 232; break;
            case 24: surahStart = 243; break;
            case 25: surahStart = 253; break;
            case 26: surahStart = 263; break;
            case 27: surahStart = 274; break;
            case 28: surahStart = 283; break;
            case 29: surahStart = 293; break;
            case 30: surahStart = 303; break;
            case 31: surahStart = 313; break;
            case 32: surahStart = 323; break;
            case 33: surahStart = 333; break;
            case 34: surahStart = 343; break;
            case 35: surahStart = 353; break;
            case 36: surahStart = 363; break;
            case 37: surahStart = 372; break;
            case 38: surahStart = 383; break;
            case 39: surahStart = 393; break;
            case 40: surahStart = 403; break;
            case 41: surahStart = 414; break;
            case 42: surahStart = 424; break;
            case 43: surahStart = 432; break;
            case 44: surahStart = 443; break;
            case 45: surahStart = 452; break;
            case 46: surahStart = 462; break;
            case 47: surahStart = 472; break;
            case 48: surahStart = 482; break;
            case 49: surahStart = 491; break;
            case 50: surahStart = 502; break;
            case 51: surahStart = 512; break;
            case 52: surahStart = 520; break;
            case 53: surahStart = 529; break;
            case 54: surahStart = 540; break;
            case 55: surahStart = 551; break;
            case 56: surahStart = 560; break;
            case 57: surahStart = 570; break;
            case 58: surahStart = 580; break;
            case 59: surahStart = 590; break;
        }
        return  surahStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sowar_ahzab);

        // banner ad
        adView = findViewById(R.id.ad_view);
        // The test device list is set before loadAd so that it applies to this request.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);

        titleView = findViewById(R.id.titre_txt);
        titleView.setText("قائمة الأحزاب");

        ListView listView = findViewById(R.id.rvContacts);

        // Create the adapter
        HizbAdapter hAdapter = new HizbAdapter();
        // Attach the adapter to a ListView
        listView.setAdapter(hAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the 0-based position in the list, which is the hizb index toSurahStart
                // expects.
                returnSelection(i);
                // finish() comes after returnSelection so the result is already set when the
                // activity closes.
                finish();
            }
        });


    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy, mirroring pause before super.onPause.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // super.onResume runs first so the activity is active before the ad resumes.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
