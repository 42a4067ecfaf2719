/*
 * Builds one StatusData per schedule stage and sums a chosen stat over all of them.
 */
package com.symeto.SymeTo.attack;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.attack.schedule.Schedule;
import com.symeto.SymeTo.attack.status.AttackStatus;
import com.symeto.SymeTo.attack.status.StatusData;
import com.symeto.SymeTo.direction.StatType;
import com.symeto.GameScreen;

/**
 * AttackTimer用的状态集合, 每个阶段一个攻击状态
 */
public final class AttackStatusSet{

	final public a_2<StatusData> statuses;

	public AttackStatusSet(){
		statuses = new a_2<>();
	}

	public AttackStatusSet(GameScreen g, Schedule s){
		this();
		// s.count grows by one for each Stage built, so DefaultSchedule yields 25 AttackStatus
		// entries, numbered 0 to 24, each with attack 0.
		for(int i = 0;i < s.count;i++){
			statuses.a(new AttackStatus(g, i));
		}
	}

	final public int totalValue(StatType stat){
		int sum = 0;
		for(int i = 0;i < statuses.b;i++){
			sum += statuses.a(i).getValue(stat);
		}
		return sum;
	}
}
