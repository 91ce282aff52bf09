package unnamed;

public final class EmptyProtoMessage extends LiteMessageBuilder implements LiteMessageView {
    public EmptyProtoMessage() {
        super(ProtoLiteRecord.getDefaultInstance());
    }
}
