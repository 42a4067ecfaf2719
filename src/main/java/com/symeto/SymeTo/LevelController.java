/*
 * Drives a step-by-step guided sequence over the stage. Each step is an actor group plus an
 * optional listener, appended in parallel to actorGroups and listeners, and index points at the
 * current step. The controller's own a(...) filters events while steps remain. tapListener
 * finishes the current step on a tap and raises index. Step listeners in this package set
 * inputLocked, and unlockCallback, handed to each InputBlockTransition, clears it.
 */
package com.symeto.SymeTo;

import com.badlogic.gdx.h.a.h;
import com.symeto.GameScreen;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.character.AchievementsTab;
import com.symeto.SymeTo.ui.character.CharacterTab;
import com.symeto.SymeTo.ui.character.LevelSelectTab;
import com.symeto.SymeTo.ui.character.OthersTab;
import com.symeto.SymeTo.ui.character.ReplayTab;
import com.symeto.SymeTo.settings.ChooseCharacterTab;
import com.symeto.SymeTo.settings.DifficultyTab;

public final class LevelController implements com.badlogic.gdx.h.a.d {
	public GameScreen game;
	public PlayScreen worldView;
	PageStack scene;
	public h stageGroup;
	public Runnable onExit;
	public com.badlogic.gdx.h.a.c.e tapListener;
	/**
	 * While true and steps remain, every pointer event is blocked. The step listeners set it;
	 * unlockCallback and UnlockInputAction clear it.
	 */
	boolean inputLocked;
	Runnable unlockCallback;
	/**
	 * Entry i of actorGroups and entry i of listeners belong to the same step i. addActorGroup
	 * appends to both together, which keeps them aligned.
	 */
	com.badlogic.gdx.utils.a_2<com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2>> actorGroups;
	com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.d> listeners;

	/**
	 * Current step. It starts at 0 and goes up by one from tapListener or DialogOpener.
	 */
	int index;
	public CharacterTab characterPanel;
	public ReplayTab creditsPanel;
	public OthersTab optionsPanel;
	public AchievementsTab achievementsPanel;
	public ChooseCharacterTab scoreBoard;
	public LevelSelectTab level;
	public DifficultyTab board;

	public LevelController(GameScreen g, PageStack s) {
		inputLocked = false;
		game = g;
		scene = s;
		actorGroups = new com.badlogic.gdx.utils.a_2<>();
		listeners = new com.badlogic.gdx.utils.a_2<>();
		index = 0;
		
		// Finishes the current step on a tap, notifies its listener and moves to the next step.
		tapListener = new com.badlogic.gdx.h.a.c.e() {
			@Override
			public final void a(com.badlogic.gdx.h.a.f event, float x, float y) {
				// With index at or past actorGroups.b the tap is ignored and index stays where it
				// is.
				if (index < actorGroups.b) {
					actorGroups.a(index).c(event.b, true);
					// A null listener is allowed, so a step can be a plain tap target that still
					// advances.
					if (listeners.a(index) != null) {
						listeners.a(index).a(event);
					}
					index++;
				}
			}
		};
		
		// Given to each InputBlockTransition; running it sets inputLocked back to false.
		unlockCallback = new Runnable() {
			@Override
			public final void run() {
				inputLocked = false;
			}
		};
	}
	
	/**
	 * Reads tab.tabState into board and board.bossPracticeStarter into scoreBoard, so tab and its
	 * tabState must be non-null when called.
	 */
	public final void setLevel(LevelSelectTab tab) {
		level = tab;
		board = tab.tabState;
		scoreBoard = board.bossPracticeStarter;
	}

	/** setLevel under the name the main menu calls as it hands over the stage panel. */
	public final void attach(LevelSelectTab tab) {
		setLevel(tab);
	}

	public final void addActorGroup(com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> actor, com.badlogic.gdx.h.a.d listener) {
		actorGroups.a(actor);
		listeners.a(listener);
	}
	
	/**
	 * Wraps one actor in a one-element group, so a single actor forms a step of its own.
	 */
	public final void addActor(com.badlogic.gdx.h.a.b_2 actor, com.badlogic.gdx.h.a.d listener) {
		com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> group = new com.badlogic.gdx.utils.a_2<>();
		group.a(actor);
		addActorGroup(group, listener);
	}

	// While steps remain, blocks input that is locked, not pointer input, or aimed outside the current step's actors.
	@Override
	public final boolean a(com.badlogic.gdx.h.a.c_2 event) {
		// Events of any class other than com.badlogic.gdx.h.a.f return false without b() being
		// called.
		if (!(event instanceof com.badlogic.gdx.h.a.f)) {
			return false;
		}
		// Once index reaches actorGroups.b the filter lets every event through.
		if (index >= actorGroups.b) {
			return false;
		}
		com.badlogic.gdx.h.a.f inputEvent = (com.badlogic.gdx.h.a.f)(event);
		// A locked controller calls b() on every event and reports it handled, whatever its kind
		// or target.
		if (inputLocked) {
			inputEvent.b();
			return true;
		}
		// A null group at the current step is treated the same as a locked controller.
		if (actorGroups.a(index) == null) {
			inputEvent.b();
			return true;
		}
		// Drag, move, enter, exit, scroll and key events all get b() called whatever their target.
		// Only the remaining kinds reach the group check below without it.
		if (inputEvent.i == com.badlogic.gdx.h.a.f.a_2.touchDragged) {
			inputEvent.b();
		}
		if (inputEvent.i == com.badlogic.gdx.h.a.f.a_2.mouseMoved) {
			inputEvent.b();
		}
		if (inputEvent.i == com.badlogic.gdx.h.a.f.a_2.enter) {
			inputEvent.b();
		}
		if (inputEvent.i == com.badlogic.gdx.h.a.f.a_2.exit) {
			inputEvent.b();
		}
		if (inputEvent.i == com.badlogic.gdx.h.a.f.a_2.scrolled) {
			inputEvent.b();
		}
		if (inputEvent.i == com.badlogic.gdx.h.a.f.a_2.keyDown) {
			inputEvent.b();
		}
		if (inputEvent.i == com.badlogic.gdx.h.a.f.a_2.keyUp) {
			inputEvent.b();
		}
		if (inputEvent.i == com.badlogic.gdx.h.a.f.a_2.keyTyped) {
			inputEvent.b();
		}
		// The last check passes inputEvent.b and true to the current group's a(...); a false
		// answer also gets b() called.
		if (!actorGroups.a(index).a(inputEvent.b, true)) {
			inputEvent.b();
		}
		// Every event of that class that reaches here while steps remain is reported handled.
		return true;
	}
}
