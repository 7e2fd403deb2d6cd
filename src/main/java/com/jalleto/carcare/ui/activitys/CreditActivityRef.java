/*
 * Holds a final reference to a CreditActivity and has no behavior of its own.
 */
package com.jalleto.carcare.ui.activitys;

class CreditActivityRef {

	final CreditActivity activity;
	
	CreditActivityRef(CreditActivity activity) {
		super();
		this.activity = activity;
	}

}
