/*
 * Serializable parameter object that gathers the values for one lookup: an id, city, hphm, abbr,
 * chejia, city_code, carNumber and motorNumber, plus the integers engineno, classno, classa and
 * engine. It can be built empty and filled in by setters. It can also be built with the
 * five-argument constructor, which sets only city, hphm, engineno, classno and abbr. Each field
 * has a getter, and toString prints all twelve.
 */
package com.jalleto.carcare.entity.casead;

import java.io.Serializable;

public class IllegaParameter implements Serializable {


	private int id;
	private String  city;
	private String  hphm;

	private String abbr;
	private String chejia;
	private String city_code;
	private int engineno;
	private int classno;

	public String getCarNumber() {
		return carNumber;
	}

	public String getMotorNumber() {
		return motorNumber;
	}

	/**
	 * Declared after the getters that read them; Java resolves fields regardless of their position
	 * in the class.
	 */
	private String carNumber;
	private String motorNumber;

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setMotorNumber(String motorNumber) {
		this.motorNumber = motorNumber;
	}

	public void setClassa(int classa) {
		this.classa = classa;
	}

	public void setEngine(int engine) {
		this.engine = engine;
	}

	private int classa;
	private int engine;

	public void setId(int id) {
		this.id = id;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setHphm(String hphm) {
		this.hphm = hphm;
	}

	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	public void setChejia(String chejia) {
		this.chejia = chejia;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setEngineno(int engineno) {
		this.engineno = engineno;
	}

	public void setClassno(int classno) {
		this.classno = classno;
	}

	public IllegaParameter() {
	}

	/**
	 * Fields not named here keep their defaults: id, classa and engine stay 0, while chejia,
	 * city_code, carNumber and motorNumber stay null.
	 */
	public IllegaParameter(String  city, String hphm, int engineno, int classno, String abbr) {
		this.city = city ;
		this.hphm = hphm;
		this.engineno = engineno;
		this.classno = classno;
		this.abbr = abbr;
	}

	public String getAbbr() {
		return abbr;
	}


	public String getChejia() {
		return chejia;
	}

	public String getCity_code() {
		return city_code;
	}

	/**
	 * Boxes the int field into an Integer, so the caller never receives null; an unset value comes
	 * back as 0.
	 */
	public Integer getEngineno() {
		return engineno;
	}

	/**
	 * Boxes the same way as getEngineno, so an unset classno returns 0, not null.
	 */
	public Integer getClassno() {
		return classno;
	}


	public int getId() {
		return id;
	}

	public String getCity() {
		return city;
	}

	public String getHphm() {
		return hphm;
	}

	public int getClassa() {
		return classa;
	}

	public int getEngine() {
		return engine;
	}

	@Override
	public String toString() {
		return "IllegaParameter{" +
			   "id=" + id +
			   ", city='" + city + '\'' +
			   ", hphm='" + hphm + '\'' +
			   ", abbr='" + abbr + '\'' +
			   ", chejia='" + chejia + '\'' +
			   ", city_code='" + city_code + '\'' +
			   ", engineno=" + engineno +
			   ", classno=" + classno +
			   ", carNumber='" + carNumber + '\'' +
			   ", motorNumber='" + motorNumber + '\'' +
			   ", classa=" + classa +
			   ", engine=" + engine +
			   '}';
	}
}
