/*
 * Receives a single value of type T, such as a result or an error.
 */
package com.jalleto.carcare.tools.task;

public interface Callback<T> {
   public void onCallback(T intstance);
}
