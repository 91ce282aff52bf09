// Stand-in for the mobile ads SDK: no ad service is reached; see README.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's start-up state: HomeFragment starts it once and queues its listeners while it runs.
 */
public class AdsSettingManager {
    public static final AdsSettingManager instance = new AdsSettingManager();
    public final Object stateLock = new Object();
    public final Object serviceLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitListener> listeners = new ArrayList<>();
    public Service service;

    public static AdsSettingManager getInstance() {
        return instance;
    }

    public InitStatus getStatus() {
        return new InitStatus(initialized);
    }

    public void connect(Context context) throws RemoteException {
        if (service == null) {
            service = new Service();
        }
    }

    /**
     * Marks the SDK started and tells every queued listener.
     */
    public void runInitialization(Context context) {
        List<InitListener> waiting;
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : waiting) {
            listener.onInitialized(getStatus());
        }
    }

    /**
     * The ad service the manager talks to; the stand-in only keeps what it is handed.
     */
    public static class Service {
        public InitStatusCallback initCallback;
        public AdapterFactory adapterFactory;

        public void addInitCallback(InitStatusCallback callback) throws RemoteException {
            this.initCallback = callback;
        }

        public void setAdapterFactory(AdapterFactory factory) throws RemoteException {
            this.adapterFactory = factory;
        }
    }
}
