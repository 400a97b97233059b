/*
 * Holds one news item's title, content, time and source as Strings; RestTopicVO lists these under
 * a topic.
 */
package com.obmero.bean;

public class RestNewsVO {

    private String title;
    private String content;
    private String time;
    private String source;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }
}
