/*
 * Builds a new AdService on each get from four providers, fetched in the order session, locale,
 * builder, config. The constructor takes the providers in a different order from the field
 * declarations. The builder and config providers must be BuilderFactory and ServiceConfigFactory
 * instances, or the casts fail.
 */
package unnamed;

public final class ServiceFactory implements InstanceFactory {
    public final InstanceProvider configProvider;
    public final InstanceProvider builderProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider localeProvider;

    @Override
    public final Object get() {
        SessionStore session = (SessionStore) this.sessionProvider.get();
        LocaleSource locale = (LocaleSource) this.localeProvider.get();
        RequestBuilder builder = ((BuilderFactory) this.builderProvider).get();
        ServiceConfig config = ((ServiceConfigFactory) this.configProvider).get();
        return new AdService(session, locale, config, builder);
    }

    public ServiceFactory(InstanceProvider sessionProvider, InstanceProvider localeProvider, InstanceProvider builderProvider, InstanceProvider configProvider) {
        this.sessionProvider = sessionProvider;
        this.localeProvider = localeProvider;
        this.builderProvider = builderProvider;
        this.configProvider = configProvider;
    }
}
