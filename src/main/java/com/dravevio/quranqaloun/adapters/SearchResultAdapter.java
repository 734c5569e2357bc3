/*
 * Shows search hits as rows giving an id, the surah name, the ayah text with its number, and the
 * page. Row contents come from QuranUtils.searchResults by position, not from the String array
 * passed to the constructor. That array only sets the count the base ArrayAdapter reports, so it
 * must not be longer than searchResults. Row views are inflated once and reuse their four
 * TextViews through a tagged holder.
 */
package com.dravevio.quranqaloun.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranUtils;

public class SearchResultAdapter extends ArrayAdapter<String>
{
    LayoutInflater inflater;

    public SearchResultAdapter(Context context, int layout, int textViewResourceId, String[] objects)
    {
        super(context, layout, textViewResourceId, objects);
        // The inflater is taken once from the constructor's context and reused for each new row.
        inflater = (LayoutInflater) context
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SearchViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_search, null);

            holder = new SearchViewHolder();
            holder.idView = convertView.findViewById(R.id.searchItem_textView_id);
            holder.soraView = convertView.findViewById(R.id.searchItem_textView_sora);
            holder.ayaView = convertView.findViewById(R.id.searchItem_textView_aya);
            holder.pageView = convertView.findViewById(R.id.searchItem_textView_page);

            convertView.setTag(holder);
        } else
        {
            holder = (SearchViewHolder) convertView.getTag();
        }

        // Each result is a map read by key. The id, sora_name, text2 and aya values must be
        // non-null, since toString is called on each.
        holder.idView.setText(QuranUtils.searchResults.get(position).get("id").toString());
        holder.soraView.setText("سورة " + QuranUtils.searchResults.get(position).get("sora_name").toString());
        // The ayah number follows the text in parentheses after a fixed label.
        holder.ayaView.setText(QuranUtils.searchResults.get(position).get("text2").toString()
                + " (الآية " + QuranUtils.searchResults.get(position).get("aya").toString() + ")");
        // The page value goes through QuranUtils.parseIntSafe instead of toString before it is
        // appended.
        holder.pageView.setText("الصفحة رقم "
                + QuranUtils.parseIntSafe(QuranUtils.searchResults.get(position).get("page")));

        return convertView;
    }

    static class SearchViewHolder
    {
        public TextView idView;
        public TextView soraView;
        public TextView ayaView;
        public TextView pageView;
    }
}
