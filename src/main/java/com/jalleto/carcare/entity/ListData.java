/*
 * Wraps a LinkedList of MessageEntity that the constructor creates. Because it starts out
 * non-null, the add methods can put one message at either end, or append a whole list, with no
 * setup call first.
 */
package com.jalleto.carcare.entity;

import java.util.LinkedList;

public class ListData{

	public LinkedList<MessageEntity> getMessgeDatas() {
		return messgeDatas;
	}
	public int getMessgeDatasSize() {
		return this.messgeDatas.size();
	}
	/**
	 * Replaces the list outright, so passing null makes the size and add methods throw
	 * NullPointerException.
	 */
	public void setMessgeDatas(LinkedList<MessageEntity> messgeDatas) {
		this.messgeDatas = messgeDatas;
	}
	
	public void addMessgeDataInFirst(MessageEntity data){
		this.messgeDatas.addFirst(data);
	}
	
	public void addMessgeDataInLast(MessageEntity data){
		this.messgeDatas.addLast(data);
	}
	
	public void addAllMessgeDatain(LinkedList<MessageEntity> datas){
		this.messgeDatas.addAll(datas);
	}

	public ListData()
	{
		messgeDatas = new LinkedList<MessageEntity>();
	}
	private LinkedList<MessageEntity> messgeDatas;
	private int messgeDataSum;
	
}
