/*
 * Serializable holder of a user's id, name, email and foto. The constructor stores whatever it is
 * given, including null, and the getters return those values unchanged.
 */
package cak.imin.wapres.cakimin.model;

import java.io.Serializable;

public class User implements Serializable {
    String id, name, email, foto;

    public User(String id, String name, String email, String foto) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.foto = foto;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getFoto() {
        return foto;
    }
}
