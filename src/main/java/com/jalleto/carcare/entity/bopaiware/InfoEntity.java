/*
 * Top-level holder pairing a float base cost with a list of ServiceListEntity entries, each of
 * which nests its own categories and their selections.
 */
package com.jalleto.carcare.entity.bopaiware;

import java.util.List;

public class InfoEntity{
	private float baseCost;
	private List<ServiceListEntity> serviceList;
	public float getBaseCost() {
		return baseCost;
	}
	public List<ServiceListEntity> getServiceList() {
		return serviceList;
	}
	public void setBaseCost(float baseCost) {
		this.baseCost = baseCost;
	}
	public void setServiceList(List<ServiceListEntity> serviceList) {
		this.serviceList = serviceList;
	}
}
