/*
 * Lite message type with one string field. A static block creates and registers the shared default
 * instance, newBuilder creates builders from it, and dispatch answers the base class's numbered
 * requests.
 */
package unnamed;

public final class StringMessage extends LiteMessage implements LiteMessageView {
  private static final StringMessage DEFAULT_INSTANCE;
  private int bitField0_;
  private String value_ = "";

  static {
    StringMessage defaultInstance = new StringMessage();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(StringMessage.class, defaultInstance);
  }

  public static StringMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StringMessageBuilder newBuilder() {
    return (StringMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * The switch is on method - 1, so 1 returns the byte 1, 3 the schema info, 4 a new message, 5 a
   * new builder, 6 the default instance, and any other value null.
   */
  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = {"", ""};
        return new SchemaInfo(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new StringMessage();
      case 4:
        return new StringMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  /**
   * Marks the field present by setting bit 1 of bitField0_ before storing the string.
   */
  public static void setValue(StringMessage stringMessage, String str) {
    stringMessage.bitField0_ |= 1;
    stringMessage.value_ = str;
  }
}
