package com.jalleria.seccadiye;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalleria.R;

public class SahifeiSeccadiye extends Activity {
    ListView dualar;
    ArrayAdapter<String> sahifeAdapter;

    /**
     * This 56-entry array is replaced by the resource array in onCreate, so the resource sets the
     * list length.
     */
    String[] duaListesi = new String[56];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sahifei_seccadiye_list);

        dualar = findViewById(R.id.sahife_list);
        duaListesi = getResources().getStringArray(R.array.sahifeiSeccadiye);

        sahifeAdapter = new ArrayAdapter<String>(this, R.layout.sahife_list_textview, duaListesi);
        dualar.setAdapter(sahifeAdapter);

        /** Detects when a user clicks an item in the ListView
         * AdapterView<?> = Tells that the first parameter is of type AdapterView
         * ? = Tells that we can use any kind of AdapterView
         * id = Is the row id of the row the user selected
         * */
        dualar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), SahifeActivity.class);
                // The clicked position becomes dua_id, so item order in R.array.sahifeiSeccadiye
                // must line up with dua_no values starting at 0.
                intent.putExtra("dua_id", position);
                // The shown title is passed as well, and SahifeActivity strips it down to letters
                // and spaces.
                intent.putExtra("dua_adi", duaListesi[position]);
                startActivity(intent);
            }
        });
    }
}
