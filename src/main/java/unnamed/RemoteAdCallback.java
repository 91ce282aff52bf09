/*
 * Binder interface for ad calls across processes; each method takes a Bundle and a RemoteCallback
 * and may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdCallback extends IInterface {
    void notifyError(Bundle bundle, RemoteCallback callback) throws RemoteException;

    void notifyResult(Bundle bundle, RemoteCallback callback) throws RemoteException;

    void requestAd(String name, Bundle bundle, RemoteCallback callback) throws RemoteException;
}
