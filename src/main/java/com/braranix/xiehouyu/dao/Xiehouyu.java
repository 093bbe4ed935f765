/*
 * Plain entity for one record: an id, a question, two answer fields and three grouping strings
 * (sbclassify, classify, store). The answer and banswer fields hold values in their stored form;
 * setters and the full constructor take that form unchanged. Only their getters pass the values
 * through DeCode.decode, so reading back gives the decoded form.
 */
package com.braranix.xiehouyu.dao;

import com.braranix.base.tools.DeCode;

/**
 * entity类
 */
public class Xiehouyu {

    /**
     * A Long rather than long, so it can stay null, as it does after the no-argument constructor.
     */
    private Long id;
    private String sbclassify;
    private String question;
    private String answer;
    private String store;
    private String classify;
    private String banswer;

    public Xiehouyu() {
    }

    public Xiehouyu(Long id) {
        this.id = id;
    }

    public Xiehouyu(Long id, String sbclassify, String question, String answer, String store, String classify, String banswer) {
        this.id = id;
        this.sbclassify = sbclassify;
        this.question = question;
        this.answer = answer;
        this.store = store;
        this.classify = classify;
        this.banswer = banswer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSbclassify() {
        return sbclassify;
    }

    public void setSbclassify(String sbclassify) {
        this.sbclassify = sbclassify;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Each call decodes again, since the decoded value is not cached. GameActivity builds its
     * letter slots and checks guesses against this decoded text.
     */
    public String getAnswer() {
        return DeCode.decode(answer);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getBanswer() {
        return DeCode.decode(banswer);
    }

    public void setBanswer(String banswer) {
        this.banswer = banswer;
    }

}
