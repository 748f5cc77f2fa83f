/*
 * Shows the city setting screen built from R.xml.ayarlar and keeps the chosen city under
 * "sehirAdi" in the private "namaz_vakitleri" preferences. Each change updates the summary, saves
 * the city and asks NamazVakti to load times again through getNamaz. Back, from the key or from
 * onBackPressed, opens MainActivity and finishes this screen.
 */
package com.jalleria.ayarlar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;

import com.jalleria.MainActivity;
import com.jalleria.NamazVakti;
import com.jalleria.R;

public class AyarListesi extends PreferenceActivity{

SharedPreferences ayarlar;
String sehir;

    NamazVakti namazVakti = new NamazVakti();

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //tasarımsız( açılışta) yapılacak işlemler
    addPreferencesFromResource(R.xml.ayarlar);

    final ListPreference listPreference = (ListPreference) findPreference("sehirListesi");
    listPreference.getEntry();
        ayarlar = getSharedPreferences("namaz_vakitleri",MODE_PRIVATE);
        final SharedPreferences.Editor editor=ayarlar.edit();
        // On opening, the summary shows the stored city, or nothing after the label if none was
        // saved yet.
        listPreference.setSummary("Seçtiğiniz Şehir : "+ayarlar.getString("sehirAdi",""));


        listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // newValue is the entry value the user picked in the list.
                sehir = newValue.toString();
                listPreference.setValue(sehir);

                sehir.toLowerCase();


                listPreference.setSummary("Seçtiğiniz Şehir :  "+sehir);

                editor.putString("sehirAdi",sehir);
                editor.commit();
                namazVakti.getNamaz(getApplicationContext());

                // Returning false tells the framework not to apply the change itself, because
                // setValue above has already applied it.
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(AyarListesi.this,MainActivity.class));
        AyarListesi.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            startActivity(new Intent(AyarListesi.this,MainActivity.class));
            AyarListesi.this.finish();
            // Handled here, so the key does not reach onBackPressed and open MainActivity twice.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
