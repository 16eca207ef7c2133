package com.ixsanix.SeerateMustafaHindi.adhelper;

import com.ixsanix.SeerateMustafaHindi.util.MustafaConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MustafaGetImage {

    /**
     * The names of the custom ad images already saved. The folder is made when it is missing, so
     * an image can be saved into it afterwards.
     */
    public static List<String> getList() {
        File folder = new File(MustafaConstant.CUSTOM_AD_FOLDER_Path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String[] names = folder.list();
        return names == null ? new ArrayList<>() : Arrays.asList(names);
    }
}
