/*
 * Builds an achievement card once, in the constructor. The top holds the title, an eased
 * ProgressBar and a count such as 3/5, and the bottom holds the condition's check box. For an
 * unlocked achievement it also adds two shade images and an icon strip, kept in shadowTop, icon
 * and shadowBottom, which stay null otherwise. ResultsPanel$1 is a Runnable tied to one panel that
 * plays the stamp sound and then calls onDismiss.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.achievements.Achievement;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameScreen;

public final class ResultsPanel extends LayoutTable {
	GameScreen game;

	/**
	 * Null unless the achievement was unlocked when the panel was built, so code using these
	 * fields must check first.
	 */
	public com.badlogic.gdx.h.a.b.e shadowTop;
	public com.badlogic.gdx.h.a.b.e icon;
	public com.badlogic.gdx.h.a.b.e shadowBottom;

	/**
	 * Read only in the constructor, so changing it later does not recolor the shade images already
	 * built.
	 */
	public float shadowAlpha = 0.4f;
	/**
	 * ResultsPanel$1 calls this without a null check, so it must be set before that runnable runs.
	 */
	public Runnable onDismiss;

	public ResultsPanel(GameScreen game, Achievement achievement) {
		super(game);
		this.game = game;

		final float lightLineHeight = -1;
		final float darkLineHeight = 3;
		final float progressBarSpacing = 15;
		final float countLabelSpacing = 3;
		final float iconWidth = 50;

		final float topHeight = 120;
		final float bottomHeight = 100;

		final float leftSidePad = 20;
		final float iconXPad = 10;

		// content
		final com.badlogic.gdx.h.a.b.p contentGroup = new com.badlogic.gdx.h.a.b.p();

		// Read once, so the icon strip, the check box and the bottom shade all reflect the same
		// state.
		final boolean isUnlocked = achievement.isUnlocked();

		// draw the top dark line
		final LayoutTable topDarkLine = new LayoutTable(game);
		topDarkLine.c(new com.badlogic.gdx.h.a.b.e(game.loader.achievementSkin.lines.top))
				.n()
				.h(lightLineHeight);

		// progress bar
		final ProgressBar progressBar = new ProgressBar(game, 0, 1);
		// The share of the threshold reached, capped at 1 so an over-met goal shows a full bar;
		// progress 2 of threshold 5 gives 0.4, and 7 of 5 gives 1. The cast makes the division
		// floating point.
		progressBar.targetValue = Math.min((float) achievement.getProgress() / achievement.threshold, 1);
		final LayoutTable progressBarLayout = new LayoutTable(game);
		progressBarLayout.c(progressBar).c(progressBarSpacing).o();
		// The bar's currentValue starts at 0, so this call and later act calls grow the fill from
		// empty toward the target.
		progressBar.update();

		final com.badlogic.gdx.h.a.b.h.a_2 progressCountStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.countFont, com.badlogic.gdx.graphics.Color.a);
		// Capped like the bar, so progress 7 of threshold 5 reads 5/5 rather than 7/5.
		final com.badlogic.gdx.h.a.b.h progressCountValue = new com.badlogic.gdx.h.a.b.h(String.valueOf(Math.min(achievement.getProgress(), achievement.threshold)), progressCountStyle);
		final com.badlogic.gdx.h.a.b.h progressCountMax = new com.badlogic.gdx.h.a.b.h(String.valueOf(achievement.threshold), progressCountStyle);

		final LayoutTable progressCountLayout = new LayoutTable(game);
		progressCountLayout.c(progressCountValue).f(-countLabelSpacing);
		progressCountLayout.c(new com.badlogic.gdx.h.a.b.h(game.loader.text.strings.get("slash"), progressCountStyle)).f(-countLabelSpacing);
		progressCountLayout.c(progressCountMax).f(-countLabelSpacing);

		final com.badlogic.gdx.h.a.b.p progressBarGroup = new com.badlogic.gdx.h.a.b.p();
		progressBarGroup.a(progressBarLayout);
		progressBarGroup.a(progressCountLayout);

		final com.badlogic.gdx.h.a.b.h.a_2 nameStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.titleFont, Colors.alphaCharcoal2);
		final LayoutTable exprList = GameUtils.buildTextWithSplit(game, achievement.title, game.loader.text.strings.get("break-line"), nameStyle, null, null, true, true);

		final LayoutTable textLayout = new LayoutTable(game);
		textLayout
				.c(exprList)
				.r().k().s().j();
		textLayout.o();
		textLayout
				.c(progressBarGroup)
				.s().o().l();
		textLayout.b(20);

		contentGroup.a(topDarkLine);
		contentGroup.a(textLayout);

		// draw the icon strip with baseline
		if (isUnlocked) {
			shadowTop = new com.badlogic.gdx.h.a.b.e(game.loader.drawables.shade);
			shadowTop.setColor(0, 0, 0, shadowAlpha);
			contentGroup.a(shadowTop);

			icon = new com.badlogic.gdx.h.a.b.e(game.loader.achievementSkin.icons.unlocked);
			icon.a(com.badlogic.gdx.utils.ah.e);

			final LayoutTable strip = new LayoutTable(game);
			strip
					.c(icon).c(iconWidth).b(topHeight)
					.q()
					.m()
					.j()
					.f(iconXPad)
					.i(darkLineHeight);

			contentGroup.a(strip);
		}

		// check box
		final com.badlogic.gdx.h.a.b.p bottomPart = new com.badlogic.gdx.h.a.b.p();

		final LayoutTable bottomDarkLine = new LayoutTable(game);
		bottomDarkLine.c(new com.badlogic.gdx.h.a.b.e(game.loader.achievementSkin.lines.bottom))
				.n()
				.h(lightLineHeight);

		final LayoutTable checkLayout = new LayoutTable(game);
		checkLayout.b(leftSidePad);

		// The condition supplies both box forms, and the unlocked state picks which one is shown.
		if (isUnlocked) {
			checkLayout.c(achievement.condition.checkedBox());
		} else {
			checkLayout.c(achievement.condition.uncheckedBox());
		}

		bottomPart.a(bottomDarkLine);
		bottomPart.a(checkLayout);

		// The bottom shade is added after the check box, in the same unlocked case as the top
		// shade.
		if (isUnlocked) {
			shadowBottom = new com.badlogic.gdx.h.a.b.e(game.loader.drawables.shade);
			shadowBottom.setColor(0, 0, 0, shadowAlpha);
			bottomPart.a(shadowBottom);
		}

		// the main panel
		final LayoutTable panelLayout = new LayoutTable(game);
		panelLayout
				.c(contentGroup)
				.n()
		;
		panelLayout
				.c(bottomPart)
				.a(bottomHeight)
				.g(leftSidePad)
		;

		c(panelLayout).n();
	}

	/**
	 * Holds one panel and uses it at run time, so the panel's game and onDismiss must both be
	 * ready by then. The sound is started before onDismiss is called.
	 */
	public static final class ResultsPanel$1
			implements Runnable {

		@Override
		public final void run() {
			// The icon has landed: the stamp sounds, then the dismiss callback runs.
			results.game.loader.sounds.ui.stamp.play(true);
			results.onDismiss.run();
		}

		/**
		 * Set once by the constructor; run reaches the sound and the callback only through it.
		 */
		private ResultsPanel results;

		public ResultsPanel$1(ResultsPanel r) {
			results = r;
		}
	}
}
