/*
 * Stand-in for the AMap SDK's Marker: a point on the map with a title, snippet, attached object
 * and an info window. The map that made it (com.amap.api.maps.AMap) shows its info window.
 */
package com.amap.api.maps.model;

public abstract class Marker {
    private volatile LatLng position;
    private String title;
    private final String snippet;
    private Object object;
    private boolean visible = true;

    protected Marker(MarkerOptions options) {
        this.position = options.position;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setRotateAngle(float rotateAngle) {
        // the stand-in draws no marker icon to turn
    }

    public abstract void showInfoWindow();

    public abstract void hideInfoWindow();

    public abstract boolean isInfoWindowShown();

    public abstract void remove();
}
