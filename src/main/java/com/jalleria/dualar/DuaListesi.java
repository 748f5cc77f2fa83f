/*
 * Lists prayer names from the Dualar array as groups of an expandable list, with the munacatlar
 * array as the children of group 16. Tapping any other group opens DuaMain with kategori -1 and
 * that group's name. Tapping a child opens DuaMain with kategori 1 and the child's index and name.
 * The lists are filled after the adapter is attached, so notifyDataSetChanged at the end makes the
 * view show them.
 */
package com.jalleria.dualar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalleria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DuaListesi extends Activity {

    private ExpandableListView expandableListView;
    private ExpandableListViewAdapter expandableListViewAdapter;
    private List<String> listDataGroup;
    private HashMap<String, List<String>> listDataChild;
    private String[] duaListArray,munacatArray;
    private List<String> munacatlarList;


    TextView tv_hicri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dua_listesi);
        expandableListView = findViewById(R.id.expandableListView);
        listDataGroup = new ArrayList<>();
        listDataChild = new HashMap<>();
        munacatlarList = new ArrayList<>();
        expandableListViewAdapter = new ExpandableListViewAdapter(this,listDataGroup,listDataChild);
        expandableListView.setAdapter(expandableListViewAdapter);

        duaListArray = getResources().getStringArray(R.array.Dualar);
        munacatArray = getResources().getStringArray(R.array.munacatlar);


        for (int i = 0; i < duaListArray.length; i++){
            listDataGroup.add(duaListArray[i]);
        }
        for (int i= 0 ; i < munacatArray.length ; i++){
            munacatlarList.add(munacatArray[i]);
        }
        // This needs at least 17 entries in Dualar. With fewer, get(16) throws
        // IndexOutOfBoundsException.
        listDataChild.put(listDataGroup.get(16), munacatlarList);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Group 16 holds the munacat children, so tapping it opens no screen and only
                // expands.
                if (groupPosition != 16 ) {
                    String duaAdi = duaListArray[groupPosition];
                    Intent i = new Intent(getApplicationContext(), DuaMain.class);
                    i.putExtra("dua_adi", duaAdi);
                    i.putExtra("kategori", -1);
                    startActivity(i);
                }
                // Returning false keeps the default expand and collapse handling.
                return false;
            }
        });
        expandableListView.setOnChildClickListener((new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // childPosition indexes munacatArray in the order the children were added. It is
                // passed on as a 0-based munacatID, and DuaMain adds 1 to it.
                String duaAdi = munacatArray[childPosition];
                Intent i = new Intent(getApplicationContext(),DuaMain.class);
                i.putExtra("dua_adi",duaAdi);
                i.putExtra("kategori",1);
                i.putExtra("munacatID",childPosition);
                i.putExtra("munacatAdi",duaAdi);
                startActivity(i);
                return false;
            }
        }));

        expandableListViewAdapter.notifyDataSetChanged();
    }
}
