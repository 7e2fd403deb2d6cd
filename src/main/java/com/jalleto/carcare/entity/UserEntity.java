/*
 * Holds one owner-and-vehicle record of twenty-three fields, mixing identity data, vehicle data
 * and account values such as the score and the info-complete flag. Every field is a String or int
 * with no validation, and the ints read 0 until set. The upper-case names are used unchanged in
 * getters and setters, so JavaBeans introspection keeps property names such as CARNO and USER_NAME
 * upper case, because their first two letters are capitals.
 */
package com.jalleto.carcare.entity;

import java.io.Serializable;

/**
 * 车辆信息User容器
 * 
 * 
 */
public class UserEntity implements Serializable {

	/**
	 * Declared explicitly, so serialized instances keep the same version id when fields are added;
	 * retyping an existing field, such as turning STYLEID into a String, still makes older streams
	 * fail to read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 车牌号
	 */
	private String CARNO;

	/**
	 * 绑定时间
	 */
	private String BIND_TIME;

	/**
	 * 积分
	 */
	private int TOTALSCORE;

	/**
	 * 昵称
	 */
	private String USER_NAME;

	/**
	 * 头像
	 */
	private String IMAGE;

	/**
	 * 车型信息明细
	 */
	private String VEHICLE_DATA;

	/**
	 * 车系id
	 */
	private int STYLEID;

	/**
	 * 支付宝账户
	 */
	private String ALIPAY_CODE;

	/**
	 * 真实姓名
	 */
	private String REALNAME;

	/**
	 * 身份证
	 */
	private String IDCARD;

	/**
	 * 个人信息是否完善
	 */
	private int INFOFLAG;

	/**
	 * 用户id
	 */
	private int USERID;

	/**
	 * 车型id
	 */
	private int MODELID;

	/**
	 * 车型名称
	 */
	private String MODELNAME;

	/**
	 * 品牌id
	 */
	private int BRANDID;

	/**
	 * vin码
	 */
	private String VIN;

	/**
	 * 车系名称
	 */
	private String STYLENAME;

	/**
	 * 品牌名称
	 */
	private String BRANDNAME;

	/**
	 * 车型车系图片
	 */
	private String MODELIMG;

	/**
	 * 品牌图片
	 */
	private String BRANDIMG;

	/**
	 * 发动机编号
	 */
	private String ENGINENO;

	/**
	 * 车辆id
	 */
	private String VEHICLEID;

	/**
	 * 车主手机号
	 */
	private String LOGINNAME;

	/**
	 * Getters come first in alphabetical order of field name, followed by setters in that same
	 * order.
	 */
	public String getALIPAY_CODE() {
		return ALIPAY_CODE;
	}

	public String getBIND_TIME() {
		return BIND_TIME;
	}

	public int getBRANDID() {
		return BRANDID;
	}

	public String getBRANDIMG() {
		return BRANDIMG;
	}

	public String getBRANDNAME() {
		return BRANDNAME;
	}

	public String getCARNO() {
		return CARNO;
	}

	public String getENGINENO() {
		return ENGINENO;
	}

	public String getIDCARD() {
		return IDCARD;
	}

	public String getIMAGE() {
		return IMAGE;
	}

	/**
	 * An int, so an unset record reads 0; nothing here maps its values to meanings.
	 */
	public int getINFOFLAG() {
		return INFOFLAG;
	}

	public String getLOGINNAME() {
		return LOGINNAME;
	}

	public int getMODELID() {
		return MODELID;
	}

	public String getMODELIMG() {
		return MODELIMG;
	}

	public String getMODELNAME() {
		return MODELNAME;
	}

	public String getREALNAME() {
		return REALNAME;
	}

	public int getSTYLEID() {
		return STYLEID;
	}

	public String getSTYLENAME() {
		return STYLENAME;
	}

	/**
	 * An int, so totals above Integer.MAX_VALUE (2147483647) cannot be held, and an unset record
	 * reads 0.
	 */
	public int getTOTALSCORE() {
		return TOTALSCORE;
	}

	public int getUSERID() {
		return USERID;
	}

	public String getUSER_NAME() {
		return USER_NAME;
	}

