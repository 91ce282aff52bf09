// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

/**
 * An ad request; the stand-in carries nothing.
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
