/*
 * Groups CitysEntity entries under one province, identified by name and code. toString prints the
 * province fields and then the city list; a non-null list prints each CitysEntity through that
 * entity's own toString.
 */
package com.jalleto.carcare.entity.casead;

import java.util.List;

public class ResultEntity {
	private String province;
	private String province_code;
	private List<CitysEntity> citys;

	public List<CitysEntity> getCitys(){
		return citys;
	}

	public String getProvince(){
		return province;
	}

	public String getProvince_code(){
		return province_code;
	}

	public void setCitys(List<CitysEntity> citys){
		this.citys = citys;
	}

	public void setProvince(String province){
		this.province = province;
	}

	public void setProvince_code(String province_code){
		this.province_code = province_code;
	}

	@Override
	public String toString() {
		return "ResultEntity{" +
			   "province='" + province + '\'' +
			   ", province_code='" + province_code + '\'' +
			   ", citys=" + citys +
			   '}';
	}
}
