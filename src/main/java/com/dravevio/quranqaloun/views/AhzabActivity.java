/*
 * Screen that lists hizb entries through HizbAdapter under a fixed title, with a banner ad above
 * them. Tapping the row at position i calls returnSelection(i), which converts i with the fixed
 * toHizbStart table and sets it as the "songIndex" extra under result code 100. The item listener
 * then finishes the activity so the caller receives that result. The ad view is paused, resumed
 * and destroyed in step with the activity lifecycle.
 */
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

public class AhzabActivity extends AppCompatActivity {

    private AdManagerAdView adView;
    TextView titleView;
    ArrayList<Long> ids = new ArrayList<>();

    ArrayList<Track> tracks;

    /**
     * Only sets the result and does not close the screen, so the caller must call finish
     * afterwards. The caller has to test for result code 100, not RESULT_OK, and read the
     * "songIndex" extra.
     */
    public void returnSelection(int hizbIndex){
        Intent returnIntent = new Intent(getApplicationContext(), MainActivity.class);
        // For example, tapping the second row gives hizbIndex 1, and songIndex becomes 12.
        int songIndex = toHizbStart(hizbIndex);
        returnIntent.putExtra("songIndex",songIndex);
        setResult(100,returnIntent);
    }

    /**
     * Lookup table with 60 cases, covering indexes 0 to 59 and rising from 2 up to 590. An index
     * outside that range, such as -1 or 60, matches no case and returns the default 0.
     */
    int  toHizbStart(int hizbIndex){
        int hizbStart = 0;
        switch (hizbIndex){
            case 0: hizbStart = 2; break;
            case 1: hizbStart = 12; break;
            case 2: hizbStart = 23; break;
            case 3: hizbStart = 33; break;
            case 4: hizbStart = 43; break;
            case 5: hizbStart = 52; break;
            case 6: hizbStart = 63; break;
            case 7: hizbStart = 73; break;
            case 8: hizbStart = 83; break;
            case 9: hizbStart = 93; break;
            case 10: hizbStart = 103; break;
            case 11: hizbStart = 112; break;
            case 12: hizbStart = 123; break;
            case 13: hizbStart = 133; break;
            case 14: hizbStart = 143; break;
            case 15: hizbStart = 152; break;
            case 16: hizbStart = 163; break;
            case 17: hizbStart = 174; break;
            case 18: hizbStart = 183; break;
            case 19: hizbStart = 193; break;
            case 20: hizbStart = 203; break;
            case 21: hizbStart = 213; break;
            case 22: hizbStart = 223; break;
            case 23: hizbStart = 232; break;
            case 24: hizbStart = 243; break;
            case 25: hizbStart = 253; break;
            case 26: hizbStart = 263; break;
            case 27: hizbStart = 274; break;
            case 28: hizbStart = 283; break;
            case 29: hizbStart = 293; break;
            case 30: hizbStart = 303; break;
            case 31: hizbStart = 313; break;
            case 32: hizbStart = 323; break;
            case 33: hizbStart = 333; break;
            case 34: hizbStart = 343; break;
            case 35: hizbStart = 353; break;
            case 36: hizbStart = 363; break;
            case 37: hizbStart = 372; break;
            case 38: hizbStart = 383; break;
            case 39: hizbStart = 393; break;
            case 40: hizbStart = 403; break;
            case 41: hizbStart = 414; break;
            case 42: hizbStart = 424; break;
            case 43: hizbStart = 432; break;
            case 44: hizbStart = 443; break;
            case 45: hizbStart = 452; break;
            case 46: hizbStart = 462; break;
            case 47: hizbStart = 472; break;
            case 48: hizbStart = 482; break;
            case 49: hizbStart = 491; break;
            case 50: hizbStart = 502; break;
            case 51: hizbStart = 512; break;
            case 52: hizbStart = 520; break;
            case 53: hizbStart = 529; break;
            case 54: hizbStart = 540; break;
            case 55: hizbStart = 551; break;
            case 56: hizbStart = 560; break;
            case 57: hizbStart = 570; break;
            case 58: hizbStart = 580; break;
            case 59: hizbStart = 590; break;
        }
        return  hizbStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sowar_ahzab);

        // banner ad
        adView = findViewById(R.id.ad_view);
        // MobileAds.setRequestConfiguration is global, so it is set before loadAd for this request
        // to use the test-device list.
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
                // i is the 0-based position in the list, which is the hizb index toHizbStart
                // expects.
                returnSelection(i);
                // finish() comes after returnSelection, because the result set beforehand is what
                // gets delivered to the calling activity.
                finish();
            }
        });


    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroying the ad view before super.onDestroy releases its resources while the view is
        // still attached.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The ad is paused before the activity pauses and resumed after super.onResume, which
        // mirrors the lifecycle order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
