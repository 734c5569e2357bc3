/*
 * Searches aya text as the user types and lists the matches, then returns a chosen match's page to
 * the caller. onCreate wires the text field, the Enter/Done action and the search button to
 * performSearch, which queries the ayati table with a LIKE pattern and rebuilds the list. The
 * query, the results and the list view live in static QuranUtils fields, so the item-click handler
 * reads the same searchResults that the last search stored. Picking a row sets result code 100
 * with a songIndex extra holding that row's page, and the activity finishes.
 */
package com.dravevio.quranqaloun.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // These static fields are shared across the app, and resultListView must be set here
        // because the first performSearch call below uses it.
        QuranUtils.hostActivity = this;
        QuranUtils.appContext = this;
        QuranUtils.resultListView = findViewById(R.id.search_listView);
        this.resultsCountView = findViewById(R.id.search_textView_resultsCount);
        this.separatorLayout = findViewById(R.id.search_linearLayout_separator);
        this.searchEditText = findViewById(R.id.search_editText_search);
        // The text is cleared before the TextWatcher is attached, so this does not itself trigger
        // a search.
        this.searchEditText.setText("");
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The Enter key or the Done action counts as an explicit search, and
                // other actions are ignored. Both paths return false, which leaves the editor's
                // default handling in place.
                if ((keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER) && i != EditorInfo.IME_ACTION_DONE) {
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

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Runs on every edit, with no toast and no keyboard hiding. Once the text reaches
                // three characters, each keystroke issues a new database query.
                SearchActivity.this.performSearch(false);
            }
        });
        this.searchButton = findViewById(R.id.search_imageView_search);
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SearchActivity.this.performSearch(true);
            }
        });
        // The first call sees the empty field, so it takes the too-short branch with no toast and
        // leaves an empty list with the separator hidden.
        performSearch(false);
    }

    /**
     * explicit is true for a request made with the button or Enter/Done and false while typing. Only
     * explicit requests show the too-short toast and hide the keyboard. A query under
     * minQueryLength, such as two letters, clears the list instead of querying.
     */
    public void performSearch(boolean explicit) {
        // Stored before the length check, so even a too-short query replaces the shared value.
        QuranUtils.lastSearchQuery = this.searchEditText.getText().toString();
        String countText = "";
        // Counts characters of the raw text, spaces included, so "ab" (2) is rejected and "ab "
        // (3) is searched.
        if (QuranUtils.lastSearchQuery.length() < this.minQueryLength) {
            if (explicit) {
                Toast.makeText(this, "الرجاء البحث باستعمال كلمة من ثلاثة حروف أو أكثر", Toast.LENGTH_LONG).show();
            }
            this.resultsCountView.setText(countText);
            this.separatorLayout.setVisibility(View.GONE);
            // A zero-length array gives the list no rows.
            QuranUtils.resultListView.setAdapter(new SearchResultAdapter(this, R.layout.item_search, R.id.searchItem_textView_id, new String[0]));
            return;
        }
        if (explicit) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
        }
        // Quotes are doubled so the query stays inside the SQL string literal
        ArrayList<HashMap<String, String>> rows = DbQuery.getRows("select * from ayati where text1 like '%" + QuranUtils.lastSearchQuery.replace("'", "''") + "%'");
        // Assigned before the null check, so a null result also overwrites searchResults.
        QuranUtils.searchResults = rows;
        if (rows != null) {
            int size = rows.size();
            // The label follows Arabic number agreement. One and two rows get their own words, 3
            // to 10 rows take the plural noun and 11 or more take the singular, so 7 rows get the
            // plural and 25 get the singular. An empty but non-null list falls into the size <= 10
            // branch and shows 0 with the plural.
            if (size == 1) {
                countText = "نتيجة واحدة";
            } else if (size == 2) {
                countText = "نتيجتين";
            } else if (size <= 10) {
                countText = QuranUtils.searchResults.size() + " نتائج";
            } else {
                countText = QuranUtils.searchResults.size() + " نتيجة";
            }
            this.resultsCountView.setText(countText);
            this.separatorLayout.setVisibility(View.VISIBLE);
            // The array holds only nulls, and its length gives the list one row per result.
            QuranUtils.resultListView.setAdapter(new SearchResultAdapter(this, R.layout.item_search, R.id.searchItem_textView_id, new String[QuranUtils.searchResults.size()]));
            QuranUtils.resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    Intent intent = new Intent(SearchActivity.this.getApplicationContext(), MainActivity.class);
                    // Position i indexes searchResults directly, so list rows must stay in query
                    // order. The row's page column becomes songIndex.
                    intent.putExtra("songIndex", QuranUtils.parseIntSafe(QuranUtils.searchResults.get(i).get("page")));
                    // Result code 100 with a songIndex extra is the same reply SowarActivity
                    // sends.
                    SearchActivity.this.setResult(100, intent);
                    SearchActivity.this.finish();
                }
            });
            return;
        }
        // Reached only when getRows returns null. The label asks the user to try other words, and
        // the list is emptied.
        this.resultsCountView.setText("قم بالبحث باستعمال كلمات أخرى");
        this.separatorLayout.setVisibility(View.GONE);
        QuranUtils.resultListView.setAdapter(new SearchResultAdapter(this, R.layout.item_search, R.id.searchItem_textView_id, new String[0]));
    }
}
