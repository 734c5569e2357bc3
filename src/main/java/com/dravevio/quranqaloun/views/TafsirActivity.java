/*
 * Shows the tafsir list for every aya, with a banner ad and a header naming the current sura and
 * aya. onCreate opens the list at the first aya of MainActivity's current page. It keeps the
 * header in step with scrolling by looking up each new top row in the ayati table. Tapping the
 * sura or aya header opens TafsirSowarActivity or TafsirAyatActivity, which move the list and
 * header through the static QuranUtils fields filled here. ayaOffset tells the scroll handler how
 * to map a row to an aya id.
 */
package com.dravevio.quranqaloun.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.adapters.TafseerAdapter;
import com.dravevio.quranqaloun.database.DbQuery;

import java.util.Arrays;
import java.util.HashMap;

public class TafsirActivity extends Activity {
    private AdManagerAdView adView;
    /**
     * These 6214 null entries fix the list at 6214 rows, with row n standing for aya id n + 1.
     */
    public String[] ayaTexts = new String[6214];

    public RelativeLayout ayaLayout;
    public RelativeLayout soraLayout;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tafsir);


        adView = findViewById(R.id.ad_view);
        // Test device ids go into MobileAds' process-wide configuration before the banner request.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The header views, and below them the list, are published in QuranUtils so the picker
        // activities can update them while this screen is covered.
        QuranUtils.hostActivity = this;
        QuranUtils.appContext = this;
        QuranUtils.surahTitleView = findViewById(R.id.tafseer_textView_sora);
        QuranUtils.ayaTitleView = findViewById(R.id.tafseer_textView_aya);
        this.soraLayout = findViewById(R.id.tafseer_relativeLayout_sora);
        this.soraLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The pickers are started without expecting a result. They report back only by
                // changing the shared views and ayaOffset.
                TafsirActivity.this.startActivity(new Intent(TafsirActivity.this.getApplicationContext(), TafsirSowarActivity.class));
            }
        });
        this.ayaLayout = findViewById(R.id.tafseer_relativeLayout_aya);
        this.ayaLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TafsirActivity.this.startActivity(new Intent(TafsirActivity.this.getApplicationContext(), TafsirAyatActivity.class));
            }
        });
        QuranUtils.tafsirListView = findViewById(R.id.tafseer_listView);
        QuranUtils.tafsirListView.setAdapter(new TafseerAdapter(this, R.layout.item_tafsir, R.id.listTafseer_textView_id, this.ayaTexts));
        // Opens at the first aya of the page shown in MainActivity. That page is counted down from
        // maxPageNumber, and subtracting 1 turns the aya id into a zero-based row.
        QuranUtils.tafsirListView.setSelection(QuranUtils.parseIntSafe(DbQuery.getField("select id from ayati where page=" + (QuranUtils.maxPageNumber - MainActivity.currentPage) + " order by id")) - 1);
        // ayaOffset is added to the first visible position when the headers look up an aya. It
        // is 0 on page 1 and 1 everywhere else.
        if (MainActivity.currentPage == 1) {
            QuranUtils.ayaOffset = 0;
        } else {
            QuranUtils.ayaOffset = 1;
        }
        QuranUtils.tafsirListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Any scroll state change resets the offset to 0, so once the user scrolls, a row
                // maps to its aya id with +1 alone.
                QuranUtils.ayaOffset = 0;
            }

            public void onScroll(AbsListView absListView, int i, int i2, int i3) {
                // For example, first visible position 9 gives aya id 10 with ayaOffset 0, or 11
                // with ayaOffset 1. This runs one query per scroll callback.
                HashMap<String, String> row = DbQuery.getRow("select sora, sora_name, aya from ayati where id=" + (QuranUtils.tafsirListView.getFirstVisiblePosition() + 1 + QuranUtils.ayaOffset));
                QuranUtils.surahTitleView.setText("سورة " + row.get("sora_name"));
                QuranUtils.ayaTitleView.setText("الآية " + row.get("aya"));
            }
        });
    }

    /**
     * The ad view is released before the superclass teardown. The pause and resume below wrap the
     * superclass calls the same way.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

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
