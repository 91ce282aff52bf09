/*
 * Receives incoming binder transactions for an app-open full-screen content callback and
 * acknowledges the recognized codes without acting on them, with only code 3 reading a payload
 * from the request.
 */
package unnamed;

import android.os.Parcel;

public abstract class AppOpenCallbackStub extends BinderStub implements IAppOpenFullScreenContentCallback {
    public AppOpenCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override  // unnamed.BinderStub
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch(code) {
            case 1:
            case 2:
            case 4:
            case 5: {
                break;
            }
            case 3: {
                // the event parcel is read from the request but not used
                ParcelHelper.readParcelable(data, AdEventParcel.CREATOR);
                ParcelHelper.finishRead(data);
                break;
            }
            // Any code outside 1 to 5 returns false and writes nothing to the reply.
            default: {
                return false;
            }
        }
        // Every recognized code, including 3, gets a no-exception header in the reply before
        // returning true.
        reply.writeNoException();
        return true;
    }
}
