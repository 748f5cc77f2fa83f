/*
 * Turns each RamazanDua into a list row showing its Arabic text, transliteration and meaning, each
 * parsed as HTML. The list is held by reference, not copied, so the adapter shows the caller's own
 * list.
 */
package com.jalleria.ramazan.amellistesi.dualar;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleria.R;

import java.util.List;

public class RamazanDuaAdapter extends BaseAdapter {
    private Context mContext;
    private List<RamazanDua> mDua;


    public RamazanDuaAdapter(Context mContext, List<RamazanDua> mDua) {
        this.mContext = mContext;
        this.mDua = mDua;
    }

    @Override
    public int getCount() {
        return mDua.size();
    }

    @Override
    public Object getItem(int position) {
        return mDua.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not the stored id of the prayer line.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView= View.inflate(mContext, R.layout.ramazan_dua_layout,null);
        TextView tvArapca=itemView.findViewById(R.id.tv_tevessul_arapca);
        TextView tvTurkce=itemView.findViewById(R.id.tv_tevessul_turkce);
        TextView tvMeal=itemView.findViewById(R.id.tv_tevessul_meal);

        // Prefixing an empty string turns a null text into the word null instead of failing.
        tvArapca.setText(Html.fromHtml(""+mDua.get(position).getArapca()));
        tvTurkce.setText(Html.fromHtml(""+mDua.get(position).getTurkce()));
        // Rows built with the two-argument constructor have no meaning, so that view keeps its
        // layout default.
        if(mDua.get(position).getMeal()!=null)
           tvMeal.setText(Html.fromHtml (""+mDua.get(position).getMeal()));

        itemView.setTag(mDua.get(position).getTurkce());
        return itemView;
    }
}
