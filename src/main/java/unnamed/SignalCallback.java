package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SignalCallback extends SignalsCallbackBase {
    public final SignalAggregator aggregator;

    public SignalCallback(SignalAggregator aggregator) {
        this.aggregator = aggregator;
    }

    @Override  // unnamed.SignalsCallbackBase
    public final void onSignalsReady(List signals) {
        List pending;
        synchronized(this.aggregator.lock) {
            this.aggregator.loading = false;
            this.aggregator.loaded = true;
            // Copying before clearing lets the callbacks run without holding the lock, and
            // callbacks queued after this point are not in this batch.
            pending = new ArrayList(this.aggregator.pendingCallbacks);
            this.aggregator.pendingCallbacks.clear();
        }
        SignalResult result = SignalAggregator.buildResult(signals);
        int size = pending.size();
        for(int index = 0; index < size; ++index) {
            ((SignalResultCallback)pending.get(index)).onResult(result);
        }
    }
}
