/*
 * Reloads the content fragment's reward count, then reposts itself on the fragment's handler so it
 * runs again every 60 seconds.
 */
package com.jalleto.carcare.ui.fragments;

class ContentRefreshTask implements Runnable {
	final ContentFragment contentFragment;
	
	ContentRefreshTask(final ContentFragment contentFragment){
		this.contentFragment = contentFragment;
	}

	@Override
	public void run() {
		contentFragment.loadRewardCount();
		contentFragment.handler.postDelayed(this, 60000);
	}
}
