/*
 * Builds a new HandlerRegistry on every get around the map from its provider, which must be a
 * MapProviderFactory.
 */
package unnamed;

import java.util.Map;

public final class MapFactory implements InstanceFactory {
    public final InstanceProvider mapProvider;

    @Override
    public final Object get() {
        Map map = ((MapProviderFactory) this.mapProvider).get();
        return new HandlerRegistry(map);
    }

    public MapFactory(InstanceProvider mapProvider) {
        this.mapProvider = mapProvider;
    }
}
