/*
 * Loads every kadir_gecesi row once in onCreate as a KadirGecesi holding id, aciklama and ameller,
 * releases the cursor and the database, and shows the list through a KadirGecesiAdapter. The list
 * is then owned by the adapter, and the table is not read again while the activity lives.
 */
package com.jalleria.ramazan.amellistesi.kadirgecesi;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.jalleria.Database;
import com.jalleria.R;

import java.util.ArrayList;
import java.util.List;

public class KadirGecesiActivity extends AppCompatActivity {
    private Cursor c1;
    private List<KadirGecesi> mKadirGecesi;
    private ListView lvKadirGecesi;
    private KadirGecesiAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramazan_kadir_gecesi);

        lvKadirGecesi = findViewById(R.id.listview_kadirgecesi);
        mKadirGecesi = new ArrayList<>();

        Database db = null;
        try {
            db = new Database(getApplicationContext());
            db.opendatabase();

            // The three selected columns match the three KadirGecesi constructor arguments, and
            // each value is read by its column name.
            c1 = db.myDataBase.rawQuery("SELECT id,aciklama,ameller FROM kadir_gecesi ", null);
            c1.moveToFirst();

            // When the table is empty, isAfterLast is already true after moveToFirst, so the loop
            // does nothing and the list stays empty.
            while (c1.isAfterLast() == false) {

                KadirGecesi kadirgecesi = new KadirGecesi(c1.getInt(c1.getColumnIndex("id")),
                        c1.getString(c1.getColumnIndex("aciklama")),
                        c1.getString(c1.getColumnIndex("ameller")));

                mKadirGecesi.add(kadirgecesi);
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

        adapter = new KadirGecesiAdapter(getApplicationContext(), mKadirGecesi);
        lvKadirGecesi.setAdapter(adapter);
    }
}
