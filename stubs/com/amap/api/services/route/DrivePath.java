/*
 * Stand-in for the AMap search SDK's DrivePath: a driving path made of steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private float distance;
    private List<DriveStep> steps;

    public float getDistance() {
        return distance;
    }

    void setDistance(float distance) {
        this.distance = distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DriveStep> steps) {
        this.steps = steps;
    }
}
