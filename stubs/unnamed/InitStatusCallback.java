// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

public class InitStatusCallback {
    public final AdsSettingManager manager;

    public InitStatusCallback(AdsSettingManager manager) {
        this.manager = manager;
    }
}
