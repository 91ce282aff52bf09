/*
 * Turns an IBinder into a FlagRetrieverSupplierProxy: a null input yields null, a local interface
 * of that type found under the proxy descriptor is returned as is, and any other binder is wrapped
 * in a new proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class FlagRetrieverSupplierConverter implements BinderAdapter {
    public static final FlagRetrieverSupplierConverter INSTANCE = new FlagRetrieverSupplierConverter();

    @Override
    public final Object convert(Object obj) {
        if (obj == null) {
            return null;
        }
        IInterface localInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
        if (localInterface instanceof FlagRetrieverSupplierProxy) {
            return (FlagRetrieverSupplierProxy) localInterface;
        }
        return new FlagRetrieverSupplierProxy((IBinder) obj);
    }
}
