/*
 * Holds one daily deed row as read by GunlukAmelActivity: an explanation and the deed text, both
 * shown by GunlukAmelAdapter.
 */
package com.jalleria.ramazan.amellistesi.gunlukamel;

public class GunlukAmel {


    private String aciklama;
    private String amel;

    public GunlukAmel(String aciklama, String amel) {
        this.aciklama = aciklama;
        this.amel = amel;
    }

    public String getAciklama() {
        return aciklama;
    }

    public void setAciklama(String aciklama) {
        this.aciklama = aciklama;
    }

    public String getAmel() {
        return amel;
    }

    public void setAmel(String amel) {
        this.amel = amel;
    }
}
