/*
 * Data holder for one set of diagnostic results: a hasDiag flag, an entry count and a list of
 * DiagEntry items. It has the same shape as RealtimeEntity, and StatusEntity holds one of each.
 */
package com.jalleto.carcare.entity.detection;

import java.util.ArrayList;

/**
 * 全面检测实体
 * 
 *
 */
public class FullEntity
{
	@Override
	public String toString()
	{
		return "Full["
		+ ", hasDiag=" +hasDiag
		+ ", diagEntryCount=" + diagEntryCount
		+ ", diagEntrys=" + diagEntrys + "]";
	}

	/**
	 * Set separately from the list; nothing here keeps it equal to diagEntrys.size().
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
