/*
 * Lists surahs by id and name. Each time a row is bound it queries table sowar for id position +
 * 1. The row count comes from the String array given to the constructor, not from the table. Row
 * views are inflated once and reused through a tagged holder.
 */
package com.dravevio.quranqaloun.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.database.DbQuery;

import java.util.HashMap;

public class TafseerSurahAdapter extends ArrayAdapter<String>
{
    LayoutInflater inflater;
    /**
     * Kept as a field, the holder refers to the row bound last; getView reassigns it on each call
     * before reading it.
     */
    TafseerSurahViewHolder holder;

    public TafseerSurahAdapter(Context context, int layout, int textViewResourceId, String[] objects)
    {
        super(context, layout, textViewResourceId, objects);
        inflater = (LayoutInflater) context
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_tafsir_sowar, null);

            holder = new TafseerSurahViewHolder();
            holder.idView = convertView.findViewById(R.id.tafseerSoar_textView_id);
            holder.nameView = convertView.findViewById(R.id.tafseerSoar_textView_name);

            convertView.setTag(holder);
        } else
        {
            holder = (TafseerSurahViewHolder) convertView.getTag();
        }


        // Position 0 queries id 1, so list order follows sowar ids. One query runs per bind.
        HashMap<String, String> map = DbQuery.getRow("select * from sowar where id=" + (position + 1));

        // Both id and name must be non-null in the returned map, since toString is called on each.
        holder.idView.setText(map.get("id").toString());
        holder.nameView.setText(map.get("name").toString());

        return convertView;
    }

    static class TafseerSurahViewHolder
    {
        public TextView idView;
        public TextView nameView;
    }
}
