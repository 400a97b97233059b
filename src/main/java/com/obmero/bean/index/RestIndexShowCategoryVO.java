/*
 * Describes one category entry: id, name, picture URL, jump URL and an int type, all readable only
 * through getters.
 */
package com.obmero.bean.index;

public class RestIndexShowCategoryVO {

    private int id;
    private String name;
    private String picUrl;
    private String jumpUrl;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getType() {
        return type;
    }
}
