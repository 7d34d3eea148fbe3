/*
 * Turns five battery and power broadcasts into calls on one listener, passing no values, so the
 * listener reads any state it needs itself. register() wraps the listener in a receiver, builds a
 * filter for the five actions and registers it on context. From then on the receiver gets
 * broadcasts until the caller unregisters it.
 */
package battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Passes the system's battery broadcasts to one listener. register() registers receiver on
 * context; the caller unregisters it (context.unregisterReceiver(receiver)) when it stops.
 */
public class BatteryMonitor {

    public interface BatteryStateListener {
        /** Level, status or plug changed (ACTION_BATTERY_CHANGED). */
        void onStateChanged();

        void onStateLow();

        void onStateOkay();

        void onStatePowerConnected();

        void onStatePowerDisconnected();
    }

    public final Context context;
    public BroadcastReceiver receiver;

    public BatteryMonitor(Context context) {
        this.context = context;
    }

    public void register(final BatteryStateListener listener) {
        // Each call makes a new receiver and overwrites this field, so only the newest one can be
        // unregistered through it.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // ACTION_BATTERY_CHANGED is sticky, so the current state arrives right after
                // registering and onStateChanged runs once even without a change.
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    listener.onStateChanged();
                } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
                    listener.onStateLow();
                } else if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
                    listener.onStateOkay();
                } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                    listener.onStatePowerConnected();
                } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                    listener.onStatePowerDisconnected();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // No handler is passed, so onReceive and every listener call run on the main thread.
        context.registerReceiver(receiver, filter);
    }
}
