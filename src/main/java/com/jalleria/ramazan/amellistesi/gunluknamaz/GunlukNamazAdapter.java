/*
 * Draws each GunlukNamaz from the list it receives as a ramazan_list_gece_namaz row, with the day
 * as a heading and NAMAZI rendered from HTML. The list is held by reference, and getView reads it
 * by position on every call.
 */
package com.jalleria.ramazan.amellistesi.gunluknamaz;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleria.R;

import java.util.List;

public class GunlukNamazAdapter extends BaseAdapter {

    private Context mContext;
    private List<GunlukNamaz> mGunlukNamazlar;

    public GunlukNamazAdapter(Context context, List<GunlukNamaz> gunlukNamazlar) {
        mContext = context;
        mGunlukNamazlar = gunlukNamazlar;
    }

    @Override
    public int getCount() {
        return mGunlukNamazlar.size();
    }

    @Override
    public Object getItem(int position) {
        return mGunlukNamazlar.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not used.
        View v = View.inflate(mContext, R.layout.ramazan_list_gece_namaz, null);
        TextView tvGun = v.findViewById(R.id.tv_gun);
        TextView tvNamaz = v.findViewById(R.id.tv_namaz);

        // For example, GUN 12 gives the heading "12. Gün".
        tvGun.setText(mGunlukNamazlar.get(position).getGun() + ". Gün");
        // NAMAZI is parsed as HTML; a null value arrives through String.valueOf as the text
        // "null".
        tvNamaz.setText(Html.fromHtml(String.valueOf(mGunlukNamazlar.get(position).getNamazi())));

        // The row is tagged with its day number.
        v.setTag(mGunlukNamazlar.get(position).getGun());
        return v;
    }
}
