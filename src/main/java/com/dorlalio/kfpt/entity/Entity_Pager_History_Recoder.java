/*
 * A flat holder with seven String fields and a choices list, with no nesting and no wrapper.
 * Nothing compares youanswer with answer or derives result from them, so any such check belongs to
 * the caller.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_Pager_History_Recoder {
    private String result;
    private String type;
    private String question;
    private String youanswer;
    private String answer;
    /**
     * This is the only list field. It stays null when unset, and the getter returns the stored
     * list itself, so edits made through it change this object.
     */
    private List<String> choices;
    private String analysis;
    private String stem;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getYouanswer() {
        return youanswer;
    }

    public void setYouanswer(String youanswer) {
        this.youanswer = youanswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }
}
