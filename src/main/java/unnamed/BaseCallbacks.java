/*
 * Abstract base for callback binder stubs, constructed by passing null to BinderStub.
 */
package unnamed;

public abstract class BaseCallbacks extends BinderStub implements CallbackBinder {

    public static final int defaultFlag = 0;

    protected BaseCallbacks() {
        super(null);
    }
}
