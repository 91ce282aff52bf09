// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

public class AdShowError extends LoadAdError {
    public AdShowError(int code, String message) {
        super(code, message);
    }
}
