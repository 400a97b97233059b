/*
 * Holds one evaluation: the product's picture, name and option title, a time, the text, a service
 * reply, an int grade, and a list of picture strings in pics. pics is null if never set.
 */
package com.obmero.bean;

import java.util.List;

public class RestEvaluate {

    private String productPic;
    private String productName;
    private String productOptionTitle;
    private String time;
    private String content;
    private String serviceReply;
    private int grade;
    private List<String> pics;

    public String getProductPic() {
        return productPic;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOptionTitle() {
        return productOptionTitle;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getServiceReply() {
        return serviceReply;
    }

    public int getGrade() {
        return grade;
    }

    public List<String> getPics() {
        return pics;
    }
}
