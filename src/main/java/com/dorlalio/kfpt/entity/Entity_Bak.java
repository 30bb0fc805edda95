/*
 * Holds a score and a passing score as strings, so deciding a pass means parsing both as numbers,
 * for example "75" against "60".
 */
package com.dorlalio.kfpt.entity;

public class Entity_Bak {
    private String score;
    private String passed_score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPassed_score() {
        return passed_score;
    }

    public void setPassed_score(String passed_score) {
        this.passed_score = passed_score;
    }
}
