/*
 * Carries one entry's five text values and its colour, all fixed by the constructor and read only
 * through getters, with no setters and no checks on the values.
 */
package com.prinonia.passwordmanager;

/**
 * A saved entry, with its values in the order in which DatabaseHelper reads them.
 */
public class DataModel {
    private String title, account, username, password, website;
    private int color;

    /**
     * All five strings share one type, so swapped arguments still compile; callers must keep the
     * order title, account, username, password, website, then colour.
     */
    public DataModel(String title, String account, String username, String password, String website, int color) {
        this.title = title;
        this.account = account;
        this.username = username;
        this.password = password;
        this.website = website;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public String getAccount() {
        return account;
    }

    public String getWebsite() {
        return website;
    }

    public int getColor() {
        return color;
    }
}
