/*
 * Groups a topic's id, name and introduction with two lists: products as RestListProductVO and
 * news as RestNewsVO. Either list is null if never set and is returned as held, not copied.
 */
package com.obmero.bean.index;

import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestNewsVO;
import java.util.List;

public class RestTopicVO {

    private int topicId;
    private String topicName;
    private String introduce;
    private List<RestListProductVO> products;
    private List<RestNewsVO> news;

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<RestListProductVO> getProducts() {
        return products;
    }

    public List<RestNewsVO> getNews() {
        return news;
    }
}
