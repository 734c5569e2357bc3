/*
 * Shows one row per ayah with its text, its number and its tafseer. The data for each row comes
 * from a query on table ayati for id position + 1, run every time the row is bound. The row count
 * comes from the String array given to the constructor, whose contents are not read. A surah
 * header, named from table sowar, appears only above ayah 1. Share and copy buttons carry the ayah
 * id in their tags and pass it to QuranUtils.shareAyah or copyAyah.
 */
package com.dravevio.quranqaloun.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevio.quran.offline.jamahiriya.R;
import com.dravevio.quranqaloun.Parameters.QuranUtils;
import com.dravevio.quranqaloun.database.DbQuery;

import java.util.HashMap;

public class TafseerAdapter extends ArrayAdapter<String>
{
    LayoutInflater inflater;

    public TafseerAdapter(Context context, int layout, int textViewResourceId, String[] objects)
    {
        super(context, layout, textViewResourceId, objects);
        inflater = (LayoutInflater) context
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        TafseerViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_tafsir, null);

            holder = new TafseerViewHolder();
            holder.idView = convertView.findViewById(R.id.listTafseer_textView_id);
            holder.soraView = convertView.findViewById(R.id.listTafseer_textView_sora);
            holder.soraBackground = convertView
                    .findViewById(R.id.sura_tafsir_back);
            holder.ayaView = convertView.findViewById(R.id.listTafseer_textView_aya);
            holder.tafseerView = convertView
                    .findViewById(R.id.listTafseer_textView_tafseer);
            holder.shareButton = convertView
                    .findViewById(R.id.btn_share);
            holder.copyButton = convertView
                    .findViewById(R.id.btn_copy);

            // Listeners are attached once per created view and read the id from the button's tag
            // at click time. A recycled row therefore shares or copies whichever ayah it currently
            // shows.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    QuranUtils.shareAyah(v.getTag().toString());

                }
            });

            holder.copyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    QuranUtils.copyAyah(v.getTag().toString());

                }
            });

            convertView.setTag(holder);
        } else
        {
            holder = (TafseerViewHolder) convertView.getTag();
        }

        // Position 0 maps to ayah id 1, so list order follows ayati ids. One query runs per bind,
        // on the thread that calls getView.
        HashMap<String, String> map = DbQuery.getRow("select * from ayati where id=" + (position + 1));

        // The tags are refreshed on every bind, which keeps recycled buttons pointing at the
        // displayed ayah.
        holder.shareButton.setTag(map.get("id"));
        holder.copyButton.setTag(map.get("id"));

        // The surah header is shown only above the first ayah of each surah
        if (QuranUtils.parseIntSafe(map.get("aya")) == 1)
        {
            holder.soraView.setVisibility(View.VISIBLE);
            holder.soraBackground.setVisibility(View.VISIBLE);
            // For ayah 1 of surah 3, a second query reads the name of sowar id 3 and shows it
            // after a fixed prefix.
            holder.soraView.setText("سورة "
                    + DbQuery.getField("select name from sowar where id="
                    + map.get("sora").toString()).toString());
        } else
        {
            // Both the text and its background are hidden because a recycled row may have shown a
            // header before.
            holder.soraView.setVisibility(View.GONE);
            holder.soraBackground.setVisibility(View.GONE);
        }


        // text2 and aya must be present in the row map, since toString on a missing key throws.
        holder.ayaView.setText(map.get("text2").toString() + " (" + map.get("aya").toString()
                + ")");

        // text3 holds the tafseer text shown under the ayah.
        holder.tafseerView.setText(map.get("text3").toString());

        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        // Together with isEnabled, this makes no row selectable or clickable as a list item, while
        // the share and copy buttons inside still take clicks.
        return false;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return false;
    }


    static class TafseerViewHolder
    {
        public TextView idView;
        public TextView soraView;
        public RelativeLayout soraBackground;
        public TextView ayaView;
        public TextView tafseerView;
        public LinearLayout shareButton;
        public LinearLayout copyButton;
    }
}
