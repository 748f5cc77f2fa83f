/*
 * Splash screen: makes sure a city is saved and starts the background fetch of the daily times for
 * it. It then opens MainActivity after two seconds or on a tap, whichever comes first. The fetch
 * stores its result whenever it completes, but MainActivity reads the stored times once when it is
 * created, so a later result appears the next time that screen is built.
 */
package com.jalleria;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

public class SplashActivity extends AppCompatActivity {
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        NamazVakti namazVakti = new NamazVakti();

        CardView cardView2 = findViewById(R.id.cardView2);

        cardView2.setRadius(30);

        SharedPreferences prefs = getSharedPreferences("namaz_vakitleri", MODE_PRIVATE);

        // Setting the default before getNamaz means that on first run both the fetch and its later
        // city check see Ankara.
        if(prefs.getString("sehirAdi","").isEmpty()) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("sehirAdi", "Ankara");
            edit.commit();
        }

        namazVakti.getNamaz(this);


        LinearLayout linearLayout = findViewById(R.id.splash_layout);

        handler = new Handler();

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Removing the pending delayed open keeps MainActivity from being started a second
                // time.
                handler.removeMessages(0);
                finish();
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the 2 seconds pass, by back, cancels the delayed open.
        handler.removeMessages(0);
    }
}
