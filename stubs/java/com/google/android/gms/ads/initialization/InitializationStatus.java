/* Stand-in for the Google Mobile Ads SDK (not reachable here): every load reports a failure. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
