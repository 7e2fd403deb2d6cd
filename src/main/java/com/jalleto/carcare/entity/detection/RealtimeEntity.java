/*
 * Holds a hasDiag flag, an entry count and a list of DiagEntry items, matching FullEntity field
 * for field; StatusEntity pairs one of each.
 */
package com.jalleto.carcare.entity.detection;

import java.util.ArrayList;

/**
 * 实时检测实体
 * 
 *
 */
public class RealtimeEntity
{
	@Override
	public String toString()
	{
		return "realtime["
		+ ", hasDiag=" +hasDiag
		+ ", diagEntryCount=" + diagEntryCount
		+ ", diagEntrys=" + diagEntrys + "]";
	}
	/**
	 * Set apart from the list, so nothing here stops it from differing from diagEntrys.size().
	 */
	private int diagEntryCount;
	private boolean hasDiag;
	private ArrayList<DiagEntry> diagEntrys;

	public int getDiagEntryCount()
	{
		return diagEntryCount;
	}

	public ArrayList<DiagEntry> getDiagEntrys()
	{
		return diagEntrys;
	}

	public boolean isHasDiag()
	{
		return hasDiag;
	}

	public void setDiagEntryCount(int diagEntryCount)
	{
		this.diagEntryCount = diagEntryCount;
	}

	public void setDiagEntrys(ArrayList<DiagEntry> diagEntrys)
	{
		this.diagEntrys = diagEntrys;
	}

	public void setHasDiag(boolean hasDiag)
	{
		this.hasDiag = hasDiag;
	}
	
}
