/*
 * Describes one city entry: name, code and abbreviation strings plus the integer values classa,
 * classno, engine, engineno, regist and registno. ResultEntity in this package holds a list of
 * these for each province. Every field is set and read through unchecked accessors, and toString
 * lists every field.
 */
package com.jalleto.carcare.entity.casead;

public class CitysEntity {
	/**
	 * Integer fields default to 0 until they are set, so an unset value cannot be told apart from
	 * an explicit 0.
	 */
	private int classa;
	private String city_name;
	private int engine;
	private int registno;
	private int engineno;
	private int regist;
	private String abbr;
	private String city_code;
	private int classno;

	public String getAbbr(){
		return abbr;
	}

	public String getCity_code(){
		return city_code;
	}

	public String getCity_name(){
		return city_name;
	}

	public int getClassa(){
		return classa;
	}

	public int getClassno(){
		return classno;
	}

	public int getEngine(){
		return engine;
	}

	public int getEngineno(){
		return engineno;
	}

	public int getRegist(){
		return regist;
	}

	public int getRegistno(){
		return registno;
	}

	public void setAbbr(String abbr){
		this.abbr = abbr;
	}

	public void setCity_code(String city_code){
		this.city_code = city_code;
	}

	public void setCity_name(String city_name){
		this.city_name = city_name;
	}

	public void setClassa(int classa){
		this.classa = classa;
	}

	public void setClassno(int classno){
		this.classno = classno;
	}

	public void setEngine(int engine){
		this.engine = engine;
	}

	public void setEngineno(int engineno){
		this.engineno = engineno;
	}

	public void setRegist(int regist){
		this.regist = regist;
	}

	public void setRegistno(int registno){
		this.registno = registno;
	}

	/**
	 * String fields that were never set print as 'null' inside the quotes.
	 */
	@Override
	public String toString() {
		return "CitysEntity{" +
			   "classa=" + classa +
			   ", city_name='" + city_name + '\'' +
			   ", engine=" + engine +
			   ", registno=" + registno +
			   ", engineno=" + engineno +
			   ", regist=" + regist +
			   ", abbr='" + abbr + '\'' +
			   ", city_code='" + city_code + '\'' +
			   ", classno=" + classno +
			   '}';
	}
}
