/*
 * Holds one tune's display name and page link as read from tunes.json; with no setters, both keep
 * their constructor values.
 */
package com.example.bhavilasetcallertune.models;

/**
 * A tune: its name and the link of its page.
 */
public class Bhavil_UpcomingDatesData {
    private String name;
    private String link;

    public Bhavil_UpcomingDatesData(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
