/*
 * Shows a fixed list of Ramadan deeds from a string-array resource and, when a row is tapped,
 * opens the screen for that entry. ArrayAdapter reports each row's id as its position, so the
 * click handler maps positions 0 to 5 onto five activities. Positions 4 and 5 both open the prayer
 * screen, each with a key that tells that screen which prayer table to load.
 */
package com.jalleria.ramazan.amellistesi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalleria.R;
import com.jalleria.ramazan.amellistesi.dualar.RamazanDuaActivity;
import com.jalleria.ramazan.amellistesi.gunlukamel.GunlukAmelActivity;
import com.jalleria.ramazan.amellistesi.gunlukdua.GunlukDuaActivity;
import com.jalleria.ramazan.amellistesi.gunluknamaz.GunlukNamazActivity;
import com.jalleria.ramazan.amellistesi.kadirgecesi.KadirGecesiActivity;

public class RamazanAmelListesi extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramazan_amelleri);

        // Declared final so that the anonymous click listener below can read it.
        final ListView lv_ramazan = findViewById(R.id.lv_ramazan);
        String[] stringArray = getResources().getStringArray(R.array.RamazanAyiAmelleri);
        lv_ramazan.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, stringArray));

        lv_ramazan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With an ArrayAdapter the item id equals the position, so tapping the third row
                // gives 2 and opens the Kadir night screen. The order of entries in the string
                // array must therefore match these branches.
                long selectedItem = (lv_ramazan.getItemIdAtPosition(position));

                if (selectedItem == 0) {
                    Intent intent = new Intent(getApplicationContext(), GunlukDuaActivity.class);
                    startActivity(intent);

                }
                if (selectedItem == 1) {
                    Intent intent = new Intent(getApplicationContext(), GunlukNamazActivity.class);
                    startActivity(intent);

                }
                if (selectedItem == 2) {
                    Intent intent = new Intent(getApplicationContext(), KadirGecesiActivity.class);
                    startActivity(intent);

                }
                if (selectedItem == 3) {

                    Intent intent = new Intent(getApplicationContext(), GunlukAmelActivity.class);
                    startActivity(intent);

                }
                // Both remaining rows reuse one activity, and getDualar matches the extra value to
                // pick the table. Positions above 5 match no branch and do nothing.
                if (selectedItem == 4) {
                    Intent intent = new Intent(getApplicationContext(), RamazanDuaActivity.class);
                    intent.putExtra("ramazan_dua_adi", "ramazan_ya_aliyyu");
                    startActivity(intent);
                }
                if (selectedItem == 5) {
                    Intent intent = new Intent(getApplicationContext(), RamazanDuaActivity.class);
                    intent.putExtra("ramazan_dua_adi", "ramazan_peygamber_dua");
                    startActivity(intent);
                }
            }
        });
    }
}
