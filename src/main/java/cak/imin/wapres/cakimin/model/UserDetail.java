/*
 * Serializable data holder for one person's detail strings, with a no-argument constructor, a
 * nine-argument constructor and a getter and setter for each field. Nothing is validated or
 * converted; values are stored and returned as given.
 */
package cak.imin.wapres.cakimin.model;

import java.io.Serializable;

public class UserDetail implements Serializable {
    /**
     * email and fcm are not set by the nine-argument constructor, so they stay null until their
     * setters are called.
     */
    String nm, jk, no_hp, email, ipo, ide, ika, ike, fcm, jabatan, image;

    /**
     * Leaves every field null, so each value must be filled in through its setter.
     */
    public UserDetail() {
    }

    /**
     * Parameters come in the order ipo, ika, ike, ide, while the fields are assigned in a
     * different order, so callers must follow this parameter order rather than the field order.
     */
    public UserDetail(String nm, String jk, String no_hp, String ipo, String ika, String ike, String ide, String jabatan, String image) {

        this.nm = nm;
        this.jk = jk;
        this.no_hp = no_hp;
        this.ide = ide;
        this.ipo = ipo;
        this.ika = ika;
        this.ike = ike;
        this.jabatan = jabatan;
        this.image = image;

    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getJk() {
        return jk;
    }

    public void setJk(String jk) {
        this.jk = jk;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNo_hp() {
        return no_hp;
    }

    public void setNo_hp(String no_hp) {
        this.no_hp = no_hp;
    }

    public String getIpo() {
        return ipo;
    }

    public void setIpo(String ipo) {
        this.ipo = ipo;
    }

    public String getIka() {
        return ika;
    }

    public void setIka(String ika) {
        this.ika = ika;
    }

    public String getIke() {
        return ike;
    }

    public void setIke(String ike) {
        this.ike = ike;
    }

    public String getIde() {
        return ide;
    }

    public void setIde(String ide) {
        this.ide = ide;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getFcm() { return fcm; }

    public void setFcm(String fcm) { this.fcm = fcm; }

    public String getImage() { return image; }

    public void setImage(String image) { this.image = image; }
}
