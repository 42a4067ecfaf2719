/*
 * Scrolls queued text messages across a padded bar with a background. addTopMessage and
 * addBottomMessage each wrap a fully revealed TypingLabel in its own table and queue it.
 * scrollMessages gathers both queues into pending, with bottom messages before top ones, and lays
 * them out in one row. It then gives each actor an action built from its recorded width, the row's
 * preferred width, gap, speed and duration.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.rafaskoberg.gdx.typinglabel.TypingLabel;

import java.util.Iterator;

public final class ScrollingMessages extends LayoutTable {
	private GameScreen game;
	private com.badlogic.gdx.utils.a_2<QueuedMessage> bottomQueue;
	private com.badlogic.gdx.utils.a_2<QueuedMessage> pending;
	private com.badlogic.gdx.utils.a_2<QueuedMessage> topQueue;
	public float duration;
	public boolean reverse = false;
	public float speed = 150.0F;
	private float gap = 25.0F;
	private float startDelay = 35.0F;
	private float moveTime = 60.0F;
	public com.badlogic.gdx.h.a.b.h.a_2 font;

	/**
	 * skipToTheEnd shows the whole text at once instead of typing it out, so the label's size is
	 * final before scrollMessages measures it.
	 */
	public final void addTopMessage(String text) {
		LayoutTable table = new LayoutTable(this.game);
		TypingLabel label = new TypingLabel(text, this.font);
		label.skipToTheEnd();
		table.add(label);
		QueuedMessage message = new QueuedMessage(table);
		this.topQueue.a(message);
	}

	/**
	 * Identical to addTopMessage except for the queue, so the only difference between the two is
	 * where the message lands in pending.
	 */
	public final void addBottomMessage(String text) {
		LayoutTable table = new LayoutTable(this.game);
		TypingLabel label = new TypingLabel(text, this.font);
		label.skipToTheEnd();
		table.add(label);
		QueuedMessage message = new QueuedMessage(table);
		this.bottomQueue.a(message);
	}

	public final void scrollMessages() {
		boolean first = true;
		this.setLayoutEnabled(true);
		// reverse only touches topQueue, and it does so before the two queues are gathered.
		if(this.reverse) {
			this.topQueue.i();
		}

		this.pending.f();
		this.pending.a(this.bottomQueue);
		this.pending.a(this.topQueue);

		// Lay out every message in one row; only the first one gets the start offset.
		Iterator iterator = this.pending.j();
		while(iterator.hasNext()) {
			QueuedMessage message = (QueuedMessage)iterator.next();
			LayoutTable actor = message.actor;
			actor.clearActions();
			// Every message gets a left pad of moveTime (60), while only the first also gets
			// startDelay (35) as spacing.
			Cell cell = this.add(actor).padLeft(this.moveTime);
			cell.spaceLeft(first ? this.startDelay : 0.0F);
			// The table's preferred width is read after this message is added, so it covers all
			// earlier cells too and grows from message to message.
			message.width = this.getPrefWidth();
			first = false;
		}

		// Slide each message out to the left, then loop it across the full width forever.
		iterator = this.pending.j();
		while(iterator.hasNext()) {
			QueuedMessage message = (QueuedMessage)iterator.next();
			LayoutTable actor = message.actor;
			float width = message.width;
			// With width 300 and speed 150, enterTime is 2. With a row 600 wide, distance is 600 +
			// 25 = 625, so loopTime is 625 / 150, about 4.17.
			float enterTime = width / this.speed;
			float distance = this.getPrefWidth() + this.gap;
			float loopTime = distance / this.speed;
			actor.addAction(com.badlogic.gdx.h.a.a.a_2.a(this.duration,
					com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(-width, 0.0F, enterTime, com.badlogic.gdx.math.Interpolation.a),
					com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(distance, 0.0F,
					0.0F, null), com.badlogic.gdx.h.a.a.a_2.a(-distance, 0.0F, loopTime, com.badlogic.gdx.math.Interpolation.a))))));
		}
	}

	/**
	 * font has no default and must be assigned before messages are added, because each label is
	 * created with it. duration starts at 0.
	 */
	public ScrollingMessages(GameScreen game) {
		super(game);
		this.game = game;
		this.bottomQueue = new com.badlogic.gdx.utils.a_2<>();
		this.topQueue = new com.badlogic.gdx.utils.a_2<>();
		this.pending = new com.badlogic.gdx.utils.a_2<>();
		this.setBackground(game.loader.textures.panels.background);
		this.padding = 8;
	}

	/**
	 * Pairs a message's table with the width that scrollMessages records for it.
	 */
	final class QueuedMessage {
		LayoutTable actor;
		float width;
		private ScrollingMessages owner;

		QueuedMessage(LayoutTable actor) {
			this.owner = ScrollingMessages.this;
			this.actor = actor;
		}
	}
}
