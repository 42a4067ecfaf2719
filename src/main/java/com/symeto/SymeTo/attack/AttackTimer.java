/*
 * Finds where an elapsed time falls in a Schedule's chain of stages and reports the current stage,
 * the progress through it, the time left and a segment number; advance is private and run only by
 * the constructor.
 */
package com.symeto.SymeTo.attack;

import com.symeto.SymeTo.Persistence.ExperiencePreference;
import com.symeto.SymeTo.attack.schedule.Schedule;
import com.symeto.SymeTo.attack.schedule.Schedule.Stage;

/**
 * 攻击运算类
 */
public final class AttackTimer{

	final private Schedule schedule;
	private ExperiencePreference
		persistence;
	private String label;

	final public AttackStatusSet statuses;

	public Stage current;
	public int elapsed;

	public AttackTimer(Schedule s, AttackStatusSet ass, int e, ExperiencePreference p, String l){
		this(s, ass, e);
		persistence = p;
		label = l;
	}

	public AttackTimer(Schedule s, AttackStatusSet ass, int e){
		schedule = s;
		statuses = ass;
		//访问Schedule.head
		current = s.head;
		// current is read at once, so the schedule needs at least one stage. With DefaultSchedule
		// and e=100, stage 0 ends at 30, so current moves to stage 1 (30 to 330).
		advance(e);
	}

	final public float progress(){
		return isFinished() ? 1.0f
			: (elapsed - current.start) / (float)current.duration;
	}

	//推进时间, 跳过已经结束的阶段
	private void advance(int delta){
		elapsed += delta;
		// A stage that ends exactly at elapsed counts as passed, so e=30 lands on stage 1 with
		// progress 0.
		while(!isFinished() && current.end() <= elapsed){
			current = current.next;
		}
		if(isFinished()){
			// Clamps elapsed to the last end, so remaining() is 0 and not negative.
			elapsed = current.end();
		}
	}

	final public int segmentIndex(){
		// Running stages count from 1; once finished the value is the last index + 2, which is 26
		// for DefaultSchedule.
		return isFinished() ? (current.index + 2) : (current.index + 1);
	}

	final public boolean isFinished(){
		return current.last && current.end() <= elapsed;
	}

	final public int remaining(){
		return current.end() - elapsed;
	}
}
