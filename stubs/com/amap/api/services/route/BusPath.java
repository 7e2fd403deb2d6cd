/*
 * Stand-in for the AMap search SDK's BusPath: a bus path made of steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class BusPath {
    private final float distance;
    private final List<BusStep> steps;

    BusPath(float distance, List<BusStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public List<BusStep> getSteps() {
        return steps;
    }
}
