/*
 * Read-only pair of a day number and its prayer text, both set once in the constructor and only
 * read back.
 */
package com.jalleria.ramazan.amellistesi.gunluknamaz;

/**
 * One gece_namaz row: the GUN number and its NAMAZI text.
 */
public class GunlukNamaz {
    private int gun;
    private String namazi;

    public GunlukNamaz(int gun, String namazi) {
        this.gun = gun;
        this.namazi = namazi;
    }

    public int getGun() {
        return gun;
    }

    public String getNamazi() {
        return namazi;
    }
}
