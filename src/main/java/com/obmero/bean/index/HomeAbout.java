/*
 * Pairs a display name with an int type; both have setters, so entries can be built in code.
 */
package com.obmero.bean.index;

public class HomeAbout {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
