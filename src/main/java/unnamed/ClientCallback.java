/*
 * Binder interface that tells a client it is ready and delivers message envelopes to it.
 */
package unnamed;

import android.os.IInterface;

public interface ClientCallback extends IInterface {
    void notifyReady();

    void notifyEvent(RpcMessage rpcMessageEnvelope);
}
