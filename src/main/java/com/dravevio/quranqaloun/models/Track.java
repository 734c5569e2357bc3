/*
 * Serializable value object describing one playable item: a title and URL, plus an optional file
 * name, description and extra text. Being Serializable lets it travel in an Intent extra or a
 * Bundle. All fields are mutable through setters.
 */
package com.dravevio.quranqaloun.models;

import java.io.Serializable;

public class Track implements Serializable {

    private String title;
    private String description;
    private String url;
    private String fileName;
    private String extra;

    /**
     * The short form leaves fileName, description and extra null, so readers of those getters must
     * handle null.
     */
    public Track(String title, String url) {

        this.title = title;
        this.url = url;
    }

    /**
     * Parameter order is title, url, fileName, description, extra, which differs from the field
     * order, so swapping description and fileName by position compiles silently.
     */
    public Track(String title, String url,String fileName,String description,String extra) {

        this.title = title;
        this.url = url;
        this.fileName = fileName;
        this.description = description;
        this.extra = extra;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getExtra(){return extra;}

    public void setDescription(String description) { this.description = description; }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
