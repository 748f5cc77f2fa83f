/*
 * Main screen: shows the city, the six stored daily times, a countdown to the next one, today's
 * date and the Hijri date, and its buttons open the other screens. onCreate binds the views in
 * init, reads the times that NamazVakti saved under namaz_vakitleri, and hands them to the
 * KalanSure instance; onDestroy cancels that countdown. getNamaz is a separate path: it scrapes
 * the times for a given city on a background thread and shows them, adjusted, in the views without
 * saving them.
 */
package com.jalleria;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalleria.ayarlar.AyarListesi;
import com.jalleria.dualar.DuaListesi;
import com.jalleria.ehlibeyt.Ehlibeyt;
import com.jalleria.kuranikerim.KuraniKerimMain;
import com.jalleria.ramazan.amellistesi.RamazanAmelListesi;
import com.jalleria.seccadiye.SahifeiSeccadiye;
import com.jalleria.zikirmatik.Sayac;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity {
    ImageButton btnKuraniKerim, btnSahife,  btnEhlibeyt, btnZikir, btnDualar, btnRamazan;
    TextView tvSehirAdi,imsakVakti,gunesVakti,oglenVakti,ikindiVakti,aksamVakti,yatsiVakti, bugunTarihi,kalanSure;
    Button main_ayarlar;
    ArrayList<String> namazVakitleriList;
    TextView tvHicriTarih;
    TextView tvRamazanBilgisi;

    NamazVakti namazVakti = new NamazVakti();

    /**
     * The slots are in the order KalanSure expects: imsak, güneş, öğlen, ikindi, akşam, yatsı.
     * Both getNamazVakitleri and getNamaz write into this array.
     */
    public String[] namazVakitleri = new String[6];

    /**
     * One instance lives as long as the screen, so onDestroy can reach the timer it started.
     */
    KalanSure kalan = new KalanSure();

    /**
     * The annotation marks onCreate as needing API level 26, the level that getHicriGun's
     * java.time calls need. getHicriGun still checks the level itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // init must run first, because every later step writes into the views it looks up.
        init();

        getNamazVakitleri();

        getBugununTarihi();

        getHicriGun();

        btnKuraniKerim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, KuraniKerimMain.class);
                startActivity(intent);
            }
        });

        btnEhlibeyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Ehlibeyt.class);
                startActivity(intent);
            }
        });


        main_ayarlar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AyarListesi.class);
                startActivity(intent);
                // Unlike the other buttons, this one closes the main screen when settings opens.
                finish();
            }
        });

        btnDualar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, DuaListesi.class);
                startActivity(intent);
            }
        });

        btnSahife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SahifeiSeccadiye.class);
                startActivity(intent);
            }
        });

        btnZikir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Sayac.class);
                startActivity(intent);
            }
        });
        btnRamazan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, RamazanAmelListesi.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise keep ticking into this screen's views after it is gone.
        if (kalan.geriSayim != null) kalan.geriSayim.cancel();
    }

    private void getNamazVakitleri() {
        SharedPreferences mPrefs = getSharedPreferences("namaz_vakitleri", MODE_PRIVATE);

        // Missing keys read as empty strings, which the views show blank and KalanSure skips when
        // parsing.
        imsakVakti.setText(mPrefs.getString("imsak",""));

        gunesVakti.setText(mPrefs.getString("gunes",""));

        oglenVakti.setText(mPrefs.getString("oglen",""));

        ikindiVakti.setText(mPrefs.getString("ikindi",""));

        aksamVakti.setText(mPrefs.getString("aksam",""));

        yatsiVakti.setText(mPrefs.getString("yatsi",""));

        tvSehirAdi.setText(mPrefs.getString("sehirAdi", ""));

        namazVakitleri[0] = mPrefs.getString("imsak","");
        namazVakitleri[1] = mPrefs.getString("gunes","");
        namazVakitleri[2] = mPrefs.getString("oglen","");
        namazVakitleri[3] = mPrefs.getString("ikindi","");
        namazVakitleri[4] = mPrefs.getString("aksam","");
        namazVakitleri[5] = mPrefs.getString("yatsi","");

        // The countdown starts here, from the stored times only; getNamaz does not restart it.
        kalan.getZamanFark(kalanSure, namazVakitleri);
    }

    private void getZamanFark(final TextView kalanSure){
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private void getBugununTarihi(){
        // The default locale is used, so the month name follows the device language.
        DateFormat fmt = new SimpleDateFormat("dd MMMM yyyy");

        Date date = new Date();

        bugunTarihi.setText(fmt.format(date));
    }

    private void getHicriGun(){
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The Hijri date is computed from yesterday, not today. Calendar.add rolls across month
        // and year ends, so on the 1st it yields the previous month's last day.
        calendar.add(Calendar.DATE, -1);
        Date date2 = calendar.getTime();

        DateFormat dateFormat = new SimpleDateFormat("dd");
        DateFormat dateFormat2 = new SimpleDateFormat("MM");
        DateFormat dateFormat3 = new SimpleDateFormat("yyyy");

        String currentDate = dateFormat.format(date2);
        String currentDate2 = dateFormat2.format(date2);
        String currentDate3 = dateFormat3.format(date2);

        // Day, month and year are formatted as text and parsed back to ints only to feed
        // LocalDate.of.
        int gun = Integer.parseInt(currentDate);
        int ay = Integer.parseInt(currentDate2);
        int yil = Integer.parseInt(currentDate3);

        // Below API 26 these java.time classes are absent, so the Hijri view keeps whatever the
        // layout gave it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // HijrahDate.from converts through the ISO date, and the pattern then prints the Hijri
            // day, month name and year.
            HijrahDate hijrahDate = HijrahDate.from(LocalDate.of(yil, ay, gun));
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy");

            String formatStr = dateTimeFormatter.format(hijrahDate);

            tvHicriTarih.setText(formatStr);

        }

    }



    public void getNamaz(String gosterilenSehirAdi, String secilenSehir){
        final SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        // All six slots are cleared first, so a slot the page does not fill is shown empty instead
        // of keeping an older value.
        namazVakitleri[0] = null;
        namazVakitleri[1] = null;
        namazVakitleri[2] = null;
        namazVakitleri[3] = null;
        namazVakitleri[4] = null;
        namazVakitleri[5] = null;

        // Lower-cased by Turkish rules on any device, then Turkish letters are mapped to ASCII to
        // build the page path. For example, "Eskişehir" becomes "eskisehir" and "İzmir" "izmir".
        String degisimYapilmisSehirAdi = secilenSehir.toLowerCase(new Locale("tr"))
                .replaceAll("ğ","g")
                .replaceAll("ö","o")
                .replaceAll("ş","s")
                .replaceAll("ç","c")
                .replaceAll("ü","u")
                .replaceAll("ı","i");

        // The city label changes at once, before the times arrive.
        tvSehirAdi.setText(gosterilenSehirAdi);


        // The base address can be replaced through the com.jalleria.vakitAdresi system property.
        // The city path and the -namaz-vakitleri suffix are appended to it.
        final String getlink = System.getProperty("com.jalleria.vakitAdresi", "https://www.sabah.com.tr/")+degisimYapilmisSehirAdi+"-namaz-vakitleri";



        // The network fetch runs off the main thread. Results reach the views through
        // runOnUiThread, which runs whether or not the fetch succeeded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Document doc = Jsoup.connect(getlink).get();
                    // Each li under the ul of div.vakitler is one time, taken from its span text,
                    // and the i-th li fills slot i.
                    Elements listele = doc.select("div.vakitler")
                            .select("div.vakitler > ul")
                            .select("li");

                    for(int i= 0; i < listele.size(); i++){
                        namazVakitleri[i] = listele.get(i).select("span").text();

                        if(i == 0){
                            Date date = sdf2.parse(namazVakitleri[0]);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Imsak is shown 25 minutes after the page's value, so 05:10 becomes
                            // 05:35. The parsed Date sits on a base day, so 23:50 would wrap to
                            // 00:15.
                            calendar.add(Calendar.MINUTE, 25);
                            namazVakitleri[0] = sdf2.format(calendar.getTime());

                        }
                        else if(i == 4){
                            Date date = sdf2.parse(namazVakitleri[4]);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Akşam is shown 8 minutes later than the page's value, so 19:02
                            // becomes 19:10.
                            calendar.add(Calendar.MINUTE, 8);
                            namazVakitleri[4] = sdf2.format(calendar.getTime());
                        }

                    }

                } catch (IOException e) {
                    // On either failure the loop stops where it was and later slots stay null; the
                    // views are still updated below.
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imsakVakti.setText(namazVakitleri[0]);
                        gunesVakti.setText(namazVakitleri[1]);
                        oglenVakti.setText(namazVakitleri[2]);
                        ikindiVakti.setText(namazVakitleri[3]);
                        aksamVakti.setText(namazVakitleri[4]);
                        yatsiVakti.setText(namazVakitleri[5]);
                        // The last time is set only when every time was read, so its absence means
                        // the fetch failed.
                        if (namazVakitleri[5] == null) {
                            Toast.makeText(MainActivity.this, "Namaz vakitleri alınamadı", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).start();
    }

    public void init(){
        tvSehirAdi = findViewById(R.id.tvSehirAdi);
        imsakVakti = findViewById(R.id.imsakVakti);
        gunesVakti = findViewById(R.id.gunesVakti);
        oglenVakti = findViewById(R.id.oglenVakti);
        ikindiVakti = findViewById(R.id.ikindiVakti);
        aksamVakti = findViewById(R.id.aksamVakti);
        yatsiVakti = findViewById(R.id.yatsiVakti);
        bugunTarihi = findViewById(R.id.bugunTarihi);
        kalanSure = findViewById(R.id.kalanSure);
        btnKuraniKerim = findViewById(R.id.kuraniKerim);
        btnSahife = findViewById(R.id.btnSahife);
        btnEhlibeyt = findViewById(R.id.btnEhlibeyt);
        main_ayarlar = findViewById(R.id.main_ayarlar);
        btnDualar = findViewById(R.id.btnDualar);
        btnZikir = findViewById(R.id.btnZikir);
        tvHicriTarih = findViewById(R.id.tvHicriTarih);
        namazVakitleriList = new ArrayList<>();
        btnRamazan = findViewById(R.id.btnRamazan);
    }
}
