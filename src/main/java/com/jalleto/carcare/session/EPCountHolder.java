/*
 * Keeps a single EPCountEntity in an eagerly created holder shared across the process.
 */
package com.jalleto.carcare.session;

import com.jalleto.carcare.entity.EPCountEntity;

public class EPCountHolder {
	private static EPCountHolder instance = new EPCountHolder();
	private EPCountEntity countEntity = null;
	private EPCountHolder(){}
	
	public static EPCountHolder getInstance(){
		return instance;
	}
	
	public void setCountEntity(EPCountEntity countEntity){
		this.countEntity = countEntity;
	}
	public EPCountEntity getCountEntity(){
		return countEntity;
	}
	/**
	 * When an entity is already held, only its current and total scores are overwritten from the
	 * argument and its other fields stay. Otherwise the argument itself becomes the held entity.
	 */
	public void mergeCountEntity(EPCountEntity entity) {
		if (this.countEntity != null) {
			this.countEntity.setCURR_SCORE(entity.getCURR_SCORE());
			this.countEntity.setTOTAL_SCORE(entity.getTOTAL_SCORE());
		}else{
			this.countEntity = entity;
		}
	}
}
