/*
 * Drives the prayer-times flow against a local page served by VakitSayfasi, whose address reaches
 * the app through the com.jalleria.vakitAdresi system property. Results arrive after the call that
 * asks for them, so tests poll with await, which also idles the main looper so posted UI updates
 * land. Expected values come from shown, which applies the same minute shifts to imsak and akşam
 * that the app does. Tests that move the clock zone or the locale rely on zone() to put the JVM
 * defaults back after each test.
 */
package com.jalleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.preference.ListPreference;
import android.widget.TextView;

import com.jalleria.ayarlar.AyarListesi;
import com.jalleria.stubs.VakitSayfasi;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Prayer times: fetched from the stand-in page, stored, shown and counted down to. */
@RunWith(RobolectricTestRunner.class)
public class VakitTest {
    /**
     * KEYS and VIEWS follow the order imsak to yatsı, the same order as the arrays from
     * VakitSayfasi.vakitler, so one index serves all three.
     */
    static final String[] KEYS = {"imsak", "gunes", "oglen", "ikindi", "aksam", "yatsi"};
    static final int[] VIEWS = {R.id.imsakVakti, R.id.gunesVakti, R.id.oglenVakti, R.id.ikindiVakti,
            R.id.aksamVakti, R.id.yatsiVakti};
    /**
     * Captured once at class load, before any test changes them, so zone() can restore them.
     */
    static final TimeZone ZONE = TimeZone.getDefault();
    static final Locale LOCALE = Locale.getDefault();

    @BeforeClass
    public static void page() throws Exception {
        // Port 0 lets the system pick a free port. The server starts once per class, and Baslat
        // calls this method directly to get the same page.
        System.setProperty("com.jalleria.vakitAdresi",
                "http://127.0.0.1:" + VakitSayfasi.baslat(0).getAddress().getPort() + "/");
    }

    @After
    public void zone() {
        TimeZone.setDefault(ZONE);
        Locale.setDefault(LOCALE);
    }

