/*
 * Shows each KadirGecesi as a ramazan_list_kadir_gecesi row with two HTML-rendered texts, reading
 * the list it was given by position. No state is kept besides the context and that list.
 */
package com.jalleria.ramazan.amellistesi.kadirgecesi;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleria.R;

import java.util.List;

public class KadirGecesiAdapter extends BaseAdapter {

    private Context mContext;
    private List<KadirGecesi> mKadirGecesi;

    public KadirGecesiAdapter(Context context, List<KadirGecesi> kadirGecesi) {
        mContext = context;
        mKadirGecesi = kadirGecesi;
    }

    @Override
    public int getCount() {
        return mKadirGecesi.size();
    }

    @Override
    public Object getItem(int position) {
        return mKadirGecesi.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row view; convertView is ignored.
        View v = View.inflate(mContext, R.layout.ramazan_list_kadir_gecesi, null);
        TextView tvAmelleri = v.findViewById(R.id.tv_kgecesi_amelleri);
        TextView tvKgecesi = v.findViewById(R.id.tv_kgecesi);

        // aciklama goes into tv_kgecesi_amelleri and ameller into tv_kgecesi; both pass through
        // String.valueOf, so a null shows up as "null".
        tvAmelleri.setText(Html.fromHtml(String.valueOf(mKadirGecesi.get(position).getAciklama())));
        tvKgecesi.setText(Html.fromHtml(String.valueOf(mKadirGecesi.get(position).getAmeller())));

        // The tag is the aciklama text itself, not an id.
        v.setTag(mKadirGecesi.get(position).getAciklama());
        return v;
    }
}
