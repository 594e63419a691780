/*
 * Serializable holder of three strings, ket, date and foto. They are set by the constructor and
 * read back through getters.
 */
package cak.imin.wapres.cakimin.model;

import java.io.Serializable;

public class Atribut implements Serializable {
    String ket, date, foto;

    public Atribut(String ket, String date, String foto) {
        this.ket = ket;
        this.date = date;
        this.foto = foto;
    }

    public String getKet() {
        return ket;
    }

    public String getDate() {
        return date;
    }

    public String getFoto() {
        return foto;
    }
}
