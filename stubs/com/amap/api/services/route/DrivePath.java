/*
 * Stand-in for the AMap search SDK's DrivePath: a driving path made of steps.
 */
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private List<DriveStep> steps;

    public List<DriveStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DriveStep> steps) {
        this.steps = steps;
    }
}
