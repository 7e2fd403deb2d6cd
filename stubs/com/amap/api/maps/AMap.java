/*
 * Stand-in for the AMap SDK's AMap (the map controller of a MapView). It keeps the markers and
 * camera position the app gives it (circles and polylines are not drawn) and calls the app's
 * listeners: the map-loaded listener once the map is up, camera listeners and callbacks when the
 * camera moves, the touch listener on touches, the location source while my-location is enabled.
 * A marker's info window comes from the InfoWindowAdapter and is shown inside the MapView.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jalleto.carcare.constants.MapConstants;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private volatile CameraPosition camera = new CameraPosition(MapConstants.defaultLocation, 10, 0, 0);
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener touchListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private Marker infoWindowMarker;
    private View infoWindow;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new MapMarker(options);
        markers.add(marker);
        return marker;
    }

    /** The visible markers now on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Position is not checked here: every visible marker counts, whereas AMap returns only the
        // markers inside the current screen area.
        List<Marker> shown = new ArrayList<Marker>();
        for (Marker marker : markers) {
            if (marker.isVisible()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public Circle addCircle(CircleOptions options) {
        // The options are dropped, and the Circle returned is made without them.
        return new Circle();
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options);
    }

    /** Removes every marker (and the open info window). */
    public void clear() {
        closeInfoWindow();
        markers.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 250, null);
    }

    /** Moves at once; the callback hears of the finish from the main looper, as after an animation. */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.touchListener = listener;
    }

    /** A long press on the map view reports the point under the centre (the camera target). */
    public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        view.setOnLongClickListener(listener == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onMapLongClick(camera.target);
                return true;
            }
        });
    }

    /** The stand-in draws no marker icons, so none can be tapped and the listener never hears. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /** The map counts as loaded once the main looper runs after the listener is set. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    public void setLocationSource(LocationSource source) {
        stopLocation();
        this.locationSource = source;
        startLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (enabled) {
            startLocation();
        } else {
            stopLocation();
        }
    }

    /**
     * Ignored in this stub, unlike AMap, which applies the style to its own-position marker.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /**
     * Ignored in this stub, unlike AMap, where the type sets how the map tracks the own position.
     */
    public void setMyLocationType(int type) {
    }

    void touched(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    void destroy() {
        stopLocation();
        clear();
    }

    private void startLocation() {
        if (myLocationEnabled && locationSource != null && !locationActive) {
            locationActive = true;
            locationSource.activate(new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The stand-in map draws no own-position dot.
                }
            });
        }
    }

    private void stopLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    private void closeInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    private View makeInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null && !(TextUtils.isEmpty(marker.getTitle()) && TextUtils.isEmpty(marker.getSnippet()))) {
            TextView text = new TextView(view.getContext());
            text.setText(TextUtils.isEmpty(marker.getSnippet()) ? marker.getTitle()
                : TextUtils.isEmpty(marker.getTitle()) ? marker.getSnippet()
                : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        return window;
    }

    private class MapMarker extends Marker {
        MapMarker(MarkerOptions options) {
            super(options);
        }

        @Override
        public void showInfoWindow() {
            closeInfoWindow();
            infoWindowMarker = this;
            infoWindow = makeInfoWindow(this);
            if (infoWindow != null) {
                if (infoWindow.getParent() != null) {
                    ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
                }
                // The window is centred in the MapView rather than placed above the marker's
                // position, where AMap shows it.
                view.addView(infoWindow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }

        @Override
        public void hideInfoWindow() {
            if (infoWindowMarker == this) {
                closeInfoWindow();
            }
        }

        @Override
        public boolean isInfoWindowShown() {
            return infoWindowMarker == this;
        }

        @Override
        public void setVisible(boolean visible) {
            super.setVisible(visible);
            if (!visible) {
                hideInfoWindow();
            }
        }

        @Override
        public void remove() {
            hideInfoWindow();
            markers.remove(this);
        }
    }
}
