package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.Collections;

import app.survey4.SurveyCounter;

public class ConnectivityInfo implements SurveyCounter {
    public final Context context;

    public ConnectivityInfo(Context context) {
        this.context = context;
    }

    @Override
    public Integer getBetterConnectionAvailable() {
        Integer[] types = getAvailableConnections();
        // Descending sort puts the best code first: 20 beats 10 beats 0.
        Arrays.sort(types, Collections.reverseOrder());
        // getAvailableConnections always returns at least one element, so index 0 exists.
        return types[0];
    }

    @Override
    public boolean hasWifiConnectionAvailable() {
        boolean hasWifi = false;
        for (Integer networkType : getAvailableConnections()) {
            if (networkType.intValue() == 20) {
                hasWifi = true;
            }
        }
        return hasWifi;
    }

    // 20: Wi-Fi or unmetered, 10: other connection, 0: no connection
    @Override
    public final Integer[] getAvailableConnections() {
        Integer[] types;
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService("connectivity");
        // Before API 21 only the active network is checked; type 1 is TYPE_WIFI.
        if (Build.VERSION.SDK_INT < 21) {
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                types = new Integer[]{0};
            } else if (activeNetwork.getType() == 1) {
                types = new Integer[]{20};
            } else {
                types = new Integer[]{10};
            }
        } else {
            Network[] networks = manager.getAllNetworks();
            types = new Integer[networks.length];
            // No networks is reported as a single 0, so callers never get an empty array.
            if (networks.length == 0) {
                types = new Integer[]{0};
            } else {
                for (int i = 0; i < networks.length; i++) {
                    NetworkCapabilities capabilities = manager.getNetworkCapabilities(networks[i]);
                    NetworkInfo info = manager.getNetworkInfo(networks[i]);
                    // Capability 11 is NET_CAPABILITY_NOT_METERED, so any unmetered network counts
                    // as Wi-Fi. A network that disconnects while it is being checked counts as 0.
                    if (capabilities == null || info == null) {
                        types[i] = 0;
                    } else if (capabilities.hasCapability(11) || info.getType() == 1) {
                        types[i] = 20;
                    } else {
                        types[i] = 10;
                    }
                }
            }
        }
        return types;
    }
}
