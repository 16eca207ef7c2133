/* Stand-in for the Mintegral (MBridge) SDK (not reachable here): every load reports a failure. */
package com.mbridge.msdk.out;

public class MBridgeIds {
}
