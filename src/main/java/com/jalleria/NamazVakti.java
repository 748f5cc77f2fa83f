/*
 * Fetches the six daily times for the city saved in the namaz_vakitleri preferences and stores
 * them back there, where MainActivity reads them. getNamaz builds the page path from the city name
 * and scrapes and adjusts the times on a background thread. Back on the main thread, it stores
 * them only if the fetch succeeded and the saved city is still the one it used. The class is
 * created with new rather than started as a screen, and the Context passed in supplies the
 * preferences.
 */
package com.jalleria;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class NamazVakti extends AppCompatActivity {
    SharedPreferences mPrefs;
    public String[] namazVakitleri = new String[6];

    public void getNamaz(Context context){
        final SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        // Each call fills its own array, so two fetches in flight never write into one another's.
        // The field holds the latest call's.
        final String[] namazVakitleri = this.namazVakitleri = new String[6];

        mPrefs = context.getSharedPreferences("namaz_vakitleri", MODE_PRIVATE);

        // Ankara is the fallback when no city is saved. The later check uses the same default, so
        // both reads agree.
        final String sehirAdi = mPrefs.getString("sehirAdi", "Ankara");

        // Lower-cased by Turkish rules on any device, so "İzmir" becomes "izmir".
        String degisimYapilmisSehirAdi = sehirAdi.toLowerCase(new Locale("tr"))
                .replaceAll("ğ","g")
                .replaceAll("ö","o")
                .replaceAll("ş","s")
                .replaceAll("ç","c")
                .replaceAll("ü","u")
                .replaceAll("ı","i");

        // The base address can be replaced through the com.jalleria.vakitAdresi system property;
        // the city path and suffix are appended to it.
        final String getlink = System.getProperty("com.jalleria.vakitAdresi", "https://www.sabah.com.tr/")+degisimYapilmisSehirAdi+"-namaz-vakitleri";



        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Document doc = Jsoup.connect(getlink).get();
                    Elements listele = doc.select("div.vakitler")
                            .select("div.vakitler > ul")
                            .select("li");

                    // The i-th li fills slot i. Imsak is moved 25 minutes later and akşam 8
                    // minutes later, so 05:10 is stored as 05:35 and 19:02 as 19:10.
                    for(int i= 0; i < listele.size(); i++){
                        namazVakitleri[i] = listele.get(i).select("span").text();
                        if(i == 0){
                            Date date = sdf2.parse(namazVakitleri[0]);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.add(Calendar.MINUTE, 25);
                            namazVakitleri[0] = sdf2.format(calendar.getTime());
                        }else if(i == 4){
                            Date date = sdf2.parse(namazVakitleri[4]);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.add(Calendar.MINUTE, 8);
                            namazVakitleri[4] = sdf2.format(calendar.getTime());
                        }

                    }

                } catch (IOException e) {
                    // A failed fetch stores nothing, so the saved times stay.
                    e.printStackTrace();
                    return;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return;
                }


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The city was changed again while this fetch ran: its times are not stored.
                        if (!sehirAdi.equals(mPrefs.getString("sehirAdi", "Ankara"))) return;

                        // All six values go into one editor and are committed together, and commit
                        // writes them before returning.
                        SharedPreferences.Editor editor = mPrefs.edit();

                        // A slot the page did not fill stays null. putString with null removes
                        // that key, so readers then get their default.
                        editor.putString("imsak", namazVakitleri[0]);
                        editor.putString("gunes", namazVakitleri[1]);
                        editor.putString("oglen", namazVakitleri[2]);
                        editor.putString("ikindi", namazVakitleri[3]);
                        editor.putString("aksam", namazVakitleri[4]);
                        editor.putString("yatsi", namazVakitleri[5]);

                        editor.commit();
                    }
                });
            }
        }).start();
    }
}
