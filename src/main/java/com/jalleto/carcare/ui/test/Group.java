/*
 * Holds a single group name, written only through setName.
 */
package com.jalleto.carcare.ui.test;

public class Group {

	private String name;

	public void setName(String old) {
	    this.name = old;
	}

}
