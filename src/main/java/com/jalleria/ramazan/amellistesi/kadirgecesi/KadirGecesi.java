/*
 * Read-only holder for one row's id, description and deeds text. All three are set once in the
 * constructor, so callers must pass them in that argument order.
 */
package com.jalleria.ramazan.amellistesi.kadirgecesi;

/**
 * One kadir_gecesi row: id, aciklama and ameller, in the query's column order.
 */
public class KadirGecesi {
    private int id;
    private String aciklama;
    private String ameller;

    public KadirGecesi(int id, String aciklama, String ameller) {
        this.id = id;
        this.aciklama = aciklama;
        this.ameller = ameller;
    }

    public String getAciklama() {
        return aciklama;
    }

    public String getAmeller() {
        return ameller;
    }
}
