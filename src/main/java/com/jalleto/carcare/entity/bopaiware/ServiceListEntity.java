/*
 * Describes one service: an id, a name, a level, a float price, a single image string and the list
 * of CategoriesEntity entries it contains. This gives the nesting InfoEntity, then
 * ServiceListEntity, then CategoriesEntity, then SelectionEntity. It does not implement
 * Serializable and has no toString, so printing it shows only the default object identity.
 */
package com.jalleto.carcare.entity.bopaiware;

import java.util.List;

public class ServiceListEntity {
   private List<CategoriesEntity> categories;
   /**
    * Holds one String value, and nothing in this class splits it into several.
    */
   private String imageUrls;
   private int serviceId;
   private int serviceLevel;
   private String serviceName;
   private float servicePrice;
	public List<CategoriesEntity> getCategories() {
		return categories;
	}
	public String getImageUrls() {
		return imageUrls;
	}
	public int getServiceId() {
		return serviceId;
	}
	public int getServiceLevel() {
		return serviceLevel;
	}
	public String getServiceName() {
		return serviceName;
	}
	public float getServicePrice() {
		return servicePrice;
	}
	public void setCategories(List<CategoriesEntity> categories) {
		this.categories = categories;
	}
	public void setImageUrls(String imageUrls) {
		this.imageUrls = imageUrls;
	}
	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}
	public void setServiceLevel(int serviceLevel) {
		this.serviceLevel = serviceLevel;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public void setServicePrice(float servicePrice) {
		this.servicePrice = servicePrice;
	}
}
