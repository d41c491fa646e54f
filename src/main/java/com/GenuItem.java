/*
 * Holds one mutable title string behind a plain getter and setter.
 */
package com;

public class GenuItem {
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
