/*
 * Holds a static connectivity check that asks the system connectivity service for its active
 * network; having no active network counts as not connected.
 */
package com.ixsanix.SeerateMustafaHindi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MustafaUtilHelper {

    /**
     * Whether the active network reports itself connected.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
