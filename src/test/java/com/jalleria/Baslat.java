/*
 * Runs the app once on the JVM the way a launcher would and prints the home screen. It starts the
 * local times page, creates the databases folder, and starts whatever activity the manifest names
 * as launcher. It then waits for the times to be stored and the start delay to pass, opens the
 * activity that screen started, and prints each label with its view's text.
 */
package com.jalleria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): not a test. It does the host's part, as a phone would: the times
 * page (the stand-in), the app's device folder, the launcher tap, and the time that passes; then
 * it prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    @Test
    public void baslat() throws Exception {
        VakitTest.page();
        new File("/data/data/com.jalleria/databases").mkdirs();

        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so this follows whatever activity is declared as the
        // launcher rather than naming one.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup();
        // imsak appears in the namaz_vakitleri preferences only once the fetch has stored its
        // result.
        VakitTest.await(() -> VakitTest.prefs().contains("imsak"));
        // Advances the main looper's clock two seconds so the first screen's delayed start of the
        // next activity fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Consumes the intent the first screen queued and builds MainActivity from it, as the
        // system would launch it.
        Activity home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // views and labels are matched by index, so they must stay the same length and order.
        int[] views = {R.id.tvSehirAdi, R.id.imsakVakti, R.id.gunesVakti, R.id.oglenVakti, R.id.ikindiVakti,
                R.id.aksamVakti, R.id.yatsiVakti, R.id.bugunTarihi, R.id.tvHicriTarih, R.id.kalanSure};
        String[] labels = {"Şehir", "İmsak", "Güneş", "Öğle", "İkindi", "Akşam", "Yatsı", "Tarih", "Hicri", "Kalan"};
        for (int i = 0; i < views.length; i++) {
            System.out.println(labels[i] + ": " + ((TextView) home.findViewById(views[i])).getText());
        }
    }
}
