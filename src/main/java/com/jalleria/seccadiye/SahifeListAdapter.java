/*
 * Renders the SahifeModel sentences of one dua as sahife_dua_liste rows with Arabic and Turkish
 * text. It reads the caller's list by position and does not copy it.
 */
package com.jalleria.seccadiye;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleria.R;

import java.util.List;

public class SahifeListAdapter extends BaseAdapter {

    private Context mContext;
    private List<SahifeModel> mSahifeList;

    public SahifeListAdapter(Context context, List<SahifeModel> sahifeList) {
        mContext = context;
        mSahifeList = sahifeList;
    }

    @Override
    public int getCount() {
        return mSahifeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSahifeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position within the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for each call, and convertView is not reused.
        View v = View.inflate(mContext, R.layout.sahife_dua_liste, null);
        TextView tvArapca = v.findViewById(R.id.tv_arapca);
        TextView tvTurkce = v.findViewById(R.id.tv_turkce);

        // Both texts are set as plain strings, without the HTML parsing that the Ramazan adapters
        // use.
        tvArapca.setText((mSahifeList.get(position).getArapca()));
        tvTurkce.setText(mSahifeList.get(position).getTurkce());

        // In SahifeActivity all rows share one dua_no, so this tag is the same on every row.
        v.setTag(mSahifeList.get(position).getDua_no());
        return v;
    }
}
