/*
 * Serializable wrapper whose only content is a list of TimeListEntity rows, stored and returned as
 * the same reference.
 */
package com.jalleto.carcare.entity.bopaiyytime;

import java.io.Serializable;
import java.util.List;

public class InfoEntity implements Serializable {
	private List<TimeListEntity> timeList;

	public List<TimeListEntity> getTimeList() {
		return timeList;
	}

	public void setTimeList(List<TimeListEntity> timeList) {
		this.timeList = timeList;
	}

}
