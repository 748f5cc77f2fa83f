/*
 * Checks the screens that need no network: each home button's target, the tap counter, and the two
 * array-backed name lists. The home loop clicks buttons one after another on one MainActivity and
 * reads the started intent after each click. assertList reads items from the adapter's data, not
 * from drawn rows.
 */
package com.jalleria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleria.ayarlar.AyarListesi;
import com.jalleria.dualar.DuaListesi;
import com.jalleria.ehlibeyt.Ehlibeyt;
import com.jalleria.kuranikerim.KuraniKerimMain;
import com.jalleria.ramazan.amellistesi.RamazanAmelListesi;
import com.jalleria.seccadiye.SahifeiSeccadiye;
import com.jalleria.zikirmatik.Sayac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void homeButtonsOpenTheirScreens() {
        // buttons and screens are paired by index, so a new home button needs an entry at the same
        // place in both.
        int[] buttons = {R.id.kuraniKerim, R.id.btnSahife, R.id.btnEhlibeyt, R.id.btnZikir,
                R.id.btnDualar, R.id.btnRamazan, R.id.main_ayarlar};
        Class<?>[] screens = {KuraniKerimMain.class, SahifeiSeccadiye.class, Ehlibeyt.class,
                Sayac.class, DuaListesi.class, RamazanAmelListesi.class, AyarListesi.class};
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            // Starting an activity here only queues its intent and main stays in front, so the
            // next button can be clicked at once. getNextStartedActivity removes the intent it
            // returns.
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void sayacCountsAndResets() {
        Sayac sayac = Robolectric.setupActivity(Sayac.class);
        TextView sayi = sayac.findViewById(R.id.tvSayi);
        for (int i = 0; i < 3; i++) {
            sayac.findViewById(R.id.btnSay).performClick();
        }
        // Three taps show 3, and reset shows 0 right away rather than on the next tap.
        assertEquals("3", sayi.getText().toString());
        sayac.findViewById(R.id.btnSifirla).performClick();
        assertEquals("0", sayi.getText().toString());
    }

    @Test
    public void kuranAndEhlibeytListTheirNames() {
        // Positions are zero-based, so position 35 is the 36th sura.
        assertList(Robolectric.setupActivity(KuraniKerimMain.class), R.id.sure_list, 114, 35, "Yâsîn");
        assertList(Robolectric.setupActivity(Ehlibeyt.class), R.id.ehlibeyt_list, 14, 2, "İmam Ali (a.s)");
    }

    private static void assertList(Activity activity, int id, int count, int position, String name) {
        ListView list = activity.findViewById(id);
        assertEquals(count, list.getAdapter().getCount());
        assertEquals(name, list.getAdapter().getItem(position));
    }
}
