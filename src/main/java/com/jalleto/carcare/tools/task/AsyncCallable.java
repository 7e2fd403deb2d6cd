/*
 * Starts asynchronous work, reporting either a result or an exception through callbacks.
 */
package com.jalleto.carcare.tools.task;

public interface AsyncCallable<T> {
    public void call(Callback<T> onSuccess,Callback<Exception> onError);
}
