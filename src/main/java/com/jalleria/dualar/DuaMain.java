/*
 * Shows the rows of one prayer in a ListView. onCreate reads the extras sent from DuaListesi. A
 * kategori of -1 sends it to getDualar, which picks a table by the prayer's name. Any other value
 * sends it to getMunacatlar, which loads the munacat row whose id is munacatID plus one. Both
 * paths open the database, read the rows into mDua as DuaBean objects, close the cursor and the
 * database, and then bind a DuaAdapter.
 */
package com.jalleria.dualar;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleria.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DuaMain extends AppCompatActivity {

    String duaAdi,duaSql;
    int kategori;
    private Cursor c1;
    Database databaseHelper;
    private DuaAdapter adapter;
    private ListView lvDua;
    private List<DuaBean> mDua;
    TextView tvDuaAdi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua_main);
        tvDuaAdi=findViewById(R.id.dua_ad);
        mDua = new ArrayList<>();
        lvDua = findViewById(R.id.listview_dua);
        // The starting Intent must carry extras. Without them, bundle is null and the next line
        // throws.
        Bundle bundle=getIntent().getExtras();
        duaAdi=bundle.getString("dua_adi");
        // A missing kategori reads as 0, which takes the munacat path.
        kategori=bundle.getInt("kategori");
        duaSql="";
        try {
            // On first run the constructor also copies the database out of assets. If it throws
            // IOException, databaseHelper stays null, the later opendatabase call fails inside
            // getDualar's try block, and the list stays empty.
            databaseHelper=new Database(getApplicationContext());


        } catch (IOException e) {
            e.printStackTrace();
        }


        if(kategori==-1)
        {
            getDualar(null);
        }
        else
        {
            // The child index becomes the table id. For example, the first child, position 0,
            // loads the row with id 1.
            getMunacatlar(bundle.getInt("munacatID")+1,bundle.getString("munacatAdi"));
        }

    }

    public void getDualar(String dualar)
    {
        // Maps the shown prayer name to its table, for example "Kumeyl Duası" to kumeyl_dua. A
        // name that matches no branch leaves duaSql empty. The query then fails, the error is
        // printed and caught, and the list shows no rows.
        if(duaAdi.equals("Tevessül Duası"))
        {
            duaSql="tevessul_duasi";
        }
        else if(duaAdi.equals("Kumeyl Duası"))
        {
            duaSql="kumeyl_dua";
        }
        else if(duaAdi.equals("Hz.Mehdi (a.f) Duası"))
        {
            duaSql="imam_zaman_dua";
        }
        else if(duaAdi.equals("Cevşen-i Kebir Duası"))
        {
            duaSql="cevsen_kebir_yeni";
        }
        else if(duaAdi.equals("Namaz Sonrası Dua"))
        {
            duaSql="dua_namaz2";
        }
        else if(duaAdi.equals("Ahd Duası"))
        {
            duaSql="ahd_dua";
        }
        else if(duaAdi.equals("Mucir Duası"))
        {
            duaSql="mucir_dua";
        }
        else if(duaAdi.equals("Nahiye-i Mukaddese Ziyareti"))
        {
            duaSql="nahiye_ziyareti";
        }
        else if(duaAdi.equals("Ziyaret-i Aşura"))
        {
            duaSql="ziyareti_asura";
        }
        else if(duaAdi.equals("Ali Yasin Ziyareti"))
        {
            duaSql="ali_yasin";
        }
        else if(duaAdi.equals("Azumel Bela Duası"))
        {
            duaSql="azumel_bela";
        }
        else if(duaAdi.equals("Camiatul Kebire Ziyareti"))
        {
            duaSql="camiatul_kebire";
        }
        else if(duaAdi.equals("İftitah Duası"))
        {
            duaSql="iftitah";
        }
        else if(duaAdi.equals("İmam Seccad Koruma Duası"))
        {
            duaSql="koruma_dua";
        }
        else if(duaAdi.equals("Kisa Hadisi"))
        {
            duaSql="kisa_hadisi";
        }
        else if(duaAdi.equals("Mucir Duası"))
        {
            duaSql="mucir_dua";
        }
        else if(duaAdi.equals("Nudbe Duası"))
        {
            duaSql="nudbe";
        }

        // Ordering by id keeps the prayer's verses in the order the table stores them.
        String select = "SELECT id,arapca,turkce,meal FROM  "+duaSql+" order by id";

        tvDuaAdi.setText(duaAdi);
        try{
            databaseHelper.opendatabase();

            c1 = databaseHelper.myDataBase.rawQuery(select, null);
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // adds nothing.
            c1.moveToFirst();
            while (!c1.isAfterLast()) {
                // Columns are looked up by name, so the SELECT order above does not matter.
                mDua.add(new DuaBean(c1.getInt(c1.getColumnIndex("id")), c1.getString(c1.getColumnIndex("arapca")), c1.getString(c1.getColumnIndex("turkce")),c1.getString(c1.getColumnIndex("meal"))));
                c1.moveToNext();
            }
            c1.close();

        }
        catch (Exception e)
        {
            // Errors are only printed. The adapter is still built below with whatever rows were
            // read before the failure.
            System.out.println(e);
        }
        finally
        {
            // The rows are in the list by now: the cursor and the database are released.
            if (c1 != null && !c1.isClosed()) c1.close();
            if (databaseHelper != null) databaseHelper.close();
        }

        adapter = new DuaAdapter(getApplicationContext(),mDua);
        lvDua.setAdapter(adapter);

    }

    public void getMunacatlar(int munacatID, String munacatAdi)
    {
        String select="SELECT id,isim,arapca,turkce FROM munacatlar where id="+munacatID;

        // This local helper hides the field of the same name. The field is closed separately in
        // finally.
        Database databaseHelper=null;
        try{
            databaseHelper=new Database(getApplicationContext());

            databaseHelper.opendatabase();

            c1 = databaseHelper.myDataBase.rawQuery(select, null);
            c1.moveToFirst();
            while (!c1.isAfterLast()) {
               // Munacat rows carry no meal, so the adapter leaves the meal view untouched.
               mDua.add(new DuaBean( c1.getString(c1.getColumnIndex("arapca")), c1.getString(c1.getColumnIndex("turkce"))));
                c1.moveToNext();
            }
            c1.close();

        }
        catch (Exception e)
        {
            System.out.println(e);
        }
        finally
        {
            // Both this helper and the one onCreate opened are released; the row is in the list.
            if (c1 != null && !c1.isClosed()) c1.close();
            if (databaseHelper != null) databaseHelper.close();
            if (this.databaseHelper != null) this.databaseHelper.close();
        }

        tvDuaAdi.setText(munacatAdi);
        adapter = new DuaAdapter(getApplicationContext(),mDua);
        lvDua.setAdapter(adapter);
    }
}
