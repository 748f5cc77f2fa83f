/*
 * Feeds the daily deed list: each GunlukAmel becomes one row with its explanation and deed text
 * rendered from HTML. The list passed in is kept by reference, so it is the same list the activity
 * filled.
 */
package com.jalleria.ramazan.amellistesi.gunlukamel;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleria.R;

import java.util.List;

public class GunlukAmelAdapter extends BaseAdapter {


    private Context mContext;
    private List<GunlukAmel> mGunlukAmeller;



    public GunlukAmelAdapter(Context mContext, List<GunlukAmel> mGunlukAmeller) {
        this.mContext = mContext;
        this.mGunlukAmeller = mGunlukAmeller;
    }

    @Override
    public int getCount() {
        return mGunlukAmeller.size();
    }

    @Override
    public Object getItem(int position) {
        return mGunlukAmeller.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView= View.inflate(mContext, R.layout.ramazan_list_gunun_amelleri,null);
        TextView tvAciklama=itemView.findViewById(R.id.tv_aciklama);
        TextView tvGununAmeli=itemView.findViewById(R.id.tv_gunun_ameli);
        // Concatenating with an empty string makes a null field show as the text null.
        tvAciklama.setText(Html.fromHtml(""+mGunlukAmeller.get(position).getAciklama()));
        tvGununAmeli.setText(Html.fromHtml(""+mGunlukAmeller.get(position).getAmel()));
        // The tag carries the row's explanation text.
        itemView.setTag(mGunlukAmeller.get(position).getAciklama());
        return itemView;

    }
}
