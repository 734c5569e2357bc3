/*
 * Shows a numbered list whose row count comes from the String array passed to the constructor.
 * Each row displays only its 1-based position, in both TextViews. Nothing is read from the array's
 * contents.
 */
package com.dravevio.quranqaloun.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravevio.quran.offline.jamahiriya.R;

public class TafseerAyatAdapter extends ArrayAdapter<String>
{
    LayoutInflater inflater;
    /**
     * The holder is a field rather than a local, so it refers to the row bound last. Each getView
     * call reassigns it before use.
     */
    TafseerAyatViewHolder holder;

    public TafseerAyatAdapter(Context context, int layout, int textViewResourceId, String[] objects)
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
            convertView = inflater.inflate(R.layout.item_tafsir_ayat, null);

            holder = new TafseerAyatViewHolder();
            holder.idView = convertView.findViewById(R.id.tafseerAyat_textView_id);
            holder.numView = convertView.findViewById(R.id.tafseerAyat_textView_num);

            convertView.setTag(holder);
        } else
        {
            holder = (TafseerAyatViewHolder) convertView.getTag();
        }

        // The addition runs before the string conversion, so position 4 shows 5, not 41.
        holder.idView.setText(position + 1 + "");
        holder.numView.setText(position + 1 + "");

        return convertView;
    }

    static class TafseerAyatViewHolder
    {
        public TextView idView;
        public TextView numView;
    }

}
