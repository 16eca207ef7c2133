/* Stand-in for the Start.io (StartApp) SDK (not reachable here): every load reports a failure. */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class Ad {

    public Ad(Context context) {
    }
}
