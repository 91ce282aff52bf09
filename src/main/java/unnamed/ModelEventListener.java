/*
 * Consumer that casts each event to ModelEvent; a non-ModelEvent argument throws
 * ClassCastException.
 */
package unnamed;

public final class ModelEventListener implements EventConsumer {
    public ModelEventListener(ModelOwner owner) {
    }

    @Override
    public final void accept(Object obj) {
        ModelEvent event = (ModelEvent) obj;
    }
}
