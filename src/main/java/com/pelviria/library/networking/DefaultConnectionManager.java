/*
 * Reports which network links the device has, as integer codes where a larger code means a better
 * link. getAvailableConnections does the platform query, and the other two methods only
 * post-process its array: one scans it for the Wi-Fi code, the other sorts it in descending order
 * and takes the first entry. The array always has at least one element, so both readers can index
 * it without a length check.
 */
package com.pelviria.library.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.facebook.FacebookSdk;
import com.pelviria.domain.networking.ConnectionManager;

import java.util.Arrays;
import java.util.Collections;

public class DefaultConnectionManager implements ConnectionManager {

  // Connection codes; a higher value means a better connection.
  private static final int NO_CONNECTION = 0;
  private static final int MOBILE = 10;
  private static final int WIFI = 20;

  @Override
  public boolean hasWifiConnectionAvailable() {
    // Linear scan that stops at the first WIFI entry. Each element is unboxed for the ==
    // comparison, so entries must be non-null, which the producer ensures by filling every slot.
    boolean wifiConnected = false;
    Integer[] connections = getAvailableConnections();
    for (int i = 0; i < connections.length; i++) {
      if (connections[i] == WIFI) {
        wifiConnected = true;
        break;
      }
    }
    return wifiConnected;
  }

  @Override
  public Integer getBetterConnectionAvailable() {
    Integer[] connections = getAvailableConnections();
    // Reverse natural order puts the highest code first, e.g. {10, 0, 20} becomes {20, 10, 0} and
    // 20 (WIFI) is returned. The sort mutates only the new array that getAvailableConnections
    // allocates on each call.
    Arrays.sort(connections, Collections.<Integer>reverseOrder());
    return connections[0];
  }

  @Override
  public Integer[] getAvailableConnections() {
    // The Context comes from FacebookSdk's application context rather than from a caller.
    ConnectivityManager cm = (ConnectivityManager) FacebookSdk.getApplicationContext().
            getSystemService(Context.CONNECTIVITY_SERVICE);
    Integer[] resultConnections;

    // Before API 21 only the single active network is queried, so the result has exactly one
    // entry.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      resultConnections = new Integer[1];
      final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

      if (activeNetwork == null || !activeNetwork.isConnected()) {
        resultConnections[0] = NO_CONNECTION;
      } else {
        // Any connected type other than Wi-Fi, whatever it is, is reported as MOBILE.
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
          resultConnections[0] = WIFI;
        } else {
          resultConnections[0] = MOBILE;
        }
      }
    } else {
      Network[] allNetworks = cm.getAllNetworks();
      resultConnections = new Integer[allNetworks.length];

      // With no networks the array is replaced by a single NO_CONNECTION entry, so index 0 always
      // exists for getBetterConnectionAvailable.
      if (allNetworks.length == 0) {
        resultConnections = new Integer[1];
        resultConnections[0] = NO_CONNECTION;
      } else {
        // Each network fills the entry at its own index. A network that disconnects while it is
        // being checked is reported as NO_CONNECTION.
        for (int i = 0; i < allNetworks.length; i++) {

          final NetworkCapabilities networkCapabilities =
                  cm.getNetworkCapabilities(allNetworks[i]);
          final NetworkInfo networkInfo = cm.getNetworkInfo(allNetworks[i]);

          // Unmetered networks count as Wi-Fi
          if (networkCapabilities == null || networkInfo == null) {
            resultConnections[i] = NO_CONNECTION;
          } else if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) &&
                  networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
            resultConnections[i] = MOBILE;
          } else {
            // Also reached by a metered network whose type is Wi-Fi, since both conditions must
            // hold to fall into MOBILE.
            resultConnections[i] = WIFI;
          }
        }
      }
    }
    return resultConnections;
  }
}
