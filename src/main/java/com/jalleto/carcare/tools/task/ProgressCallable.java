/*
 * Runs work on the calling thread, reporting progress to the listener; may throw.
 */
package com.jalleto.carcare.tools.task;

public interface ProgressCallable<T> {
	public T call(IProgressListener progressListener) throws Exception;
}
