/*
 * Runnable that sets the enabled flag on the holder's player implementation and, only when the
 * value changes, queues event 23 with the new value and flushes the listeners at once.
 */
package unnamed;

public final class SetEnabledTask implements Runnable {
    public final PlayerHolder owner;
    public final boolean enabled;

    public SetEnabledTask(PlayerHolder owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        PlayerHolder owner = this.owner;
        boolean enabled = this.enabled;
        PlayerApi player = owner.player;
        int sdkInt = PlatformInfo.sdkInt;
        // The holder's player must be a PlayerProxy for this cast to succeed.
        PlayerImpl impl = ((PlayerProxy) player).impl;
        if (impl.enabled != enabled) {
            impl.enabled = enabled;
            ListenerSet listeners = impl.listeners;
            listeners.queueEvent(23, new EnabledChangedEvent(enabled));
            listeners.flushEvents();
        }
    }
}
