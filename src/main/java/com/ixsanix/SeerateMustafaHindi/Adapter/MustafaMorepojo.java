/*
 * Holds one more-apps entry's name, icon URL and package id as final strings set once in the
 * constructor; the grid adapter reads the name and the icon.
 */
package com.ixsanix.SeerateMustafaHindi.Adapter;

/**
 * One entry of the more-apps list: "name**icon URL**package id".
 */
public class MustafaMorepojo {
    private final String name;
    private final String icon;
    private final String pckgid;

    public MustafaMorepojo(String name, String icon, String pckgid) {
        this.name = name;
        this.icon = icon;
        this.pckgid = pckgid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPckgid() {
        return pckgid;
    }
}
