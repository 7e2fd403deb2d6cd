package com.lorvirex.analytics.domain.trackEvent;

/**
 * A tracked event. getA() gives its type tag, e.g. "c" for a click.
 */
public interface TrackEvent {

    String getA();
}
