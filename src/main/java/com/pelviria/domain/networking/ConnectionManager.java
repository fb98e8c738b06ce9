/*
 * Contract reporting the available connections as integers, one chosen by
 * getBetterConnectionAvailable, and whether Wi-Fi is present.
 */
package com.pelviria.domain.networking;

public interface ConnectionManager {

    Integer[] getAvailableConnections();

    Integer getBetterConnectionAvailable();

    boolean hasWifiConnectionAvailable();
}
