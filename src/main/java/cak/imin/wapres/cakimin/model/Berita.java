/*
 * Serializable holder of two strings, ket and tanggal. They are fixed by the constructor and read
 * back through getters.
 */
package cak.imin.wapres.cakimin.model;

import java.io.Serializable;

public class Berita implements Serializable {
    String ket, tanggal;

    public Berita(String ket, String tanggal) {
        this.ket = ket;
        this.tanggal = tanggal;
    }

    public String getKet() {
        return ket;
    }

    public String getTanggal() {
        return tanggal;
    }
}
