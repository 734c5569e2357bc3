package com.dravevio.quranqaloun.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.adapters.SearchResultAdapter;
import com.dravevio.quranqaloun.database.DbQuery;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchActivity extends Activity {
    ImageView searchButton;
    EditText searchEditText;
    LinearLayout separatorLayout;
    int minQueryLength = 3;
    TextView resultsCountView;

    /**
     * Publishes this activity and its result list through QuranUtils statics, so they always point
     * at the most recently created search screen.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        // 128 is FLAG_KEEP_SCREEN_ON.
        getWindow().addFlags(128);
        QuranUtils.hostActivity = this;
        QuranUtils.appContext = this;
        QuranUtils.resultListView = (ListView) findViewById(R.id.search_listView);
        this.resultsCountView = (TextView) findViewById(R.id.search_textView_resultsCount);
        this.separatorLayout = (LinearLayout) findViewById(R.id.search_linearLayout_separator);
        EditText editText = (EditText) findViewById(R.id.search_editText_search);
        this.searchEditText = editText;
        // The text is cleared before the TextWatcher is attached, so this does not start a search.
        editText.setText("");
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The Enter key (66) or the Done action (6) counts as an explicit search, and
                // other actions are ignored. Both paths return false, which leaves the editor's
                // default handling in place.
                if ((keyEvent == null || keyEvent.getKeyCode() != 66) && i != 6) {
                    return false;
                }
                SearchActivity.this.performSearch(true);
                return false;
            }
        });
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Every edit reruns the search quietly: no toast, and the keyboard stays open.
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                SearchActivity.this.performSearch(false);
            }
        });
        ImageView imageView = (ImageView) findViewById(R.id.search_imageView_search);
        this.searchButton = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SearchActivity.this.performSearch(true);
            }
        });
        // The text is empty here, so this shows the empty state: no count, separator hidden, no
        // rows.
        performSearch(false);
    }

    /**
     * z is true for an explicit request (button or Enter/Done) and false while typing. Only
     * explicit requests show the too-short toast and hide the keyboard. A query under
     * minQueryLength, such as two letters, clears the list instead of querying.
     */
    public void performSearch(boolean z) {
        QuranUtils.lastSearchQuery = this.searchEditText.getText().toString();
        String str = "";
        if (QuranUtils.lastSearchQuery.length() < this.minQueryLength) {
            if (z) {
                Toast.makeText(this, "الرجاء البحث باستعمال كلمة من ثلاثة حروف أو أكثر", 1).show();
            }
            this.resultsCountView.setText(str);
            this.separatorLayout.setVisibility(8);
            QuranUtils.resultListView.setAdapter(new SearchResultAdapter(this, R.layout.item_search, R.id.searchItem_textView_id, new String[0]));
            return;
        }
        if (z) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
        }
        // Quotes are doubled so the query stays inside the SQL string literal
        ArrayList<HashMap<String, String>> rows = DbQuery.getRows("select * from ayati where text1 like '%" + QuranUtils.lastSearchQuery.replace("'", "''") + "%'");
        // Stored before the adapter and click handler are set. A click at position i reads row i
        // from here, so list order must match query order.
        QuranUtils.searchResults = rows;
        if (rows != null) {
            int size = rows.size();
            // Arabic count wording: 1 and 2 have their own words, 3 to 10 take a plural noun, and
            // 11 and up take a singular noun. An empty result (size 0) falls into the 3 to 10
            // branch.
            if (size == 1) {
                str = "نتيجة واحدة";
            } else if (size == 2) {
                str = "نتيجتين";
            } else if (size <= 10) {
                StringBuilder sb = new StringBuilder();
                sb.append(String.valueOf(QuranUtils.searchResults.size()));
                sb.append(" نتائج");
                str = sb.toString();
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(String.valueOf(QuranUtils.searchResults.size()));
                sb2.append(" نتيجة");
                str = sb2.toString();
            }
            this.resultsCountView.setText(str);
            this.separatorLayout.setVisibility(0);
            // Only the array's length matters here; its entries are all null.
            QuranUtils.resultListView.setAdapter(new SearchResultAdapter(this, R.layout.item_search, R.id.searchItem_textView_id, new String[QuranUtils.searchResults.size()]));
            QuranUtils.resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    Intent intent = new Intent(SearchActivity.this.getApplicationContext(), MainActivity.class);
                    intent.putExtra("songIndex", QuranUtils.parseIntSafe(QuranUtils.searchResults.get(i).get("page")));
                    // This screen hands back result code 100 with the page under "songIndex".
                    SearchActivity.this.setResult(100, intent);
                    SearchActivity.this.finish();
                }
            });
            return;
        }
        // Reached when the query returns null rather than a list.
        this.resultsCountView.setText("قم بالبحث باستعمال كلمات أخرى");
        this.separatorLayout.setVisibility(8);
        QuranUtils.resultListView.setAdapter(new SearchResultAdapter(this, R.layout.item_search, R.id.searchItem_textView_id, new String[0]));
    }
}
