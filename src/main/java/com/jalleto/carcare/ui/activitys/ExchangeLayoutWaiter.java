package com.jalleto.carcare.ui.activitys;

class ExchangeLayoutWaiter implements Runnable {

	final ExchangeJFBAvtivity activity;

	ExchangeLayoutWaiter(ExchangeJFBAvtivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// show the popup only once the root view has been laid out, otherwise retry later
		if (activity.rootView != null && activity.rootView.getWidth() > 0
				&& activity.rootView.getHeight() > 0) {
			activity.showPopup();
			// Drops any other pending post of this runnable so the popup shows once.
			activity.handler.removeCallbacks(this);
		} else {
			// defaultCount is used as the retry delay in milliseconds.
			activity.handler.postDelayed(this, activity.defaultCount);
		}
	}

}
