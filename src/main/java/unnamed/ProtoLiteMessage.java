package unnamed;

public final class ProtoLiteMessage extends LiteMessageBase implements LiteMessageView {
    private static final ProtoLiteMessage DEFAULT_INSTANCE;
    private int bitField0;
    private NestedConfigMessage config_;
    private long timestampMs_;
    private String name_;
    private String token_;

    static {
        ProtoLiteMessage defaultInstance = new ProtoLiteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration runs in the static block, so the default instance exists as soon as the
        // class is initialized.
        LiteMessageBase.registerDefaultInstance(ProtoLiteMessage.class, defaultInstance);
    }

    public ProtoLiteMessage() {
        // String fields start empty rather than null.
        this.name_ = "";
        this.token_ = "";
    }

    @Override  // unnamed.LiteMessageBase
    public final Object dynamicMethod(int method, Object firstArg, Object secondArg) {
        // The operation number is shifted down by one, so method 1 maps to case 0, method 3 to
        // schema info, method 6 to the default instance, and method 2 falls to default and returns
        // null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageSchemaInfo(ProtoLiteMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new ProtoLiteMessage();
            }
            case 4: {
                return new ProtoLiteMessageBuilder();
            }
            case 5: {
                return ProtoLiteMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static ProtoLiteMessage getDefaultInstance() {
        return ProtoLiteMessage.DEFAULT_INSTANCE;
    }
}
