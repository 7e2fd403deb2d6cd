/*
 * Holds a style id, a name and a status for one style. It implements Serializable, so instances
 * can go through Java object serialization.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

public class StyleEntity implements Serializable {

	private int styleId;
	private String styleName;
	private int status;

	public int getStatus() {
		return status;
	}

	public int getStyleId() {
		return styleId;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	/**
	 * Prints the id, name and status in that order, and shows a null name as null.
	 */
	@Override
	public String toString() {
		return "StyleEntity [styleId=" + styleId + ", styleName=" + styleName
				+ ", status=" + status + "]";
	}

}
