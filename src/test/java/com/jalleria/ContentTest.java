/*
 * Opens each database-backed screen through the same click-and-intent path the app uses, and
 * checks what its rows show. The helpers chain: a click on a list queues an intent, nextStarted
 * pops it, open checks the target class and builds that activity from the intent, and text renders
 * one adapter row and reads one view from it. Both copied database files are deleted before every
 * test, so each one goes through the first-run copy.
 */
package com.jalleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleria.dualar.DuaBean;
import com.jalleria.dualar.DuaListesi;
import com.jalleria.dualar.DuaMain;
import com.jalleria.ramazan.amellistesi.RamazanAmelListesi;
import com.jalleria.ramazan.amellistesi.dualar.RamazanDuaActivity;
import com.jalleria.ramazan.amellistesi.gunlukamel.GunlukAmelActivity;
import com.jalleria.ramazan.amellistesi.gunlukdua.GunlukDuaActivity;
import com.jalleria.ramazan.amellistesi.gunluknamaz.GunlukNamazActivity;
import com.jalleria.ramazan.amellistesi.kadirgecesi.KadirGecesiActivity;
import com.jalleria.seccadiye.SahifeActivity;
import com.jalleria.seccadiye.SahifeModel;
import com.jalleria.seccadiye.SahifeiSeccadiye;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that read the bundled SQLite files, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * Folder where the app keeps its copied databases. It must exist before any screen opens a
     * database.
     */
    static final File DATABASES = new File("/data/data/com.jalleria/databases");

    /** The device folder is the host's; each test starts before the first copy. */
    @Before
    public void deviceFolder() {
        DATABASES.mkdirs();
        new File(DATABASES, "app_kaynak_4.db").delete();
        new File(DATABASES, "sahife.db").delete();
    }

    /**
     * Pops the oldest intent the application started, or null when none was started. A null result
     * is how a click that only expands a group is told apart from one that opens a screen.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails early, showing both class names, when a click leads somewhere else. It then runs
     * create, start and resume with that intent, so the extras reach the screen.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Builds a fresh row with no recycled view and no parent, so each call reads exactly what the
     * adapter sets for that position.
     */
    static String text(ListAdapter adapter, int position, int viewId) {
        return ((TextView) adapter.getView(position, null, null).findViewById(viewId)).getText().toString();
    }

    @Test
    public void prayerTitleOpensItsRowsAndMunacatGroupOpensOne() {
        ExpandableListView list = Robolectric.setupActivity(DuaListesi.class).findViewById(R.id.expandableListView);
        // With every group collapsed, flat position 1 is group 1. Clicking it starts DuaMain with
        // the title as dua_adi.
        list.performItemClick(null, 1, 1);
        Intent intent = nextStarted();
        assertEquals("Kumeyl Duası", intent.getStringExtra("dua_adi"));
        DuaMain dua = open(DuaMain.class, intent);
        assertEquals("Kumeyl Duası", ((TextView) dua.findViewById(R.id.dua_ad)).getText().toString());
        ListAdapter rows = ((ListView) dua.findViewById(R.id.listview_dua)).getAdapter();
        // The bundled data gives this prayer three rows, with ids 1 to 3 in order.
        assertEquals(3, rows.getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, ((DuaBean) rows.getItem(i)).getId());
        }
        assertEquals("Kumeyl Duası 1: Rahmân ve Rahîm olan Allah'ın adıyla", text(rows, 0, R.id.tv_tevessul_meal));
        assertEquals("Bismillâhirrahmânirrahîm", text(rows, 0, R.id.tv_tevessul_turkce));

        // Group 16 opens no screen. It expands instead and shows fifteen children, as many rows as
        // munacatlar holds in the last test.
        list.performItemClick(null, 16, 16);
        assertNull(nextStarted());
        assertTrue(list.isGroupExpanded(16));
        assertEquals(15, list.getExpandableListAdapter().getChildrenCount(16));
        // Once group 16 is expanded, groups 0 to 16 take flat positions 0 to 16 and its children
        // start at 17. So 17 + 2 is its third child, child index 2.
        list.performItemClick(null, 17 + 2, 2);
        dua = open(DuaMain.class, nextStarted());
        assertEquals("Korkanların Münacatı", ((TextView) dua.findViewById(R.id.dua_ad)).getText().toString());
        rows = ((ListView) dua.findViewById(R.id.listview_dua)).getAdapter();
        assertEquals(1, rows.getCount());
        // A münacat opens as a single row whose Turkish text starts with its name.
        assertEquals("Korkanların Münacatı: Allâhumme salli alâ Muhammedin ve âli Muhammed",
                ((DuaBean) rows.getItem(0)).getTurkce());
    }

    @Test
    public void sahifeRowOpensItsSentences() {
        ListView list = Robolectric.setupActivity(SahifeiSeccadiye.class).findViewById(R.id.sahife_list);
        // There are 54 rows. Position 8 starts SahifeActivity with dua_id 8, taken straight from
        // the position.
        assertEquals(54, list.getAdapter().getCount());
        list.performItemClick(null, 8, 8);
        Intent intent = nextStarted();
        assertEquals(8, intent.getIntExtra("dua_id", -1));
        SahifeActivity sahife = open(SahifeActivity.class, intent);
        // The leading space is part of the stored title and is compared as is.
        assertEquals(" Bağışlanma Arzusu Duası", ((TextView) sahife.findViewById(R.id.duaAdi)).getText().toString());
        ListAdapter rows = ((ListView) sahife.findViewById(R.id.lvSahifeDua)).getAdapter();
        // Both rows belong to dua 8 and come in sentence order 2 then 3, so row i has cumle_no i +
        // 2.
        assertEquals(2, rows.getCount());
        for (int i = 0; i < 2; i++) {
            SahifeModel row = (SahifeModel) rows.getItem(i);
            assertEquals(8, row.getDua_no());
            assertEquals(i + 2, row.getCumle_no());
        }
        assertEquals("9. Bağışlanma Arzusu Duası 2: Hamd, âlemlerin Rabbi Allah'a mahsustur", text(rows, 0, R.id.tv_turkce));
    }

    @Test
    public void ramazanRowsOpenTheirScreens() {
        // screens, lists, firstViews and firstTexts are read with the same index as the menu row
        // clicked. Rows 4 and 5 both open RamazanDuaActivity and are told apart here only by their
        // first texts.
        Class<?>[] screens = {GunlukDuaActivity.class, GunlukNamazActivity.class, KadirGecesiActivity.class,
                GunlukAmelActivity.class, RamazanDuaActivity.class, RamazanDuaActivity.class};
        int[] lists = {R.id.listview_gunlukdualar, R.id.listview_gunluknamaz, R.id.listview_kadirgecesi,
                R.id.listview_gunlukameller, R.id.listview_dua, R.id.listview_dua};
        int[] firstViews = {R.id.tv_gun, R.id.tv_gun, R.id.tv_kgecesi_amelleri, R.id.tv_aciklama,
                R.id.tv_tevessul_meal, R.id.tv_tevessul_meal};
        String[] firstTexts = {"1. Gün Duası", "1. Gün", "19. Gece", "Sahurda",
                "Namazlardan Sonra Okunan Dua 1: Rahmân ve Rahîm olan Allah'ın adıyla",
                "Resulullah'ın (s.a.a) Duası 1: Rahmân ve Rahîm olan Allah'ın adıyla"};
        ListView menu = Robolectric.setupActivity(RamazanAmelListesi.class).findViewById(R.id.lv_ramazan);
        assertEquals(6, menu.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            // Each click queues one intent and open consumes it, so no intent is carried into the
            // next round.
            menu.performItemClick(null, i, i);
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<Activity>) screens[i], nextStarted());
            ListAdapter rows = ((ListView) screen.findViewById(lists[i])).getAdapter();
            // Every screen's bundled table gives three rows.
            assertEquals(3, rows.getCount());
            assertEquals(firstTexts[i], text(rows, 0, firstViews[i]));
        }
    }

    @Test
    public void firstOpenCopiesTheAssetAndSecondOpensIt() throws Exception {
        // Constructing Database already copies app_kaynak_4.db into the folder, but myDataBase
        // stays null until opendatabase is called.
        Database first = new Database(RuntimeEnvironment.getApplication());
        assertTrue(new File(DATABASES, "app_kaynak_4.db").exists());
        assertNull(first.myDataBase);
        first.opendatabase();
        Cursor c = first.myDataBase.rawQuery("SELECT count(*) FROM munacatlar", null);
        c.moveToFirst();
        // There are 15 münacat rows, the same count the expandable group shows.
        assertEquals(15, c.getInt(0));
        c.close();
        first.close();

        // With the file already present, the constructor itself leaves myDataBase set. It is
        // closed here to release the file.
        Database second = new Database(RuntimeEnvironment.getApplication());
        assertNotNull(second.myDataBase);
        second.close();
    }
}
