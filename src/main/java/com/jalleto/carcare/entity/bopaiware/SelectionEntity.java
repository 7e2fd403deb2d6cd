/*
 * Serializable option inside a category, carrying a name, a float total price, an integer weight
 * and a list of accessory strings. Instances order by weight through compareTo, so sorting a list
 * puts lower weights first. equals compares name, price and weight and ignores the accessory list.
 */
package com.jalleto.carcare.entity.bopaiware;

import java.io.Serializable;
import java.util.List;

public class SelectionEntity implements Serializable,Comparable<SelectionEntity>{
	private String accessoryName;
	private float totalPrice;
	private int weight;
	private List<String> accessories;

	public List<String> getAccessories() {
		return accessories;
	}

	public String getAccessoryName() {
		return accessoryName;
	}

	public float getTotalPrice() {
		return totalPrice;
	}

	public int getWeight() {
		return weight;
	}

	public void setAccessories(List<String> accessories) {
		this.accessories = accessories;
	}

	public void setAccessoryName(String accessoryName) {
		this.accessoryName = accessoryName;
	}

	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	@Override
	public String toString() {
		return "SelectionEntity{" +
				"accessoryName='" + accessoryName + '\'' +
				", totalPrice=" + totalPrice +
				", weight=" + weight +
				", accessories=" + accessories +
				'}';
	}

	@Override
	public int compareTo(SelectionEntity entity) {
		// Subtracts the two weights: for weights 3 and 5 it returns -2, so the first entity sorts
		// ahead.
		return   this.getWeight() - entity.getWeight()  ;
	}
	
	@Override
	public boolean equals(Object o) {
		SelectionEntity entity = (SelectionEntity) o;
		// Price is compared with exact float ==, so 9.99f matches only an identical float value.
		return entity.getAccessoryName().equals(accessoryName)
				&& entity.getTotalPrice() == totalPrice
				&& entity.getWeight() == weight;
	}
}
