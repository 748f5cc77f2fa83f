/*
 * Holds one prayer row: its id, Arabic text, Turkish text and meal.
 */
package com.jalleria.dualar;

public class DuaBean {

    private int id;
    private String arapca;
    private String meal;
    private String turkce;

    /**
     * The parameter order is arapca, turkce, meal, which differs from the order of the fields.
     */
    public DuaBean(int id, String arapca, String turkce, String meal) {
        this.setTurkce(turkce);
        this.setMeal(meal);
        this.setArapca(arapca);
        this.setId(id);
    }

    /**
     * Used for munacat rows. It leaves id at 0 and meal null.
     */
    public DuaBean( String arapca, String turkce ) {
        this.setTurkce(turkce);
        this.setArapca(arapca);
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
