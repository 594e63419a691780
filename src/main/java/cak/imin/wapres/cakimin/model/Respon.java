package cak.imin.wapres.cakimin.model;

import java.io.Serializable;

/**
 * One survey response as a list row shows it: the respondent's name and the date it was sent.
 */
public class Respon implements Serializable {
    String name, date;

    public Respon(String name, String date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
