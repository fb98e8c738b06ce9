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
import com.pelviria.domain.networking.ConnectionType;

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
            if (networkType.intValue() == ConnectionType.Wifi) {
                hasWifi = true;
            }
        }
        return hasWifi;
    }

    // Wifi: Wi-Fi or unmetered, Mobile: other connection, NoConnection: no connection
    @Override
    public final Integer[] getAvailableConnections() {
        Integer[] types;
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Before Lollipop only the active network is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                types = new Integer[]{ConnectionType.NoConnection};
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                types = new Integer[]{ConnectionType.Wifi};
            } else {
                types = new Integer[]{ConnectionType.Mobile};
            }
        } else {
            Network[] networks = manager.getAllNetworks();
            types = new Integer[networks.length];
            // No networks is reported as a single NoConnection, so callers never get an empty array.
            if (networks.length == 0) {
                types = new Integer[]{ConnectionType.NoConnection};
            } else {
                for (int i = 0; i < networks.length; i++) {
                    NetworkCapabilities capabilities = manager.getNetworkCapabilities(networks[i]);
                    NetworkInfo info = manager.getNetworkInfo(networks[i]);
                    // Any unmetered network counts as Wi-Fi. A network that disconnects while it is
                    // being checked counts as NoConnection.
                    if (capabilities == null || info == null) {
                        types[i] = ConnectionType.NoConnection;
                    } else if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) || info.getType() == ConnectivityManager.TYPE_WIFI) {
                        types[i] = ConnectionType.Wifi;
                    } else {
                        types[i] = ConnectionType.Mobile;
                    }
                }
            }
        }
        return types;
    }
}
