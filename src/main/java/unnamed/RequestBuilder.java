/*
 * Mutable builder whose build produces a MediaRequest from an optional URI and title. The other
 * parts are fixed defaults: empty extras and options, the default policy and empty media info.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class RequestBuilder {
    public final CallbackConfigBuilder callbackHolder = new CallbackConfigBuilder();
    public final List extras;
    public final ItemList options;
    public final DecoderBuilder decoder;
    public final RequestPolicy policy;
    public String title;
    public Uri uri;

    public RequestBuilder() {
        this.extras = Collections.emptyList();
        this.options = RegularItemList.EMPTY;
        this.decoder = new DecoderBuilder();
        this.policy = RequestPolicy.DEFAULT;
    }

    public final MediaRequest build() {
        MediaLocation location;
        Uri uri = this.uri;
        if (uri != null) {
            // A location exists only when a URI was set; without one, the request carries a null
            // location.
            location = new MediaLocation(uri, this.extras, this.options);
        } else {
            location = null;
        }
        String str = this.title;
        if (str == null) {
            // A missing title becomes the empty string.
            str = "";
        }
        // Each build creates new config objects from this builder's shared callback holder and
        // decoder builder.
        CallbackConfig callbackConfig = new CallbackConfig(this.callbackHolder, null);
        DecoderConfig decoderConfig = new DecoderConfig(this.decoder);
        MediaInfo mediaInfo = MediaInfo.EMPTY;
        RequestPolicy requestPolicy = this.policy;
        return new MediaRequest(str, callbackConfig, location, decoderConfig, mediaInfo, requestPolicy);
    }
}
