/*
 * Event consumer that casts each incoming object to ModelEvent and keeps no owner reference.
 */
package unnamed;

public final class ModelEventHandler implements EventConsumer {
    public ModelEventHandler(ModelOwner owner) {
    }

    @Override
    public final void accept(Object obj) {
        ModelEvent event = (ModelEvent) obj;
    }
}
