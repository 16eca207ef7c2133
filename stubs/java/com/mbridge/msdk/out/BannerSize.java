/* Stand-in for the Mintegral (MBridge) SDK (not reachable here): every load reports a failure. */
package com.mbridge.msdk.out;

public class BannerSize {

    public static final int STANDARD_TYPE = 1;

    public BannerSize(int type, int width, int height) {
    }
}
