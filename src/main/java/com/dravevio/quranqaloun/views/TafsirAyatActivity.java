/*
 * Lists the ayat of the sura at the top of the shared tafsir list. On a pick, it scrolls that list
 * to the chosen aya and closes. onCreate finds the top aya's row, loads its sura from the sowar
 * table and sizes the list to that sura's ayat count. The click handler looks up the picked aya's
 * id, rewrites both headers and sets ayaOffset.
 */
package com.dravevio.quranqaloun.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.adapters.TafseerAyatAdapter;
import com.dravevio.quranqaloun.database.DbQuery;

import java.util.HashMap;

/**
 * Aya picker for the sura shown in TafsirActivity. It needs QuranUtils.tafsirListView and the
 * header views set by that screen.
 */
public class TafsirAyatActivity extends Activity {
    HashMap<String, String> ayaInfo;
    ListView ayaListView;
    HashMap<String, String> sowarInfo;
    TextView titleView;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tafseer_ayat);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Uses the same id rule as TafsirActivity's scroll handler: first visible position 9 with
        // ayaOffset 1 reads aya id 11.
        this.ayaInfo = DbQuery.getRow("select * from ayati where id=" + (QuranUtils.tafsirListView.getFirstVisiblePosition() + 1 + QuranUtils.ayaOffset));
        this.sowarInfo = DbQuery.getRow("select * from sowar where id=" + QuranUtils.parseIntSafe(this.ayaInfo.get("sora")));
        this.titleView = findViewById(R.id.tafseerAyat_textView_title);
        this.titleView.setText("سورة " + this.sowarInfo.get("name"));
        this.ayaListView = findViewById(R.id.tafseerAyat_listView);
        // A null array of length ayat gives one row per aya, for example 7 rows for a sura whose
        // ayat value is 7.
        this.ayaListView.setAdapter(new TafseerAyatAdapter(this, R.layout.item_tafsir_ayat, R.id.tafseerAyat_textView_id, new String[QuranUtils.parseIntSafe(this.sowarInfo.get("ayat"))]));
        this.ayaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Row position 0 is aya 1, so position 4 looks up aya 5 of this sura.
                int aya = i + 1;
                HashMap<String, String> row = DbQuery.getRow("select id from ayati where sora=" + TafsirAyatActivity.this.sowarInfo.get("id") + " and aya=" + aya);
                QuranUtils.surahTitleView.setText("سورة " + TafsirAyatActivity.this.sowarInfo.get("name"));
                QuranUtils.ayaTitleView.setText("الآية " + aya);
                QuranUtils.tafsirListView.setSelection(QuranUtils.parseIntSafe(row.get("id")) - 1);
                // The offset is 0 only when the pick is the first aya of sura id 1. Every other
                // pick sets 1.
                if (i != 0 || QuranUtils.parseIntSafe(TafsirAyatActivity.this.sowarInfo.get("id")) != 1) {
                    QuranUtils.ayaOffset = 1;
                } else {
                    QuranUtils.ayaOffset = 0;
                }
                TafsirAyatActivity.this.finish();
            }
        });
    }
}
