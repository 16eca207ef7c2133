package com.ixsanix.SeerateMustafaHindi.util;

import android.os.Environment;

public class MustafaConstant {
    /**
     * Where the custom ad images are saved on external storage, so the next bind reads them from
     * there. Ends in "/".
     */
    public static final String CUSTOM_AD_FOLDER_Path =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/SeerateMustafaHindi/CustomAds/";
}
