/*
 * Shows the sureler string array, in resource order, as a plain list, reusing the
 * sahife_list_textview row. That layout must be a single TextView, because ArrayAdapter given only
 * a layout id writes each string into the row's root view.
 */
package com.jalleria.kuranikerim;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalleria.R;

/**
 * Lists the names of the 114 suras of the Kur'an-ı Kerim from the sureler array.
 */
public class KuraniKerimMain extends Activity {
    ListView sureler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kurani_kerim_main);

        sureler = findViewById(R.id.sure_list);
        sureler.setAdapter(new ArrayAdapter<String>(this, R.layout.sahife_list_textview,
                getResources().getStringArray(R.array.sureler)));
    }
}