	/**
	 * VEHICLEID is a String while USERID, MODELID, STYLEID and BRANDID are ints, so comparing ids
	 * across them needs a conversion.
	 */
	public String getVEHICLEID() {
		return VEHICLEID;
	}

	public String getVEHICLE_DATA() {
		return VEHICLE_DATA;
	}

	public String getVIN() {
		return VIN;
	}

	/**
	 * Each setter parameter is the field name with its first letter lower-cased, such as
	 * aLIPAY_CODE, so the bare assignment reaches the field without this.
	 */
	public void setALIPAY_CODE(String aLIPAY_CODE) {
		ALIPAY_CODE = aLIPAY_CODE;
	}

	public void setBIND_TIME(String bIND_TIME) {
		BIND_TIME = bIND_TIME;
	}

	public void setBRANDID(int bRANDID) {
		BRANDID = bRANDID;
	}

	public void setBRANDIMG(String bRANDIMG) {
		BRANDIMG = bRANDIMG;
	}

	public void setBRANDNAME(String bRANDNAME) {
		BRANDNAME = bRANDNAME;
	}

	public void setCARNO(String cARNO) {
		CARNO = cARNO;
	}

	public void setENGINENO(String eNGINENO) {
		ENGINENO = eNGINENO;
	}

	public void setIDCARD(String iDCARD) {
		IDCARD = iDCARD;
	}

	public void setIMAGE(String iMAGE) {
		IMAGE = iMAGE;
	}

	public void setINFOFLAG(int iNFOFLAG) {
		INFOFLAG = iNFOFLAG;
	}

	public void setLOGINNAME(String lOGINNAME) {
		LOGINNAME = lOGINNAME;
	}

	public void setMODELID(int mODELID) {
		MODELID = mODELID;
	}

	public void setMODELIMG(String mODELIMG) {
		MODELIMG = mODELIMG;
	}

	public void setMODELNAME(String mODELNAME) {
		MODELNAME = mODELNAME;
	}

	public void setREALNAME(String rEALNAME) {
		REALNAME = rEALNAME;
	}

	public void setSTYLEID(int sTYLEID) {
		STYLEID = sTYLEID;
	}

	public void setSTYLENAME(String sTYLENAME) {
		STYLENAME = sTYLENAME;
	}

	public void setTOTALSCORE(int tOTALSCORE) {
		TOTALSCORE = tOTALSCORE;
	}

	public void setUSERID(int uSERID) {
		USERID = uSERID;
	}

	public void setUSER_NAME(String uSER_NAME) {
		USER_NAME = uSER_NAME;
	}

	public void setVEHICLEID(String vEHICLEID) {
		VEHICLEID = vEHICLEID;
	}

	public void setVEHICLE_DATA(String vEHICLE_DATA) {
		VEHICLE_DATA = vEHICLE_DATA;
	}

	public void setVIN(String vIN) {
		VIN = vIN;
	}

	@Override
	public String toString() {
		// Prints all twenty-three fields in declaration order inside brackets; the separators
		// before VEHICLE_DATA, USERID, VEHICLEID and LOGINNAME are a bare comma while the rest add
		// a space, so any code splitting this text should trim the names.
		return "UserEntity [CARNO=" + CARNO + ", BIND_TIME=" + BIND_TIME
				+ ", TOTALSCORE=" + TOTALSCORE + ", USER_NAME=" + USER_NAME
				+ ", IMAGE=" + IMAGE + ",VEHICLE_DATA=" + VEHICLE_DATA
				+ ", STYLEID=" + STYLEID + ", ALIPAY_CODE=" + ALIPAY_CODE
				+ ", REALNAME=" + REALNAME + ", IDCARD=" + IDCARD
				+ ", INFOFLAG=" + INFOFLAG + ",USERID=" + USERID + ", MODELID="
				+ MODELID + ", MODELNAME=" + MODELNAME + ", BRANDID="
				+ BRANDID + ", VIN=" + VIN + ", STYLENAME=" + STYLENAME
				+ ", BRANDNAME=" + BRANDNAME + ", MODELIMG=" + MODELIMG
				+ ", BRANDIMG=" + BRANDIMG + ", ENGINENO=" + ENGINENO
				+ ",VEHICLEID=" + VEHICLEID + ",LOGINNAME=" + LOGINNAME + "]";
	}

}
