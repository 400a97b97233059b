/*
 * Records one score entry by int id, with score, source and content as Strings, so the score needs
 * parsing before arithmetic.
 */
package com.obmero.bean;

public class RestScoreRecord {

    private int id;
    private String score;
    private String source;
    private String content;

    public int getId() {
        return id;
    }

    public String getScore() {
        return score;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }
}
