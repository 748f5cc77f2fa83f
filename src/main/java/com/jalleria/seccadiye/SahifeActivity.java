/*
 * Shows the sentences of a single dua picked on the list screen. The dua's number and name arrive
 * as intent extras; the name is filtered for the title, and the matching sahife_dua rows are
 * loaded into SahifeModel objects that a SahifeListAdapter displays.
 */
package com.jalleria.seccadiye;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleria.R;

import java.util.ArrayList;
import java.util.List;

public class SahifeActivity extends AppCompatActivity {

    private ListView lvSahifeDua;
    private SahifeListAdapter adapter;
    private List<SahifeModel> mSahifeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sahifei_seccadiye_dua);
        Bundle extras = getIntent().getExtras();
        // dua_id is the position tapped in SahifeiSeccadiye, so the first list entry sends 0.
        int dua_no = extras.getInt("dua_id");
        String dua_adi = extras.getString("dua_adi");
        // Every character outside the class (ASCII letters, space, apostrophe and the listed
        // Turkish letters) is removed, so a name like "12. Dua" becomes " Dua".
        dua_adi=dua_adi.replaceAll("[^a-zA-Z ' ÖÂÜĞİıŞÇçöşğüâ]","");


        /**
         * Set Dua Name
         */
        TextView tvDuaAdi = findViewById(R.id.duaAdi);
        tvDuaAdi.setText(dua_adi);




        lvSahifeDua = findViewById(R.id.lvSahifeDua);
        mSahifeList = new ArrayList<>();


        DBSahife db = null;
        Cursor c1 = null;
        try {
            db = new DBSahife(getApplicationContext());
            db.opendatabase();

            // The dua number is appended to the SQL directly; for example, dua_id 5 selects every
            // row with dua_no=5 except the one whose cumle_no is 1.
            c1 = db.myDataBase.rawQuery("SELECT dua_no,cumle_no,turkce,arapca FROM sahife_dua  where cumle_no<>1 and dua_no=" + dua_no, null);
            // With no matching rows, moveToFirst leaves the cursor after the end, and the screen
            // shows only the title.
            c1.moveToFirst();

            while (c1.isAfterLast() == false) {

                SahifeModel sahife = new SahifeModel(c1.getInt(c1.getColumnIndex("dua_no")),
                        c1.getInt(c1.getColumnIndex("cumle_no")),
                        c1.getString(c1.getColumnIndex("turkce")),
                        c1.getString(c1.getColumnIndex("arapca")));

                mSahifeList.add(sahife);
                c1.moveToNext();
            }
            c1.close();
        } catch (Exception e) {
            // The stack trace is printed and the screen still opens with the rows read before the
            // error.
            e.printStackTrace();
        } finally {
            // The rows are in the list by now: the cursor and the database are released.
            if (c1 != null && !c1.isClosed()) c1.close();
            if (db != null) db.close();
        }

        adapter = new SahifeListAdapter(getApplicationContext(), mSahifeList);
        lvSahifeDua.setAdapter(adapter);
    }
}