    static SharedPreferences prefs() {
        // Mode 0 is private mode. These are the preferences where the app keeps sehirAdi and the
        // six times under KEYS.
        return RuntimeEnvironment.getApplication().getSharedPreferences("namaz_vakitleri", 0);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each wait, so one that is already true returns at once.
        // Otherwise the loop runs up to 100 rounds of 100 ms, about ten seconds, idling the main
        // looper each round so results posted to it are applied.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The page's times for a city, imsak 25 and akşam 8 minutes later, as the app shows them. */
    static String[] shown(String city) {
        String[] times = VakitSayfasi.vakitler(city);
        // vakitler builds a new array on each call, so changing it here touches nothing shared.
        // LocalTime.toString drops zero seconds and keeps "HH:mm": "05:10" becomes "05:35", and a
        // late time wraps past midnight, so "23:50" gives "00:15".
        times[0] = LocalTime.parse(times[0]).plusMinutes(25).toString();
        times[4] = LocalTime.parse(times[4]).plusMinutes(8).toString();
        return times;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Moves the clock's zone so it is about noon there, so the times below stay within the day. */
    static void noon() {
        // Minutes since UTC midnight, from 0 to 1439.
        long utcMinute = System.currentTimeMillis() / 60000 % 1440;
        // Offset in whole hours toward noon, from +12 to -12. For 15:20 UTC, minute 920 gives (720
        // - 920) / 60 = -3.33, rounded to -3, so the zone is "GMT-03:00" and local time is 12:20.
        // The result always lies within half an hour of noon.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.round((720 - utcMinute) / 60.0))));
    }

    static long seconds(String countdown) {
        // Reads only the part after the last newline, so "İkindi Namazına\n Kalan Sure\n00:40:00"
        // gives 2400.
        return LocalTime.parse(countdown.substring(countdown.lastIndexOf('\n') + 1)).toSecondOfDay();
    }

    @Test
    public void startSeedsAnkaraStoresItsTimesAndOpensHome() throws Exception {
        // No city is stored yet, so starting the splash writes Ankara and begins fetching its
        // times.
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Ankara", prefs().getString("sehirAdi", null));
        await(() -> prefs().contains("yatsi"));
        String[] expected = shown("Ankara");
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i], prefs().getString(KEYS[i], null));
        }
        // The home screen is not opened when the times arrive. It opens only once the main
        // looper's clock has moved two seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashTapOpensHomeOnce() throws Exception {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // A tap opens home at once, and the delayed start that follows must not open it a second
        // time.
        splash.findViewById(R.id.splash_layout).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        await(() -> prefs().contains("yatsi"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A second splash that is backed out of and destroyed before its delay ends must start
        // nothing when the delay passes.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void homeShowsStoredTimesAndCountsDownToTheNext() {
        // At about noon, 11:00 (öğle) is past and 13:00 (ikindi) is next, which fixes the
        // countdown's target.
        noon();
        String[] times = {"05:00", "06:30", "11:00", "13:00", "16:00", "19:00"};
        SharedPreferences.Editor editor = prefs().edit().putString("sehirAdi", "Konya");
        for (int i = 0; i < 6; i++) {
            editor.putString(KEYS[i], times[i]);
        }
        // commit writes synchronously, so MainActivity reads these values during its setup.
        editor.commit();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Activity home = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Konya", text(home, R.id.tvSehirAdi));
        for (int i = 0; i < 6; i++) {
            assertEquals(times[i], text(home, VIEWS[i]));
        }
        String countdown = text(home, R.id.kalanSure);
        assertTrue(countdown, countdown.startsWith("İkindi Namazına\n Kalan Sure\n"));
        // Expected seconds left until 13:00. At 12:20:00 local this is 46800 - 44400 = 2400, shown
        // as 00:40:00. The 2 s slack covers time passing between the screen's read and this check.
        long left = 13 * 3600 - LocalTime.now(TimeZone.getDefault().toZoneId()).toSecondOfDay();
        assertTrue(countdown, Math.abs(seconds(countdown) - left) <= 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Moving the main looper one second lowers the shown value by exactly one, so the
        // countdown ticks on that looper.
        assertEquals(seconds(countdown) - 1, seconds(text(home, R.id.kalanSure)));

        countdown = text(home, R.id.kalanSure);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The text stays put after destroy, so the screen's ticking ends when it goes away.
        assertEquals(countdown, text(home, R.id.kalanSure));
    }

    @Test
    public void getNamazShowsTheCitysTimesWithTheirOffsets() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The city label is set at once and the times come later, hence the wait on yatsı's view.
        home.getNamaz("Eskişehir", "Eskişehir");
        assertEquals("Eskişehir", text(home, R.id.tvSehirAdi));
        await(() -> !text(home, R.id.yatsiVakti).isEmpty());
        String[] expected = shown("Eskişehir");
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i], text(home, VIEWS[i]));
        }
    }

    @Test
    public void settingsStoreTheCityFetchItsTimesAndBackShowsThem() throws Exception {
        // The city change runs under a non-Turkish default locale, and zone() restores the default
        // afterward.
        Locale.setDefault(Locale.US);
        AyarListesi settings = Robolectric.setupActivity(AyarListesi.class);
        ListPreference list = (ListPreference) settings.findPreference("sehirListesi");
        // Calls the list's change listener directly, as a pick in the dialog would, with İzmir as
        // the new value.
        list.getOnPreferenceChangeListener().onPreferenceChange(list, "İzmir");
        assertEquals("İzmir", prefs().getString("sehirAdi", null));
        await(() -> prefs().contains("yatsi"));
        String[] expected = shown("İzmir");
        // A back press, sent as down then up, is what makes the settings screen start home.
        // Exactly one such start is expected.
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Activity home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals("İzmir", text(home, R.id.tvSehirAdi));
        for (int i = 0; i < 6; i++) {
            assertEquals(expected[i], prefs().getString(KEYS[i], null));
            assertEquals(expected[i], text(home, VIEWS[i]));
        }
    }

    @Test
    public void unknownCityKeepsTheStoredTimesAndHomeSaysNoneCame() throws Exception {
        // The page answers this city with 404. yatsi is stored first to show that a failed fetch
        // keeps it.
        prefs().edit().putString("sehirAdi", "Atlantis").putString("yatsi", "20:00").commit();
        Robolectric.setupActivity(SplashActivity.class);

        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ((TextView) home.findViewById(R.id.imsakVakti)).setText("05:00");
        home.getNamaz("Atlantis", "Atlantis");
        // A failed fetch empties the time views and shows the toast, while the stored yatsi stays
        // as it was.
        await(() -> text(home, R.id.imsakVakti).isEmpty());
        assertEquals("Namaz vakitleri alınamadı", ShadowToast.getTextOfLatestToast());
        assertEquals("20:00", prefs().getString("yatsi", null));
    }

    @Test
    public void countdownSkipsUnparsableTimesAndClearsAfterYatsi() {
        noon();
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Index 0 cannot be parsed and is skipped. At about noon the next time is then 13:00 at
        // index 1, güneş.
        new KalanSure().getZamanFark(view, new String[] {"x", "13:00", "14:00", "15:00", "16:00", "17:00"});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getText().toString().startsWith("Güneşin Çıkmasına"));
        // Every time is already past at noon, so after yatsı the view is set to empty text, here
        // without idling the looper.
        new KalanSure().getZamanFark(view, new String[] {"01:00", "02:00", "03:00", "04:00", "05:00", "06:00"});
        assertEquals("", view.getText().toString());
    }
}
