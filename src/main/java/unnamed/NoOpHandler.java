/*
 * Marker type implementing TypeMarker, with no members of its own.
 */
package unnamed;

public final class NoOpHandler implements TypeMarker {
}
