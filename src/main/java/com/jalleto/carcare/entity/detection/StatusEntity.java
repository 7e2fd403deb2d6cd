/*
 * Pairs a RealtimeEntity with a FullEntity, and toString nests the string forms of both.
 */
package com.jalleto.carcare.entity.detection;

public class StatusEntity
{
	/**
	 * Both fields are package-private, so classes in this package can read them without the
	 * getters.
	 */
	RealtimeEntity realtime;
	FullEntity full;
	public FullEntity getFull()
	{
		return full;
	}
	public RealtimeEntity getRealtime()
	{
		return realtime;
	}
	public void setFull(FullEntity full)
	{
		this.full = full;
	}
	public void setRealtime(RealtimeEntity realtime)
	{
		this.realtime = realtime;
	}
	@Override
	public String toString()
	{
		return "StatusEntity[ realtime=" + realtime
				+ ", full=" + full + "]";
	}
}
