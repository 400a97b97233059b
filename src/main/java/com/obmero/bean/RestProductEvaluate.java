/*
 * Summarizes reviews for a product: a total count, three per-grade counts and the review entries
 * themselves.
 */
package com.obmero.bean;

import java.util.List;

public class RestProductEvaluate {

    /**
     * count is stored on its own; nothing here keeps it equal to grade1Count + grade2Count +
     * grade3Count or to the list size.
     */
    private int count;

    private int grade1Count;

    private int grade2Count;

    private int grade3Count;

    /**
     * Null until set, as there is no constructor.
     */
    private List<RestEvaluate> restEvaluates;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGrade1Count() {
        return grade1Count;
    }

    public void setGrade1Count(int grade1Count) {
        this.grade1Count = grade1Count;
    }

    public int getGrade2Count() {
        return grade2Count;
    }

    public void setGrade2Count(int grade2Count) {
        this.grade2Count = grade2Count;
    }

    public int getGrade3Count() {
        return grade3Count;
    }

    public void setGrade3Count(int grade3Count) {
        this.grade3Count = grade3Count;
    }

    public List<RestEvaluate> getRestEvaluates() {
        return restEvaluates;
    }

    public void setRestEvaluates(List<RestEvaluate> restEvaluates) {
        this.restEvaluates = restEvaluates;
    }
}
