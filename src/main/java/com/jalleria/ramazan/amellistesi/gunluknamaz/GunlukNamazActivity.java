/*
 * Reads the GUN and NAMAZI columns of every gece_namaz row when the screen is created, keeps them
 * as GunlukNamaz objects in a list, closes the database, and hands the list to a
 * GunlukNamazAdapter. Nothing is queried again after onCreate, so a change to the table appears
 * only when the activity is created again.
 */
package com.jalleria.ramazan.amellistesi.gunluknamaz;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.jalleria.Database;
import com.jalleria.R;

import java.util.ArrayList;
import java.util.List;

public class GunlukNamazActivity extends AppCompatActivity {
    private Cursor c1;
    private List<GunlukNamaz> mGunlukNamazlar;
    private ListView lvGunlukNamazlar;
    private GunlukNamazAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramazan_gece_namaz);

        lvGunlukNamazlar = findViewById(R.id.listview_gunluknamaz);
        mGunlukNamazlar = new ArrayList<>();

        Database db = null;
        try {
            db = new Database(getApplicationContext());
            db.opendatabase();

            // Only the two values that the GunlukNamaz constructor takes are selected, and they
            // are read in that order: GUN as an int, then NAMAZI as a string.
            c1 = db.myDataBase.rawQuery("SELECT GUN,NAMAZI FROM gece_namaz ", null);
            c1.moveToFirst();

            // moveToFirst on an empty result leaves isAfterLast true, so no GunlukNamaz is built
            // and the adapter receives an empty list.
            while (c1.isAfterLast() == false) {

                GunlukNamaz gunluknamaz = new GunlukNamaz(c1.getInt(c1.getColumnIndex("GUN")),
                        c1.getString(c1.getColumnIndex("NAMAZI")));

                mGunlukNamazlar.add(gunluknamaz);
                c1.moveToNext();
            }
            c1.close();
        } catch (Exception e) {
            System.out.println(e);
        } finally {
            // The rows are in the list by now: the cursor and the database are released.
            if (c1 != null && !c1.isClosed()) c1.close();
            if (db != null) db.close();
        }

        adapter = new GunlukNamazAdapter(getApplicationContext(), mGunlukNamazlar);
        lvGunlukNamazlar.setAdapter(adapter);
    }
}
