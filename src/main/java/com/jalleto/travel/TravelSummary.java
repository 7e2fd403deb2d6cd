package com.jalleto.travel;

/**
 * No setters, so each field is fixed at construction and stays null when the no-argument
 * constructor is used.
 */
public class TravelSummary {

	private String date;
	private String title;
	private Integer score;
	private Integer mileage;
	
	public TravelSummary() {
		super();
	}

	public TravelSummary(String date, String title, Integer score,
			Integer mileage) {
		super();
		this.date = date;
		this.title = title;
		this.score = score;
		this.mileage = mileage;
	}

	public String getDate() {
		return date;
	}

	public String getTitle() {
		return title;
	}

	public Integer getScore() {
		return score;
	}

	public Integer getMileage() {
		return mileage;
	}
	
	
	
	
}
