/*
 * Returns a fresh array of three stream extractors in a fixed order on every call, without
 * consulting the URI or map arguments. A single shared instance is exposed.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class SharedExtractorFactory implements ExtractorFactory {
    public static final SharedExtractorFactory instance = new SharedExtractorFactory();

    public SharedExtractorFactory() {
    }

    @Override
    public final StreamExtractor[] createExtractors(Uri uri, Map map) {
        // Reading the static fields forces class initialization.
        int factoryMarker = ExtractorFactoryConstants.marker;
        int playerMarker = SharedPlayerState.marker;
        return new StreamExtractor[]{new PrimaryStreamExtractor(), new SecondaryStreamExtractor(), new FallbackStreamExtractor()};
    }
}
