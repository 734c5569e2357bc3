/*
 * Lists the 114 suras. On a pick, it moves the shared tafsir list and header to that sura's first
 * aya, then closes.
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

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.adapters.TafseerSurahAdapter;
import com.dravevio.quranqaloun.database.DbQuery;

import java.util.HashMap;

public class TafsirSowarActivity extends Activity {
    ListView sowarListView;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tafsir_sowar);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.sowarListView = findViewById(R.id.tafseerSoar_listView);
        // These 114 null entries give a fixed 114 rows, one per sura in order.
        this.sowarListView.setAdapter(new TafseerSurahAdapter(this, R.layout.item_tafsir_sowar, R.id.tafseerSoar_textView_id, new String[114]));
        this.sowarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Position i is sura i + 1. Its aya-1 row supplies the id used for scrolling and
                // the name for the header.
                HashMap<String, String> row = DbQuery.getRow("select id, sora_name from ayati where sora=" + (i + 1) + " and aya=1");
                QuranUtils.surahTitleView.setText("سورة " + row.get("sora_name"));
                QuranUtils.ayaTitleView.setText("آية 1");
                // Ids start at 1 while list rows start at 0, so id 8 scrolls to row 7.
                QuranUtils.tafsirListView.setSelection(QuranUtils.parseIntSafe(row.get("id")) - 1);
                // Only the first sura gets offset 0. Any other pick sets 1 for the next header
                // lookup.
                if (i == 0) {
                    QuranUtils.ayaOffset = 0;
                } else {
                    QuranUtils.ayaOffset = 1;
                }
                TafsirSowarActivity.this.finish();
            }
        });
    }
}
