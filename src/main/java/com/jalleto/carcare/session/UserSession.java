/*
 * Keeps the signed-in user's state in one eagerly created instance: user, user ID, user info and
 * setting state objects, plus a string map holding the user and session IDs. Setters replace
 * references. copyUser instead copies fields into the held user, and clearSession empties only the
 * map.
 */
package com.jalleto.carcare.session;

import com.jalleto.carcare.entity.SettingStateEntity;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserIDEntity;
import com.jalleto.carcare.entity.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;

public class UserSession {
	private static UserSession instance = new UserSession();
	private UserInfoEntity userInfo;
	/**
	 * saveSession fills it under the keys userid and session, and getSessionParams returns this
	 * same map.
	 */
	private HashMap<String, String> sessionParams = new HashMap<String, String>();
	private SettingStateEntity settingState;
	private UserIDEntity userId = null;
	private UserEntity user = null;
	private UserSession(){}
	
	public static UserSession getInstance(){
		return instance;
	}
	
	public UserIDEntity getUserId() {
		return userId;
	}
	
	public void setSettingState(SettingStateEntity settingState){
		this.settingState=settingState;
	}
	
	public void setUser(UserEntity user) {
		this.user = user;
	}

	public void setUserId(UserIDEntity userId) {
		this.userId = userId;
	}
	public void setUserInfo(UserInfoEntity userInfo){
		this.userInfo=userInfo;
	}
	public void saveSession(String userId, String sessionId) {
		sessionParams.put("userid", userId);
		sessionParams.put("session", sessionId);
	}

	public UserEntity getUser() {
		return user;
	}
	/**
	 * Needs a user already stored through setUser, since it writes into this.user. It copies
	 * vehicle, identity, score and login fields one by one, so anything holding the current user
	 * object sees the new values.
	 */
	public void copyUser(UserEntity user){
		this.user.setMODELID(user.getMODELID());
		this.user.setBIND_TIME(user.getBIND_TIME());
		this.user.setMODELNAME(user.getMODELNAME());
		this.user.setBRANDID(user.getBRANDID());
		this.user.setVIN(user.getVIN());
		this.user.setVEHICLEID(user.getVEHICLEID());
		this.user.setIMAGE(user.getIMAGE());
		this.user.setSTYLEID(user.getSTYLEID());
		this.user.setALIPAY_CODE(user.getALIPAY_CODE());
		this.user.setSTYLENAME(user.getSTYLENAME());
		this.user.setREALNAME(user.getREALNAME());
		this.user.setIDCARD(user.getIDCARD());
		this.user.setINFOFLAG(user.getINFOFLAG());
		this.user.setBRANDNAME(user.getBRANDNAME());
		this.user.setMODELIMG(user.getMODELIMG());
		this.user.setBRANDIMG(user.getBRANDIMG());
		this.user.setENGINENO(user.getENGINENO());
		this.user.setCARNO(user.getCARNO());
		this.user.setTOTALSCORE(user.getTOTALSCORE());
		this.user.setUSER_NAME(user.getUSER_NAME());
		this.user.setVEHICLE_DATA(user.getVEHICLE_DATA());
		this.user.setLOGINNAME(user.getLOGINNAME());
		this.user.setUSERID(user.getUSERID());
	}

	public SettingStateEntity getSettingState() {
		return settingState;
	}

	public UserInfoEntity getUserInfo(){
		return userInfo;
	}
	/**
	 * Leaves user, userId, userInfo and settingState in place.
	 */
	public void clearSession() {
		sessionParams.clear();
	}

	public Map<String, String> getSessionParams() {
		return sessionParams;
	}
	
}
