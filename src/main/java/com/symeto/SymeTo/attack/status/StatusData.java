/*
 * Keeps a name, two description texts and a per-stat integer map; setValue writes the map and
 * getValue reads it back.
 */
package com.symeto.SymeTo.attack.status;

import com.symeto.SymeTo.direction.StatType;

import java.util.HashMap;

public class StatusData{
	
	private String name, simpleDescription, description;
	private final HashMap<StatType, Integer> values;
	
	public StatusData(){
		values = new HashMap<StatType, Integer>();
	}
	
	final public void setName(String name){
		this.name = name;
	}
	
	final public void setValue(StatType key, Integer value){
		// Writing the same key again replaces the earlier value.
		values.put(key, value);
	}
	
	/** getValue under the name the stat sums call. */
	final public int a(StatType key){
		return getValue(key);
	}

	final public int getValue(StatType key){
		// Absent stats read as 0, so summing several statuses needs no entry for every stat.
		return values.containsKey(key) ? values.get(key) : 0;
	}
	
	final public void setSimpleDescription(String simpleDescription){
		this.simpleDescription = simpleDescription;
	}
	
	final public void setDescription(String description){
		this.description = description;
	}
}
