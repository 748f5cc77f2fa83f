/*
 * Turns the shared GunlukDua list into ListView rows, one ramazan_list_gunluk_dua layout for each
 * entry, and looks each entry up by its position. The list is stored by reference and is not
 * copied, so it is the same object that GunlukDuaActivity filled.
 */
package com.jalleria.ramazan.amellistesi.gunlukdua;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleria.R;

import java.util.List;

public class GunlukDuaAdapter extends BaseAdapter {

    private Context mContext;
    private List<GunlukDua> mGunlukDualar;

    public GunlukDuaAdapter(Context context, List<GunlukDua> gunlukDualar) {
        mContext = context;
        mGunlukDualar = gunlukDualar;
    }

    @Override
    public int getCount() {
        return mGunlukDualar.size();
    }

    @Override
    public Object getItem(int position) {
        return mGunlukDualar.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the row id, so an entry's id changes if entries are
        // inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row, and convertView is not reused.
        View v = View.inflate(mContext, R.layout.ramazan_list_gunluk_dua, null);
        TextView tvGun = v.findViewById(R.id.tv_gun);
        TextView tvArapca = v.findViewById(R.id.tv_arapca);
        TextView tvTurkce = v.findViewById(R.id.tv_turkce);
        TextView tvMeal = v.findViewById(R.id.tv_meal);

        // The day number becomes the heading, so an entry with Gun 3 reads "3. Gün Duası".
        tvGun.setText(mGunlukDualar.get(position).getGun() + ". Gün Duası");
        // String.valueOf turns a null arapca into the text "null" before Html.fromHtml parses the
        // markup; turkce and meal are set as plain text.
        tvArapca.setText(Html.fromHtml(String.valueOf(mGunlukDualar.get(position).getArapca())));
        tvTurkce.setText(mGunlukDualar.get(position).getTurkce());
        tvMeal.setText(mGunlukDualar.get(position).getMeal());

        // The tag holds the Gun value and not the list position.
        v.setTag(mGunlukDualar.get(position).getGun());
        return v;
    }
}
