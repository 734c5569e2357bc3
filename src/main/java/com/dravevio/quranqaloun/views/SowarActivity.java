/*
 * Shows a banner ad and a list of suras, then returns the chosen sura's starting page to the
 * caller. onCreate loads the ad and fills the list from SurahAdapter. A tap runs finishWithSurah,
 * which puts getSurahStartPage's value in a songIndex extra under result code 100, and then the
 * activity finishes. The three lifecycle overrides pass pause, resume and destroy on to the ad
 * view.
 */
package com.dravevio.quranqaloun.views;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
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
import com.dravevio.quranqaloun.adapters.SurahAdapter;
import com.dravevio.quranqaloun.models.Track;

import java.util.ArrayList;
import java.util.Arrays;

public class SowarActivity extends AppCompatActivity {
    private AdManagerAdView adView;
    private long downloadId;
    private DownloadManager downloadManager;
    private Uri downloadUri;
    ArrayList<Long> downloadIds = new ArrayList<>();
    ArrayList<Track> sowarList;
    TextView titleView;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sowar_ahzab);
        adView = findViewById(R.id.ad_view);
        // Test device ids are set through MobileAds' process-wide RequestConfiguration, so the
        // setting covers every later ad request, not only this banner.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // The request goes out as soon as the layout is inflated. After that, the overrides below
        // tie the ad view's lifecycle to this activity.
        this.adView.loadAd(adRequest);

        this.titleView = findViewById(R.id.titre_txt);
        this.titleView.setText("قائمة السور");
        ListView listView = findViewById(R.id.rvContacts);
        // The tapped row's list position goes straight to getSurahStartPage, so SurahAdapter's row
        // order must match the case order of the switch.
        listView.setAdapter(new SurahAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // setResult has to run before finish so the caller receives the page, and both run
                // on every tap.
                SowarActivity.this.finishWithSurah(i);
                SowarActivity.this.finish();
            }
        });

    }

    /**
     * Only sets the result and leaves finishing to the caller, as the click handler does.
     */
    public void finishWithSurah(int i) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // For example, position 2 yields 51 and position 113 yields 603, while a position outside
        // 0 to 113 yields 0.
        intent.putExtra("songIndex", getSurahStartPage(i));
        setResult(100, intent);
    }

    // Maps a sura's position in the list to the page it starts on
    int getSurahStartPage(int i) {
        // Positions run from 0 to 113, one per sura. Within that range the returned pages never
        // decrease as the position grows, and short suras near the end share pages.
        switch (i) {
            // Position 0 starts on page 2, one page before position 1. The largest jump between
            // neighbours is from position 1 to position 2, going from 3 to 51.
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 51;
            case 3:
                return 78;
            case 4:
                return 107;
            case 5:
                return 129;
            case 6:
                return 152;
            case 7:
                return 178;
            case 8:
                return 188;
            case 9:
                return 209;
            case 10:
                return 222;
            case 11:
                return 236;
            case 12:
                return 250;
            case 13:
                return 256;
            case 14:
                return 263;
            case 15:
                return 268;
            case 16:
                return 283;
            case 17:
                return 294;
            case 18:
                return 306;
            case 19:
                return 313;
            case 20:
                return 323;
            case 21:
                return 333;
            case 22:
                return 343;
            case 23:
                return 351;
            case 24:
                return 360;
            case 25:
                return 368;
            case 26:
                return 378;
            case 27:
                return 386;
            case 28:
                return 397;
            case 29:
                return 405;
            case 30:
                return 412;
            case 31:
                return 416;
            case 32:
                return 419;
            case 33:
                return 429;
            case 34:
                return 435;
            case 35:
                return 441;
            case 36:
                return 447;
            case 37:
                return 453;
            case 38:
                return 458;
            case 39:
                return 467;
            case 40:
                return 477;
            case 41:
                return 483;
            case 42:
                return 489;
            case 43:
                return 496;
            case 44:
                return 498;
            case 45:
                return 502;
            case 46:
                return 506;
            case 47:
                return 510;
            case 48:
                return 514;
            case 49:
                return 516;
            case 50:
                return 518;
            case 51:
                return 521;
            case 52:
                return 524;
            case 53:
                return 526;
            case 54:
                return 529;
            case 55:
                return 532;
            case 56:
                return 535;
            case 57:
                return 540;
            case 58:
                return 543;
            case 59:
                return 547;
            case 60:
                return 549;
            case 61:
                return 551;
            case 62:
                return 552;
            case 63:
                return 554;
            case 64:
                return 556;
            case 65:
                return 558;
            case 66:
                return 560;
            case 67:
                return 562;
            case 68:
                return 564;
            case 69:
                return 566;
            case 70:
                return 568;
            case 71:
                return 570;
            case 72:
                return 572;
            case 73:
                return 573;
            case 74:
                return 575;
            case 75:
                return 576;
            case 76:
                return 578;
            case 77:
                return 580;
            case 78:
                return 581;
            case 79:
                return 583;
            case 80:
                return 584;
            case 81:
                return 585;
            case 82:
                return 586;
            case 83:
                return 587;
            case 84:
                return 588;
            case 85:
                return 589;
            // A case with no return falls through to the next one, so positions 86 and 87 both
            // yield 590.
            case 86:
            case 87:
                return 590;
            case 88:
                return 591;
            case 89:
                return 592;
            case 90:
                return 593;
            case 91:
            case 92:
                return 594;
            case 93:
            case 94:
                return 595;
            case 95:
                return 596;
            case 96:
            case 97:
                return 597;
            case 98:
            case 99:
                return 598;
            case 100:
            case 101:
                return 599;
            // From here on, groups of three share a page: positions 102 to 104 yield 600, and so
            // on up to 111 to 113, which yield 603.
            case 102:
            case 103:
            case 104:
                return 600;
            case 105:
            case 106:
            case 107:
                return 601;
            case 108:
            case 109:
            case 110:
                return 602;
            case 111:
            case 112:
            case 113:
                return 603;
            // Any other position, negative ones included, yields 0, which no case in this table
            // returns.
            default:
                return 0;
        }
    }

    /**
     * The ad view is destroyed before the superclass teardown. The null check covers the case
     * where no ad view was found in the layout.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Ad work is paused before super.onPause, and onResume restarts it only after super.onResume,
     * the mirror order.
     */
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
