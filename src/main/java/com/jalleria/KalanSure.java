/*
 * Shows in a TextView how long is left until the next of six daily times, given as HH:mm strings,
 * along with the name of that time. A one-second countdown keeps the text current. getZamanFark
 * picks the first time later than the current hour and minute and turns both into milliseconds
 * since midnight. It then starts a CountDownTimer whose ticks rewrite the view, and keeps that
 * timer in geriSayim so the caller can cancel it.
 */
package com.jalleria;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KalanSure {
    Context context;
    long ms1, ms2;
    int hrs, min;
    int saat,dakika,saniye;
    String mSaat,mDakika, mSaniye,mToplamKalan;
    SharedPreferences sharedPreferences;
    String vakit;
    String vaktiGoster = "";
    CountDownTimer geriSayim;

    private static final String FORMAT = "%02d:%02d:%02d";

    public void getZamanFark(final TextView kalanSure, String[] vakitler){
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");



        final Calendar c = Calendar.getInstance();
        hrs = c.get(Calendar.HOUR_OF_DAY);
        min = c.get(Calendar.MINUTE);

        Calendar mcurrentTime = Calendar.getInstance();
        int saniye = mcurrentTime.get(Calendar.SECOND);
        int dakika = mcurrentTime.get(Calendar.MINUTE);
        int saat = mcurrentTime.get(Calendar.HOUR_OF_DAY);

        String guncelVakit = saat+":"+dakika;

        String kalanVakit = "";
        // The array must be in day order, because the first entry later than now wins. An entry
        // that fails to parse, such as an empty string, is skipped by the catch and the loop goes
        // on. After the day's last time nothing matches, and the view is cleared.
        for(int j = 0; j < 6; j++) {
            Date vakit1;
            try {
                vakit1 = sdf2.parse(vakitler[j]);
                Date vakit2 = sdf2.parse(guncelVakit);
                // Both sides are parsed with the same HH:mm format, so they fall on the same base
                // day and the difference is just the gap within the day. The comparison is to the
                // minute: at 13:45 a 13:45 entry gives 0 and counts as passed. An unpadded now
                // such as 9:5 still parses.
                long sonuc = vakit1.getTime() - vakit2.getTime();
                if(sonuc > 0){
                    kalanVakit = vakitler[j];
                    switch (j){
                        case 0:
                            vaktiGoster = "İmsak Vaktine";
                            break;
                        case 1:
                            vaktiGoster = "Güneşin Çıkmasına";
                            break;
                        case 2:
                            vaktiGoster = "Öğlen Namazına";
                            break;
                        case 3:
                            vaktiGoster = "İkindi Namazına";
                            break;
                        case 4:
                            vaktiGoster = "Akşam Namazına";
                            break;
                        case 5:
                            vaktiGoster = "Yatsı Namazına";
                            break;
                    }

                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(kalanVakit.isEmpty()){
            kalanSure.setText("");
        }else{
            Pattern p = Pattern.compile("(\\d+):(\\d+)");
            Matcher m = p.matcher(kalanVakit);
            if (m.matches()) {
                saat = Integer.parseInt(m.group(1));
                dakika = Integer.parseInt(m.group(2));
                // Worked case: the times 05:10, 06:40, 13:05, 16:20, 19:02, 20:30 at 14:30:15
                // select 16:20. Then ms1 = 16·3,600,000 + 20·60,000 = 58,800,000 and ms2 =
                // 52,215,000, so the timer runs 6,585,000 ms and first shows 01:49:45.
                ms1 = (saat*60*60*1000)+(dakika*60*1000);

            }
            p = Pattern.compile("(\\d+):(\\d+)");
            m = p.matcher(guncelVakit);
            if (m.matches()) {
                saat = Integer.parseInt(m.group(1));
                dakika = Integer.parseInt(m.group(2));
                ms2 = (saat*60*60*1000)+(dakika*60*1000)+(saniye*1000);

            }else { kalanSure.setText("done!"); }


            // Seconds count in now, so at 13:44:50 with a 13:45 target the timer runs 10 seconds.
            // Each call starts another timer, and onFinish leaves the last text. The last one is kept
            // in geriSayim, so the screen can cancel it.
            geriSayim = new CountDownTimer(ms1 - ms2, 1000) {
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished    The amount of time until finished.
                    mSaat = String.format("%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                    // Minutes and seconds are the remainders left after whole hours and whole
                    // minutes are taken out, so each part stays below 60.
                    mDakika = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
                    mSaniye = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    mToplamKalan = mSaat + ":" + mDakika + ":" + mSaniye;

                    kalanSure.setText( vaktiGoster+"\n Kalan Sure\n"+mToplamKalan);
                }

                public void onFinish() {

                }

            }.start();
        }
    }
}
