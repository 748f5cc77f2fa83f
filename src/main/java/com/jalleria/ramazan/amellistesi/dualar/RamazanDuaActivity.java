/*
 * Loads the rows of one prayer from the bundled database and lists them. onCreate reads the key
 * passed by the Ramadan list screen. getDualar then turns that key into a table name and a title,
 * reads every row ordered by id into mDua, and hands the list to RamazanDuaAdapter. The key has to
 * be set before getDualar runs, because getDualar reads it.
 */
package com.jalleria.ramazan.amellistesi.dualar;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleria.Database;
import com.jalleria.R;

import java.util.ArrayList;
import java.util.List;

public class RamazanDuaActivity extends AppCompatActivity {

    private ListView lvDua;
    private List<RamazanDua> mDua;
    private RamazanDuaAdapter adapter;
    private Cursor c1;
    String duaAdi;
    String duaSql;
    int kategori;
    TextView tvDuaAdi;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramazan_dua_main);
        tvDuaAdi = findViewById(R.id.dua_ad);
        mDua=new ArrayList<RamazanDua>() ;
        lvDua=findViewById(R.id.listview_dua);
        // The key is either ramazan_ya_aliyyu or ramazan_peygamber_dua, as sent by
        // RamazanAmelListesi.
        duaAdi=getIntent().getExtras().getString("ramazan_dua_adi");
        duaSql="";
        getDualar();
    }
    public void  getDualar(){
        String sql="";

// gelen anahtar hem tablo adı olarak kullanılıyor hem de ekrandaki başlığa çevriliyor
        if(duaAdi.equals("ramazan_ya_aliyyu")){
            duaSql="ramazan_ya_aliyyu";
            duaAdi="Namazlardan Sonra Okunan Dua";
        }
        else if(duaAdi.equals("ramazan_peygamber_dua")){
            duaSql="ramazan_peygamber_dua";
            duaAdi="Resullah'ın (s.a.a) Duası";
        }
        // The table name is joined into the SQL text because a table name cannot be a bound
        // parameter. For the first key this gives SELECT id,arapca,turkce,meal FROM
        // ramazan_ya_aliyyu order by id.
        sql="SELECT id,arapca,turkce,meal FROM  "+duaSql+" order by id";

        tvDuaAdi.setText(duaAdi);

        Database myDatabase = null;
        try {
            myDatabase = new Database(getApplicationContext());
            myDatabase.opendatabase();
            c1 = myDatabase.myDataBase.rawQuery(
                    sql, null);

            c1.moveToFirst();
            while(!c1.isAfterLast()){
                mDua.add(new RamazanDua(c1.getInt(c1.getColumnIndex("id")),
                        c1.getString(c1.getColumnIndex("arapca")),
                        c1.getString(c1.getColumnIndex("turkce")),c1.getString(c1.getColumnIndex("meal"))));
                c1.moveToNext();

            }

            c1.close();

        } catch (Exception e) {
            // On a failure the list keeps the rows read so far, and the adapter below is still
            // set, so the screen shows those rows or stays empty.
            System.out.println(e);
        } finally {
            // The rows are in the list by now: the cursor and the database are released.
            if (c1 != null && !c1.isClosed()) c1.close();
            if (myDatabase != null) myDatabase.close();
        }


        adapter= new RamazanDuaAdapter(getApplicationContext(),mDua);
        lvDua.setAdapter(adapter);
    }



}
