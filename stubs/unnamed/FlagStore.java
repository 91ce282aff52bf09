// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

/**
 * The SDK's feature flags; every flag reads false.
 */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Reader reader = new Reader();

    public static class Reader {
        public Object read(String name) {
            return Boolean.FALSE;
        }
    }

    public static class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
