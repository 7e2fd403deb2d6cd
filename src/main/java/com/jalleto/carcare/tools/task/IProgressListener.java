/*
 * Receives progress updates from a running task as plain integers.
 */
package com.jalleto.carcare.tools.task;

public interface IProgressListener {
	public void onProgressChanged(int progress);
}
