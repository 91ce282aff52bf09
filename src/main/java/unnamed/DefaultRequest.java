/*
 * Builder seeded with the default RequestMessage instance; the marker constructor behaves the same
 * as the no-argument one.
 */
package unnamed;

public final class DefaultRequest extends ProtoBuilderBase implements ProtoMessageView {
    public DefaultRequest() {
        super(RequestMessage.defaultInstance());
    }

    public DefaultRequest(BuilderMarker marker) {
        super(RequestMessage.defaultInstance());
    }
}
