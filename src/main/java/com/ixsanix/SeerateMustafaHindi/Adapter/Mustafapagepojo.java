package com.ixsanix.SeerateMustafaHindi.Adapter;

/**
 * One row of the page list: the inclusive range of pages from firstPage to lastPage.
 */
public class Mustafapagepojo {
    private final int firstPage;
    private final int lastPage;

    public Mustafapagepojo(int firstPage, int lastPage) {
        this.firstPage = firstPage;
        this.lastPage = lastPage;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getLastPage() {
        return lastPage;
    }
}
