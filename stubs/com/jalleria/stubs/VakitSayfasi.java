package com.jalleria.stubs;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the prayer-times web page that NamazVakti and MainActivity read, which cannot be
 * reached here. It serves GET /{city}-namaz-vakitleri on 127.0.0.1 with the six times of today in
 * Europe/Istanbul, computed from the city's coordinates by the adhan package (Muslim World League),
 * as the list the app selects: div.vakitler > ul > li, each time "HH:mm" in a span. A city not in
 * the table answers 404.
 */
public class VakitSayfasi {
    static final ZoneId ISTANBUL = ZoneId.of("Europe/Istanbul");

    /** Each province of the settings list: name, latitude, longitude of its centre. */
    static final String[] SEHIRLER = {
            "Adana 37.00 35.32", "Adıyaman 37.76 38.28", "Afyonkarahisar 38.76 30.54", "Ağrı 39.72 43.05",
            "Amasya 40.65 35.83", "Ankara 39.93 32.86", "Antalya 36.90 30.70", "Artvin 41.18 41.82",
            "Aydın 37.85 27.85", "Balıkesir 39.65 27.88", "Bilecik 40.14 29.98", "Bingöl 38.88 40.50",
            "Bitlis 38.40 42.11", "Bolu 40.74 31.61", "Burdur 37.72 30.29", "Bursa 40.19 29.06",
            "Çanakkale 40.15 26.41", "Çankırı 40.60 33.62", "Çorum 40.55 34.95", "Denizli 37.78 29.09",
            "Diyarbakır 37.91 40.24", "Edirne 41.68 26.56", "Elazığ 38.68 39.22", "Erzincan 39.75 39.49",
            "Erzurum 39.90 41.27", "Eskişehir 39.78 30.52", "Gaziantep 37.07 37.38", "Giresun 40.91 38.39",
            "Gümüşhane 40.46 39.48", "Hakkari 37.58 43.74", "Hatay 36.20 36.16", "Isparta 37.76 30.55",
            "Mersin 36.81 34.64", "İstanbul 41.01 28.98", "İzmir 38.42 27.14", "Kars 40.60 43.10",
            "Kastamonu 41.39 33.78", "Kayseri 38.73 35.49", "Kırklareli 41.74 27.22", "Kırşehir 39.15 34.16",
            "Kocaeli 40.77 29.92", "Konya 37.87 32.48", "Kütahya 39.42 29.98", "Malatya 38.36 38.31",
            "Manisa 38.61 27.43", "Kahramanmaraş 37.58 36.94", "Mardin 37.31 40.74", "Muğla 37.22 28.36",
            "Muş 38.74 41.49", "Nevşehir 38.62 34.71", "Niğde 37.97 34.68", "Ordu 40.98 37.88",
            "Rize 41.03 40.52", "Sakarya 40.78 30.40", "Samsun 41.29 36.33", "Siirt 37.93 41.94",
            "Sinop 42.03 35.15", "Sivas 39.75 37.02", "Tekirdağ 40.98 27.51", "Tokat 40.31 36.55",
            "Trabzon 41.00 39.72", "Tunceli 39.11 39.55", "Şanlıurfa 37.16 38.80", "Uşak 38.68 29.41",
            "Van 38.49 43.38", "Yozgat 39.82 34.81", "Zonguldak 41.45 31.79", "Aksaray 38.37 34.03",
            "Bayburt 40.26 40.23", "Karaman 37.18 33.22", "Kırıkkale 39.85 33.51", "Batman 37.88 41.13",
            "Şırnak 37.52 42.46", "Bartın 41.64 32.34", "Ardahan 41.11 42.70", "Iğdır 39.92 44.04",
            "Yalova 40.65 29.28", "Karabük 41.20 32.63", "Kilis 36.72 37.12", "Osmaniye 37.07 36.25",
            "Düzce 40.84 31.16"};

    /** Coordinates by the path name of each city. */
    static final Map<String, Coordinates> YOLLAR = new HashMap<>();

    static {
        for (String satir : SEHIRLER) {
            String[] s = satir.split(" ");
            YOLLAR.put(yol(s[0]), new Coordinates(Double.parseDouble(s[1]), Double.parseDouble(s[2])));
        }
    }

    /** The city's name in a page path: lower case by Turkish rules, Turkish letters as ASCII ("İzmir": "izmir"). */
    static String yol(String sehir) {
        return sehir.toLowerCase(new Locale("tr")).replace("ğ", "g").replace("ö", "o").replace("ş", "s")
                .replace("ç", "c").replace("ü", "u").replace("ı", "i");
    }

    /** Starts the page on 127.0.0.1:port (0 for a free port); its address is getAddress(). */
    public static HttpServer baslat(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", VakitSayfasi::cevapla);
        server.start();
        return server;
    }

    /** Today's imsak, güneş, öğle, ikindi, akşam and yatsı in Istanbul for a city, or null if unknown. */
    public static String[] vakitler(String sehir) {
        Coordinates yer = YOLLAR.get(yol(sehir));
        if (yer == null) {
            return null;
        }
        LocalDate bugun = LocalDate.now(ISTANBUL);
        PrayerTimes p = new PrayerTimes(yer, new DateComponents(bugun.getYear(), bugun.getMonthValue(),
                bugun.getDayOfMonth()), CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters());
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        hhmm.setTimeZone(TimeZone.getTimeZone(ISTANBUL));
        String[] vakitler = new String[6];
        Date[] zamanlar = {p.fajr, p.sunrise, p.dhuhr, p.asr, p.maghrib, p.isha};
        for (int i = 0; i < 6; i++) {
            vakitler[i] = hhmm.format(zamanlar[i]);
        }
        return vakitler;
    }

    static void cevapla(HttpExchange istek) throws IOException {
        String yol = istek.getRequestURI().getPath();
        String[] vakitler = yol.endsWith("-namaz-vakitleri")
                ? vakitler(yol.substring(1, yol.length() - "-namaz-vakitleri".length())) : null;
        StringBuilder sayfa = new StringBuilder("<html><body>");
        if (vakitler != null) {
            sayfa.append("<div class=\"vakitler\"><ul>");
            String[] adlar = {"İmsak", "Güneş", "Öğle", "İkindi", "Akşam", "Yatsı"};
            for (int i = 0; i < 6; i++) {
                sayfa.append("<li><strong>").append(adlar[i]).append("</strong><span>")
                        .append(vakitler[i]).append("</span></li>");
            }
            sayfa.append("</ul></div>");
        }
        byte[] govde = sayfa.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        istek.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        istek.sendResponseHeaders(vakitler != null ? 200 : 404, govde.length);
        try (OutputStream out = istek.getResponseBody()) {
            out.write(govde);
        }
    }
}
