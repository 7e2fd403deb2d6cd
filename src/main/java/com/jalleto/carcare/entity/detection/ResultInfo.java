/*
 * Payload of the detection ResultEntity: an integer status, a remainDevices string, an entry count
 * and a list of DiagEntry items. The count and the list are set separately, so nothing ties
 * diagEntryCount to the list's size.
 */
package com.jalleto.carcare.entity.detection;

import java.util.ArrayList;

public class ResultInfo
{
	@Override
	public String toString()
	{
		return "ResultInfo["
		+ " status="+status
		+ ", remainDevices=" + remainDevices 
		+ ", diagEntryCount=" + diagEntryCount 
		+ ", diagEntrys"+diagEntrys + "]";
	}
	private int status;
	/**
	 * Kept as a String rather than a number; nothing in this class parses it.
	 */
	private String remainDevices;
	private int diagEntryCount;
	private ArrayList<DiagEntry> diagEntrys;
	
	public int getDiagEntryCount()
	{
		return diagEntryCount;
	}
	public ArrayList<DiagEntry> getDiagEntrys()
	{
		return diagEntrys;
	}
	public String getRemainDevices()
	{
		return remainDevices;
	}
	public int getStatus()
	{
		return status;
	}
	public void setDiagEntryCount(int diagEntryCount)
	{
		this.diagEntryCount = diagEntryCount;
	}
	public void setDiagEntrys(ArrayList<DiagEntry> diagEntrys)
	{
		this.diagEntrys = diagEntrys;
	}
	public void setRemainDevices(String remainDevices)
	{
		this.remainDevices = remainDevices;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	
	
}
