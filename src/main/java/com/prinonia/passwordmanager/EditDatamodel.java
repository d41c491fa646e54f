package com.prinonia.passwordmanager;

/**
 * A label: its title and its id in the tags table.
 */
public class EditDatamodel {
    private String title;
    private int id;

    public EditDatamodel(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
