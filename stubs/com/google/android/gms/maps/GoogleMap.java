package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

/**
 * Stand-in for Google Maps' GoogleMap (see SupportMapFragment). It draws no tiles: the map's view
 * is a plain panel that names the place the camera looks at and, once a marker's info window is
 * shown, the marker's title; tapping the panel then counts as tapping that info window.
 */
public final class GoogleMap {

    /**
     * Told when the shown info window of a marker is tapped.
     */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final TextView panel;
    private boolean myLocationEnabled;
    private OnInfoWindowClickListener infoWindowClickListener;
    private Marker shownInfoWindow;
    private CameraUpdate camera;

    GoogleMap(TextView panel) {
        this.panel = panel;
        panel.setOnClickListener(v -> {
            if (shownInfoWindow != null && infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(shownInfoWindow);
            }
        });
    }

    /**
     * Like the real map, needs a location permission to be granted; throws SecurityException
     * otherwise.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !SupportMapFragment.hasLocationPermission(panel.getContext())) {
            throw new SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    /**
     * Removes the markers, and so their shown info window.
     */
    public void clear() {
        shownInfoWindow = null;
        redraw();
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        redraw();
    }

    /**
     * Called by Marker.showInfoWindow: only one info window is shown at a time.
     */
    public void showInfoWindow(Marker marker) {
        shownInfoWindow = marker;
        redraw();
    }

    private void redraw() {
        StringBuilder text = new StringBuilder();
        if (shownInfoWindow != null && shownInfoWindow.getTitle() != null) {
            text.append(shownInfoWindow.getTitle()).append('\n');
        }
        LatLng target = camera != null ? camera.target : shownInfoWindow != null ? shownInfoWindow.getPosition() : null;
        if (target != null) {
            text.append(String.format(Locale.US, "%.5f, %.5f", target.latitude, target.longitude));
        }
        panel.setText(text.toString());
    }
}
