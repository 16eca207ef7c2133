/*
 * Declares the remote calls for reading the advertising identifier and reading or setting
 * limit-ad-tracking; any call can throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setLimitAdTracking(boolean enabled) throws RemoteException;

    String getAdvertisingId() throws RemoteException;
}
