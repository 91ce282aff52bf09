// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

public class InitStatus {
    public final boolean ready;

    public InitStatus(boolean ready) {
        this.ready = ready;
    }
}
