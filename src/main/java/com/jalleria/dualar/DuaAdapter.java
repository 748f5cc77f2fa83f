/*
 * Turns a list of DuaBean rows into ListView rows. Each row shows the Arabic text, the Turkish
 * text and, when present, the meal, all rendered from HTML markup.
 */
package com.jalleria.dualar;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleria.R;

import java.util.List;

public class DuaAdapter extends BaseAdapter {

    private Context mContext;
    private List<DuaBean> mDua;

    public DuaAdapter(Context mContext, List<DuaBean> mDua) {
        this.mContext = mContext;
        this.mDua = mDua;
    }

    @Override
    public int getCount() {
        return mDua.size();
    }

    @Override
    public Object getItem(int position) {
        return  mDua.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, because the beans carry no id the list uses.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflate dua_layout.xml for each row
        View itemView = View.inflate(mContext, R.layout.dua_layout, null);
        // convertView is ignored, so each call inflates a new row.
        TextView tv_arapca = itemView.findViewById(R.id.tv_tevessul_arapca);
        TextView tv_turkce = itemView.findViewById(R.id.tv_tevessul_turkce);
        TextView tv_meal = itemView.findViewById(R.id.tv_tevessul_meal);

        // String.valueOf turns a null text into the word "null" instead of throwing.
        tv_arapca.setText(Html.fromHtml(String.valueOf(mDua.get(position).getArapca())));
        tv_turkce.setText(Html.fromHtml(String.valueOf(mDua.get(position).getTurkce())));
        // meal is null for beans built with the two-argument constructor. In that case the meal
        // view keeps whatever the layout gives it.
        if (mDua.get(position).getMeal() != null)
            tv_meal.setText(Html.fromHtml(String.valueOf(mDua.get(position).getMeal())));


        itemView.setTag(mDua.get(position).getTurkce());

        return itemView;
    }

}
