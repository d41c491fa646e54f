/*
 * Pairs a title, stored through GenuItem's setTitle, with a numeric id fixed at construction and
 * only read back.
 */
package com.prinonia.passwordmanager;

import com.GenuItem;

/**
 * A label: a GenuItem's title with its id in the tags table.
 */
public class EditDatamodel extends GenuItem {
    private int id;

    public EditDatamodel(String title, int id) {
        setTitle(title);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
