/*
 * Wraps a player session built from a bootstrap's session builder and forwards start, stop and
 * events to it.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ContentPlayerController implements PlayerController {
    public final PlayerSession session;
    public final long timeoutMs;

    public ContentPlayerController(long timeoutMs, Context context, PlayerCallback callback, SessionBootstrap bootstrap, String scid) {
        this.timeoutMs = timeoutMs;
        SessionBuilder env = bootstrap.newSessionBuilder();
        Objects.requireNonNull(env);
        // A null context or scid throws NullPointerException here, before any session is built.
        Context applicationContext = (Context) Objects.requireNonNull(context);
        env.context = applicationContext;
        env.settings = new SessionSettings();
        env.id = (String) Objects.requireNonNull(scid);
        this.session = ((PlayerSession) env.build().sessionProvider.provide());
        // The session reports back through a SessionCallback that holds both this controller and
        // the caller's callback.
        this.session.setCallback(new SessionCallback(this, callback));
    }

    @Override
    public final void start() {
        // Starting hands the session a wrapper holding null.
        this.session.begin(new ObjectWrapper(null));
    }

    @Override
    public final void stop() {
        this.session.end();
    }

    @Override
    public final void handleEvent(PlayerEvent event) {
        this.session.submitEvent(event);
    }
}
