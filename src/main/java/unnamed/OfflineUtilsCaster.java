/*
 * Turns a binder object into an OfflineUtilsCreator. Null yields null, an in-process
 * implementation is returned directly, and any other binder is wrapped in a proxy for
 * cross-process calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class OfflineUtilsCaster implements BinderCaster {
    /**
     * Shared instance; the class holds no state.
     */
    public static final OfflineUtilsCaster instance = new OfflineUtilsCaster();

    public OfflineUtilsCaster() {
    }

    @Override
    public final Object castToOfflineUtils(Object obj) {
        IInterface queryLocalInterface;
        // Reading the static field forces class initialization.
        int marker = OfflineUtilsCreatorStub.marker;
        if (obj == null) {
            queryLocalInterface = null;
        } else {
            // The descriptor string must match the one the service side uses; otherwise every
            // lookup falls back to the proxy.
            queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
            if (queryLocalInterface instanceof OfflineUtilsCreator) {
                queryLocalInterface = (OfflineUtilsCreator) queryLocalInterface;
            } else {
                queryLocalInterface = new OfflineUtilsCreatorProxy((IBinder) obj);
            }
        }
        return queryLocalInterface;
    }
}
