/*
 * Read-only view of a request: its response, its enabled flag and its count.
 */
package unnamed;

public interface RequestState {
    RequestResponse getResponse();

    boolean isEnabled();

    int getCount();
}
