package com.prinonia.passwordmanager;

/**
 * A saved entry. The constructor takes its values in the order of DatabaseHelper's insertQuery.
 */
public class DataModel {
    private String title, password, username, account, website;
    private int col;

    public DataModel(String title, String password, String username, String account, String website, int col) {
        this.title = title;
        this.password = password;
        this.username = username;
        this.account = account;
        this.website = website;
        this.col = col;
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

    public int getCol() {
        return col;
    }
}
