/*
 * Process-wide holder, reached through getSign, for two lists (CategoriesEntity and MyData), one
 * chosen CategoriesEntity and a string map. Callers share these values by writing and reading
 * fields on the same instance, so what one caller sets is what the next one sees.
 */
package com.jalleto.carcare.entity;

import com.jalleto.carcare.entity.bopaimydata.MyData;
import com.jalleto.carcare.entity.bopaiware.CategoriesEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MaintainData implements Serializable{
	private static MaintainData data;
	private List<CategoriesEntity> mliList;
	private List<MyData> list;
	private CategoriesEntity entity;
	private Map<String, String> map;
	/**
	 * Private constructor, so code outside the class gets the instance through getSign instead of
	 * building its own.
	 */
	private MaintainData(){}
	private static MaintainData getData() {
		return data;
	}
	/**
	 * Creates the instance lazily on first call. The outer null check skips locking once it
	 * exists, and the second check inside the class lock keeps two threads that both saw null from
	 * each constructing one.
	 */
	public static MaintainData getSign(){
		if (data==null) {
			synchronized (MaintainData.class) {
				if (data==null) {
					data=new MaintainData();
				}
			}
		}
		return data;
	}
	private static void setData(MaintainData data) {
		MaintainData.data = data;
	}
	public CategoriesEntity getEntity() {
		return entity;
	}
	public List<MyData> getList() {
		return list;
	}
	public Map<String, String> getMap() {
		return map;
	}
	public List<CategoriesEntity> getMliList() {
		return mliList;
	}
	public void setEntity(CategoriesEntity entity) {
		this.entity = entity;
	}
	public void setList(List<MyData> list) {
		this.list = list;
	}
	public void setMap(Map<String, String> map) {
		this.map = map;
	}
	public void setMliList(List<CategoriesEntity> mliList) {
		this.mliList = mliList;
	}
}
