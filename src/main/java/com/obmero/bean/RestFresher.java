/*
 * Holds one response section, made of an int type code, a product list, and top and middle image
 * URLs, each read and written through plain accessors.
 */
package com.obmero.bean;

import java.util.List;

public class RestFresher {
    private int type;
    /**
     * No initializer, so getProducts returns null until set.
     */
    private List<RestListProductVO> products;
    private String topUrl;
    private String middleUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<RestListProductVO> getProducts() {
        return products;
    }

    public void setProducts(List<RestListProductVO> products) {
        this.products = products;
    }

    public String getTopUrl() {
        return topUrl;
    }

    public void setTopUrl(String topUrl) {
        this.topUrl = topUrl;
    }

    public String getMiddleUrl() {
        return middleUrl;
    }

    public void setMiddleUrl(String middleUrl) {
        this.middleUrl = middleUrl;
    }
}
