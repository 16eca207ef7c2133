package com.ixsanix.SeerateMustafaHindi.Pojo;

/**
 * A custom image ad from the backend: its image URL, the package its tap opens, and an optional
 * name.
 */
public class MustafaImagePojo {
    private final String adimage;
    private final String adpkg;
    private String adname;

    public MustafaImagePojo(String adimage, String adpkg) {
        this.adimage = adimage;
        this.adpkg = adpkg;
    }

    public MustafaImagePojo(String adimage, String adpkg, String adname) {
        this(adimage, adpkg);
        this.adname = adname;
    }

    public String getAdimage() {
        return adimage;
    }

    public String getAdpkg() {
        return adpkg;
    }
}
