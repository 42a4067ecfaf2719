package com.symeto.SymeTo.attack.schedule;

import com.badlogic.gdx.utils.a_2;

/**
 * 调度(时程安排)
 */
public class Schedule{

	public Stage head;
	private Stage tail;
	public int count = 0;
	private final a_2<Stage> stages = new a_2<>();

	protected final void addStage(int d){
		// The Stage constructor links the old tail to the new stage and increments count.
		tail = new Stage(tail, d, this);
		stages.a(tail);
		// Only the first call sets head.
		if(head == null){
			head = tail;
		}
	}

	public static final class Stage{

		public final int
			start, index, duration;
		public Stage next;
		/** index, under the name the stat sums read it by: the stages before this one. */
		public final int tail;
		/**
		 * This stays true until another stage is appended after this one.
		 */
		public boolean
			last = true;

		//接在上一个阶段后面, 上一个阶段就不再是最后一个
		public Stage(Stage p, int l, Schedule s){
			// The first stage starts at 0 with index 0.
			if(p == null){
				start = index = 0;
			}
			else{
				p.next = this;
				p.last = false;
				start = p.end();
				index = p.index + 1;
			}
			duration = l;
			tail = index;
			s.count++;
		}

		final public int end(){
			return start + duration;
		}
	}
}
