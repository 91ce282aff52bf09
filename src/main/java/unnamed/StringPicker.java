/*
 * Chooser that always returns its second argument and ignores the first.
 */
package unnamed;

public final class StringPicker extends ValueChooser {
    @Override
    public final String choose(String first, String second) {
        return second;
    }
}
