/*
 * Binder interface exposing an adapter creator and the lite SDK version.
 */
package unnamed;

import android.os.IInterface;

public interface AdSdkInterface extends IInterface {
    AdapterCreator getAdapterCreator();

    SdkVersionInfo getLiteSdkVersion();
}
