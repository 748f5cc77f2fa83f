/*
 * Loads all GUNLUK_DUALAR rows in onCreate, turns each into a GunlukDua in an in-memory list, then
 * closes the database and gives that list to a GunlukDuaAdapter for the ListView. The whole load
 * runs on the main thread before the screen is shown, so scrolling later reads only the list and
 * never the database.
 */
package com.jalleria.ramazan.amellistesi.gunlukdua;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.jalleria.Database;
import com.jalleria.R;

import java.util.ArrayList;
import java.util.List;

public class GunlukDuaActivity extends AppCompatActivity {
    private Cursor c1;
    private List<GunlukDua> mGunlukDualar;
    private ListView lvGunlukDualar;
    private GunlukDuaAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramazan_gunluk_dua);

        lvGunlukDualar = findViewById(R.id.listview_gunlukdualar);
        mGunlukDualar = new ArrayList<>();

        Database db = null;
        try {
            db = new Database(getApplicationContext());
            db.opendatabase();

            // Columns are looked up by name below, so the table needs Gun, arapca, turkce and
            // meal; where they sit in SELECT * makes no difference.
            c1 = db.myDataBase.rawQuery("SELECT * FROM GUNLUK_DUALAR ", null);
            c1.moveToFirst();

            // With an empty table the cursor is already after the last row once moveToFirst has
            // run, so the loop body never executes and the list stays empty.
            while (c1.isAfterLast() == false) {

                GunlukDua gunlukdua = new GunlukDua(c1.getInt(c1.getColumnIndex("Gun")),
                        c1.getString(c1.getColumnIndex("arapca")),
                        c1.getString(c1.getColumnIndex("turkce")),
                        c1.getString(c1.getColumnIndex("meal")));

                mGunlukDualar.add(gunlukdua);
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

        adapter = new GunlukDuaAdapter(getApplicationContext(), mGunlukDualar);
        lvGunlukDualar.setAdapter(adapter);
    }
}
