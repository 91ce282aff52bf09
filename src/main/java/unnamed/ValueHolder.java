/*
 * Holder for one Component reference, fixed at construction.
 */
package unnamed;

public final class ValueHolder {
    public final Component value;

    public ValueHolder(Component component) {
        this.value = component;
    }
}
