/*
 * Plain holder for one INFO row. Its id, classify and sbclassify fields map to the _id, CLASSIFY
 * and SBCLASSIFY columns through InfoDao.
 */
package com.braranix.xiehouyu.dao;

/**
 * entity类 of table INFO
 */
public class Info {

    /**
     * Null until the row is inserted; InfoDao then writes the new row id here.
     */
    private Long id;
    private String classify;
    private String sbclassify;

    public Info() {
    }

    /**
     * Called with a null id for rows that are yet to be inserted.
     */
    public Info(Long id, String classify, String sbclassify) {
        this.id = id;
        this.classify = classify;
        this.sbclassify = sbclassify;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getSbclassify() {
        return sbclassify;
    }

    public void setSbclassify(String sbclassify) {
        this.sbclassify = sbclassify;
    }

}
