/*
 * Contract for views that read their styled attributes from a TypedArray.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.res.TypedArray;
import android.view.View;

public interface AttributeApplier<T extends View> {
		
	void applyAttributes(TypedArray typedArray);

}
