/*
 * Counts taps in memory. The count button raises sayi and the reset button sets it to zero, and
 * each handler then writes the new value into tvSayi, so the display always matches the field.
 */
package com.jalleria.zikirmatik;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalleria.R;

/**
 * Zikirmatik: each tap on the count button adds one to the shown count, and reset sets it to 0.
 */
public class Sayac extends Activity {
    TextView tvSayi;
    Button btnSay, btnSifirla;
    /**
     * Held only in this instance, so a recreated activity starts again from 0. The view shows its
     * layout text until the first tap.
     */
    int sayi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sayac);

        tvSayi = findViewById(R.id.tvSayi);
        btnSay = findViewById(R.id.btnSay);
        btnSifirla = findViewById(R.id.btnSifirla);

        btnSay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper bound: past Integer.MAX_VALUE the int wraps to a negative
                // number.
                sayi++;
                tvSayi.setText(String.valueOf(sayi));
            }
        });

        btnSifirla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sayi = 0;
                tvSayi.setText(String.valueOf(sayi));
            }
        });
    }
}
