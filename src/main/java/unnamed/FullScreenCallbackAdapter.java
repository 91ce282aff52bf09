package unnamed;

public final class FullScreenCallbackAdapter extends FullScreenCallbackBase {
    /**
     * May be null, and every forwarding method checks it before use.
     */
    public final AdEventListener listener;

    public FullScreenCallbackAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override  // unnamed.FullScreenCallbackBase
    public final void onAdClicked() {
        AdEventListener eventListener = this.listener;
        if(eventListener != null) {
            eventListener.onAdClicked();
        }
    }

    @Override  // unnamed.FullScreenCallbackBase
    public final void onAdClosed() {
        AdEventListener eventListener = this.listener;
        if(eventListener != null) {
            eventListener.onAdClosed();
        }
    }

    @Override  // unnamed.FullScreenCallbackBase
    public final void onAdDismissed() {
        AdEventListener eventListener = this.listener;
    }

    @Override  // unnamed.FullScreenCallbackBase
    public final void onAdError(int code) {
    }

    @Override  // unnamed.FullScreenCallbackBase
    public final void onAdFailed() {
        AdEventListener eventListener = this.listener;
        if(eventListener != null) {
            eventListener.onAdFailed();
        }
    }

    @Override  // unnamed.FullScreenCallbackBase
    public final void onAdImpression() {
        AdEventListener eventListener = this.listener;
        if(eventListener != null) {
            eventListener.onAdImpression();
        }
    }

    @Override  // unnamed.FullScreenCallbackBase
    public final void onAdOpened() {
        AdEventListener eventListener = this.listener;
        if(eventListener != null) {
            eventListener.onAdOpened();
        }
    }

    @Override  // unnamed.FullScreenCallbackBase
    public final void onAdStub() {
    }

    @Override  // unnamed.FullScreenCallbackBase
    public final void onRewardEarned(AdEventParcel event) {
        AdEventListener eventListener = this.listener;
        if(eventListener != null) {
            // The reward event is converted with toDetails before delivery. A null event with a
            // listener set throws a NullPointerException at this call.
            eventListener.onRewardEarned(event.toDetails());
        }
    }
}
