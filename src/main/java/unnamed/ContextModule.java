/*
 * Provider factory that returns the Context held by an AppModule; get and getContext both return
 * it and throw NullPointerException when the module's context is null.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ContextModule implements ValueFactory {
    public final AppModule module;

    public ContextModule(AppModule appModule) {
        this.module = appModule;
    }

    @Override public final Object get() {
        return getContext();
    }

    public final Context getContext() {
        Context context = this.module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
