// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

public interface InitListener {
    void onInitialized(InitStatus status);
}
