/*
 * Factory that builds a new AdServiceClient on every get, from the Context, version info and ad
 * config taken from its providers, plus a new EventLog and Clock.
 */
package unnamed;

import android.content.Context;

public final class MobileAdsServiceFactory implements ValueFactory {
    public final ValueProvider contextProvider;
    public final ValueProvider versionProvider;
    public final ValueProvider configProvider;

    public MobileAdsServiceFactory(ValueProvider willBeOnThisEdge, ValueProvider willBeOnThisEdge1, ValueProvider willBeOnThisEdge2, ValueProvider willBeOnThisEdge3, ValueProvider willBeOnThisEdge4) {
        this.contextProvider = willBeOnThisEdge;
        this.versionProvider = willBeOnThisEdge1;
        this.configProvider = willBeOnThisEdge2;
    }

    @Override
    public final Object get() {
        // Each provider is cast to a concrete type at this point, so a provider of a different
        // class throws ClassCastException here rather than at construction.
        return new AdServiceClient((Context) ((ContextModule) this.contextProvider).getContext(), ((VersionInfoProvider) this.versionProvider).getVersionInfo(), (AdConfig) this.configProvider.get(), new EventLog(), new Clock());
    }
}
