/*
 * Stand-in for the AMap search SDK's WalkPath: a walking path made of steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {
    private final float distance;
    private final List<WalkStep> steps;

    WalkPath(float distance, List<WalkStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
