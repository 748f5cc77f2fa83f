/*
 * Reads every row of the gunun_amelleri table into a list of GunlukAmel and shows the rows through
 * GunlukAmelAdapter. The whole load runs in onCreate, so the list is filled once each time the
 * screen is created.
 */
package com.jalleria.ramazan.amellistesi.gunlukamel;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.jalleria.Database;
import com.jalleria.R;

import java.util.ArrayList;
import java.util.List;

public class GunlukAmelActivity extends AppCompatActivity {

    private ListView lvGunlukAmeller;
    private List<GunlukAmel> mGunlukAmeller;
    private GunlukAmelAdapter adapter;
    private Cursor c1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramazan_gunun_amelleri);

        lvGunlukAmeller=findViewById(R.id.listview_gunlukameller);

        mGunlukAmeller=new ArrayList<GunlukAmel>() ;

        // database bilgileri
        Database myDatabase = null;
        try {
            myDatabase = new Database(getApplicationContext());
            myDatabase.opendatabase();
            // No ORDER BY is given, so the rows come in whatever order the database returns them.
            c1 = myDatabase.myDataBase.rawQuery(
                    "SELECT ACIKLAMA,AMEL FROM gunun_amelleri ", null);

            c1.moveToFirst();
            while(!c1.isAfterLast()){
                // The column names are looked up in upper case to match the select list above. The
                // explanation comes first, matching the constructor's argument order.
                mGunlukAmeller.add(new GunlukAmel(c1.getString(c1.getColumnIndex("ACIKLAMA")),
                        c1.getString(c1.getColumnIndex("AMEL"))));
                c1.moveToNext();
            }
            c1.close();

        } catch (Exception e) {
            // A failure is only printed. The rows read before it stay in the list, and the adapter
            // is set anyway.
            System.out.println(e);
        } finally {
            // The rows are in the list by now: the cursor and the database are released.
            if (c1 != null && !c1.isClosed()) c1.close();
            if (myDatabase != null) myDatabase.close();
        }
// adapter yapısı
        adapter= new GunlukAmelAdapter(getApplicationContext(),mGunlukAmeller);
        lvGunlukAmeller.setAdapter(adapter);
    }
}
