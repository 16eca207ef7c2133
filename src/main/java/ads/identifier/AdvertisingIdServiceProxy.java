/*
 * Client side of the advertising-id service: each method builds a request parcel, sends it through
 * the binder under its own transaction code, reads a single value from the reply and recycles the
 * reply before returning it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteProxy
        implements AdvertisingIdService {
    AdvertisingIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        // The value is read before recycle, because a recycled parcel may be reused and its
        // contents lost.
        Parcel ret = transactAndRead(6, obtainData());
        boolean r = ParcelHelper.readBoolean(ret);
        ret.recycle();
        return r;
    }

    @Override
    public final boolean setLimitAdTracking(boolean enabled) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, enabled);
        // Transaction codes 1, 2 and 6 must match the codes the remote service dispatches on.
        Parcel ret = transactAndRead(2, data);
        boolean r = ParcelHelper.readBoolean(ret);
        ret.recycle();
        return r;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        // The id may be null if the service wrote a null string.
        Parcel ret = transactAndRead(1, obtainData());
        String id = ret.readString();
        ret.recycle();
        return id;
    }
}
