/*
 * Holds one line of a prayer: its database id, Arabic text, Turkish reading and meaning.
 */
package com.jalleria.ramazan.amellistesi.dualar;

public class RamazanDua {
    private int id;
    private String arapca;
    private String meal;
    private String turkce;

    /**
     * The arguments run id, Arabic, Turkish, meaning, which is the column order RamazanDuaActivity
     * passes them in.
     */
    public RamazanDua(int id, String arapca, String turkce, String meal) {
        setTurkce(turkce);
        setMeal(meal);
        setArapca(arapca);
        setId(id);
    }

    /**
     * Leaves id at 0 and meal null, and the adapter skips a null meaning.
     */
    public RamazanDua(String arapca, String turkce) {
        setTurkce(turkce);
        setArapca(arapca);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArapca() {
        return arapca;
    }

    public void setArapca(String arapca) {
        this.arapca = arapca;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getTurkce() {
        return turkce;
    }

    public void setTurkce(String turkce) {
        this.turkce = turkce;
    }
}
