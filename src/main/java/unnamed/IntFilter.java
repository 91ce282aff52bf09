/*
 * Single-method predicate over a primitive int, which avoids boxing.
 */
package unnamed;

public interface IntFilter {
    boolean accept(int i);
}
