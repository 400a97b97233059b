/*
 * Pairs a category's id and name with its product list; the list is returned as held and is null
 * if never set.
 */
package com.obmero.bean;

import java.util.List;

public class RestCategoryProductsVO {

    private int categoryId;
    private String categoryName;
    private List<RestListProductVO> products;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<RestListProductVO> getProducts() {
        return products;
    }
}
