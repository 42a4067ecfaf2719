/*
 * Defines the standard attack schedule of 25 stages: lengths 30, 300, 500, 700 and 1000, then
 * nineteen of 30 and a final 60, totalling 3160.
 */
package com.symeto.SymeTo.attack.schedule;

public final class DefaultSchedule extends Schedule{

	public DefaultSchedule(){
		addStage(30);
		addStage(300);
		addStage(500);
		addStage(700);
		addStage(1000);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(30);
		addStage(60);
	}
}
