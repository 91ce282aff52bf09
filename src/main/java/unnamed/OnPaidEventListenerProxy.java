package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OnPaidEventListenerProxy extends BinderProxy implements IOnPaidEventListener {
    public OnPaidEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override  // unnamed.IOnPaidEventListener
    public final void onPaidEvent(PaidEventParcel paidEvent) {
        Parcel parcel = this.obtainRequest();
        ParcelHelper.writeParcelable(parcel, paidEvent);
        // The event is parcelled first, then sent as transaction code 1.
        this.sendRequest(1, parcel);
    }
}
