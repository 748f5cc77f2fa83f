package com.jalleria.seccadiye;

/**
 * Mutable holder for one sentence of a dua, identified by dua_no and cumle_no and carrying its
 * Arabic and Turkish text. The no-argument constructor leaves both numbers at 0 and both strings
 * null.
 */
public class SahifeModel {


    private int dua_no;
    private int cumle_no;
    private String arapca;
    private String turkce;

    public SahifeModel(){

    }
    /**
     * Note the argument order: turkce comes before arapca, unlike the field order; SahifeActivity
     * passes the columns in that same order.
     */
    public SahifeModel( int dua_no,int cumle_no,String turkce,String arapca) {
        this.setDua_no(dua_no);
        this.setCumle_no(cumle_no);
        this.setTurkce(turkce);
        this.setArapca(arapca);
    }

    public int getDua_no() {
        return dua_no;
    }

    public void setDua_no(int dua_no) {
        this.dua_no = dua_no;
    }

    public int getCumle_no() {
        return cumle_no;
    }

    public void setCumle_no(int cumle_no) {
        this.cumle_no = cumle_no;
    }

    public String getTurkce() {
        return turkce;
    }

    public void setTurkce(String turkce) {
        this.turkce = turkce;
    }

    public String getArapca() {
        return arapca;
    }

    public void setArapca(String arapca) {
        this.arapca = arapca;
    }
}
