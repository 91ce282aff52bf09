package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final ScreenStateMonitor listener;

    public ScreenStateReceiver(ScreenStateMonitor monitor) {
        this.listener = monitor;
    }

    @Override  // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        this.listener.onStateChanged(3);
    }
}
