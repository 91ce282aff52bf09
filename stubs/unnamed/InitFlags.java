// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

public final class InitFlags {
    public static final FlagStore.Flag bgThreadInit = new FlagStore.Flag(false);
    public static final FlagStore.Flag executorInit = new FlagStore.Flag(false);
}
