/*
 * Holds one child entry's title, subtitle and count; each field is written only through its own
 * setter.
 */
package com.jalleto.carcare.ui.test;

public class Child {

	private String title;

	private int count;
	private String subtitle;

	public void setCount(int count){
		this.count = count;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public void setSubtitle(String subTitle){
		this.subtitle = subTitle;
	}
}
