/*
 * Shows the masumin string array, in resource order, as a plain list. The row layout must be a
 * single TextView, because ArrayAdapter given only a layout id writes each string into the row's
 * root view.
 */
package com.jalleria.ehlibeyt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalleria.R;

/**
 * Lists the fourteen Masumîn of the Ehlibeyt from the masumin array.
 */
public class Ehlibeyt extends Activity {
    ListView masumin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ehlibeyt);

        masumin = findViewById(R.id.ehlibeyt_list);
        masumin.setAdapter(new ArrayAdapter<String>(this, R.layout.sahife_list_textview,
                getResources().getStringArray(R.array.masumin)));
    }
}
