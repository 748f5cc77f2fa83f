/*
 * Plain holder for one GUNLUK_DUALAR row, built by GunlukDuaActivity and read by GunlukDuaAdapter;
 * it checks nothing, so any string may be null and Gun takes any int.
 */
package com.jalleria.ramazan.amellistesi.gunlukdua;

public class GunlukDua {
    private int Gun;
    private String arapca;
    private String turkce;
    private String meal;

    /**
     * The argument order Gun, arapca, turkce, meal is the order in which GunlukDuaActivity reads
     * the columns.
     */
    public GunlukDua( int Gun, String arapca, String turkce, String meal) {
        this.Gun = Gun;
        this.arapca = arapca;
        this.turkce = turkce;
        this.meal = meal;
    }

    public int getGun() {
        return Gun;
    }

    public void setGun(int Gun) {
        this.Gun = Gun;
    }

    public String getArapca() {
        return arapca;
    }

    public void setArapca(String arapca) {
        this.arapca = arapca;
    }

    public String getTurkce() {
        return turkce;
    }

    public void setTurkce(String turkce) {
        this.turkce = turkce;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }
}
