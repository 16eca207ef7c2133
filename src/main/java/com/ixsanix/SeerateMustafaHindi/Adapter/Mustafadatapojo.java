package com.ixsanix.SeerateMustafaHindi.Adapter;

/**
 * The book entry from the settings: key is the asset file name ("value"), tag its page count.
 */
public class Mustafadatapojo {
    private final String key;
    private final String title;
    private final String tag;

    public Mustafadatapojo(String key, String title, String tag) {
        this.key = key;
        this.title = title;
        this.tag = tag;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }
}
