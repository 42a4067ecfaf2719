package com.symeto;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.screen.PlayScreen;

/** Test helper: a player's taps on the main menu, through the menu's own stage. */
final class MenuInput {
	private MenuInput() {
	}

	/** The main menu of a returning player who has agreed to the terms and played the tutorial, panels shown. */
	static PlayScreen openMenu(HeadlessGame run) {
		run.game.saveManager.consent.setTermsConsent(true);
		run.game.saveManager.consent.setPrivacyConsent(true);
		run.game.saveManager.others.completeFirstRun();
		if (!run.runUntil(() -> run.screen() instanceof PlayScreen, 2000)) throw new AssertionError("no main menu");
		PlayScreen menu = (PlayScreen) run.screen();
		menu.showMenu();
		run.frame();
		return menu;
	}

	/** The day's bonus, shown first on the menu, closed by its button as the player does. */
	static void closeDailyBonus(HeadlessGame run, PlayScreen menu) {
		if (!run.runUntil(() -> find(menu, com.symeto.SymeTo.ui.MissionTabPanel.class) != null, 60)) throw new AssertionError("no daily bonus");
		frames(run, 30);
		tap(run, menu, find(menu, com.symeto.SymeTo.ui.MissionTabPanel.class).refreshButton);
		if (!run.runUntil(() -> menu.pauseDepth == 0, 120)) throw new AssertionError("the daily bonus stays");
	}

	/** A finger's tap on the middle of actor, then time for its click animation. */
	static void tap(HeadlessGame run, PlayScreen menu, com.badlogic.gdx.h.a.b_2 actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		menu.uiStage.stageToScreenCoordinates(at);
		menu.uiStage.a((int) at.a, (int) at.b, 0, 0);
		run.frame();
		menu.uiStage.b((int) at.a, (int) at.b, 0, 0);
		frames(run, 30);
	}

	static void frames(HeadlessGame run, int n) {
		for (int k = 0; k < n; k++) run.frame();
	}

	/** The first actor of the given type on the menu's stage, depth first, or null. */
	static <T> T find(PlayScreen menu, Class<T> type) {
		return find(menu.uiStage.getRoot(), type);
	}

	/** The last actor of the given type on the menu's stage (the newest popup of that type), or null. */
	static <T> T findLast(PlayScreen menu, Class<T> type) {
		java.util.List<T> all = new java.util.ArrayList<T>();
		collect(menu.uiStage.getRoot(), type, all);
		return all.isEmpty() ? null : all.get(all.size() - 1);
	}

	private static <T> void collect(com.badlogic.gdx.h.a.e group, Class<T> type, java.util.List<T> into) {
		for (com.badlogic.gdx.h.a.b_2 child : group.getChildren()) {
			if (type.isInstance(child)) into.add(type.cast(child));
			if (child instanceof com.badlogic.gdx.h.a.e) collect((com.badlogic.gdx.h.a.e) child, type, into);
		}
	}

	/**
	 * The button of the given type under group that holds a label reading the string under key,
	 * or null.
	 */
	static <T extends com.badlogic.gdx.h.a.e> T button(HeadlessGame run, com.badlogic.gdx.h.a.e group, Class<T> type, String key) {
		String text = run.game.loader.localization.bundle.a(key);
		for (com.badlogic.gdx.h.a.b_2 child : group.getChildren()) {
			if (type.isInstance(child)) {
				com.badlogic.gdx.h.a.b.h label = find((com.badlogic.gdx.h.a.e) child, com.badlogic.gdx.h.a.b.h.class);
				if (label != null && text.contentEquals(label.getText())) return type.cast(child);
			}
			if (child instanceof com.badlogic.gdx.h.a.e) {
				T found = button(run, (com.badlogic.gdx.h.a.e) child, type, key);
				if (found != null) return found;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	static <T> T find(com.badlogic.gdx.h.a.e group, Class<T> type) {
		for (com.badlogic.gdx.h.a.b_2 child : group.getChildren()) {
			if (type.isInstance(child)) return (T) child;
			if (child instanceof com.badlogic.gdx.h.a.e) {
				T found = find((com.badlogic.gdx.h.a.e) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}
}
