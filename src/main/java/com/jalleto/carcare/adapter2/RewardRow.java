/*
 * Base for reward rows, adding the public reward entity that RewardItem renders.
 */
package com.jalleto.carcare.adapter2;

import com.jalleto.carcare.entity.RewardDataEntity;

/**
 * 行数据项
 */
public abstract class RewardRow extends RowItem {

	// 行数据
    public RewardDataEntity reward;
	
	public RewardRow() {
		super();
	}
}
