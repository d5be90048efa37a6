/*
 * Realm-stored record of one saved credential: a title, an account id and a password, plus a
 * nullable Boolean read and written through getRed and setRed. The empty constructor is the one
 * Realm uses to create objects; the three-argument one fills everything but the Boolean, which
 * stays null.
 */
package com.example.kwonhyungsub.password;

import io.realm.RealmObject;

public class MyData extends RealmObject {

    private String idInput;
    private String pwInput;
    private String title;
    private Boolean isRed;

    public MyData() {
    }

    public MyData(String title, String idInput, String pwInput) {
        this.title = title;
        this.idInput = idInput;
        this.pwInput = pwInput;
    }


    public String getIdInput() {
        return idInput;
    }

    public void setIdInput(String idInput) {
        this.idInput = idInput;
    }

    public String getPwInput() {
        return pwInput;
    }

    public void setPwInput(String pwInput) {
        this.pwInput = pwInput;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getRed() {
        return isRed;
    }

    public void setRed(Boolean isRed) {
        this.isRed = isRed;
    }
}
