/*
 * A replay slot button whose root holds a frame image, replayControls and contentTable, in that
 * order. playReplay attaches a sweep effect to replayControls and gives it a listener that adds a
 * frame animation to contentTable. The animation's onLoad action fills replayControls through
 * showReplay or showEmptySlot. It then runs onLoaded on a new thread and posts the setting of a
 * flag that the animation's wait condition checks. onSweepStart starts a second sweep, whose
 * listener adds an action wrapping retryTask to contentTable, and retryTask calls onFinish if one
 * is set.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Replay.Replay;
import com.symeto.SymeTo.Stage;
import com.symeto.SymeTo.StageRegistry;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.Utils.effects.SweepAnimation;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.callbacks.Trigger;
import com.symeto.GameScreen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ReplayDetailPanel extends HighlightButton {
	private GameScreen game;
	private com.badlogic.gdx.utils.l strings;
	com.badlogic.gdx.utils.a_2<StyledLabel> labels;
	com.badlogic.gdx.utils.a_2<DrawableImage> rows;
	private StageRegistry prefs;
	public Replay replay;
	FramebufferPanel replayControls;
	private com.badlogic.gdx.h.a.b.e thumbnail;
	public final com.badlogic.gdx.h.a.b.p root;
	LayoutTable contentTable;
	Action onFinish;
	Runnable retryTask;

	/**
	 * Builds a header with the difficulty on the left and the stage title on the right, and a
	 * footer with the score followed by the date. Both are added to replayControls.
	 */
	public final void showReplay(Replay replay) {
		this.replay = replay;
		com.badlogic.gdx.h.a.b.h.a_2 titleStyle = new com.badlogic.gdx.h.a.b.h.a_2(this.game.loader.skin.titleFont, Colors.brown);
		com.badlogic.gdx.h.a.b.h.a_2 difficultyStyle = new com.badlogic.gdx.h.a.b.h.a_2(this.game.loader.skin.bodyFont, Colors.brown);
		com.badlogic.gdx.h.a.b.h.a_2 infoStyle = new com.badlogic.gdx.h.a.b.h.a_2(this.game.loader.skin.bodyFont, Colors.brown);
		// The stage title shown here comes from StageRegistry by the replay's stageKey, not from
		// the replay itself.
		Stage stage = this.prefs.getLevel(replay.stageKey, true);
		LayoutTable content = new LayoutTable(this.game);
		content.pad(0.0F);
		StyledLabel titleLabel = new StyledLabel(stage.title, titleStyle);
		LayoutTable difficultyRow = new LayoutTable(this.game);
		difficultyRow.pad(5.0F).padTop(30.0F);
		StyledLabel difficultyLabel = new StyledLabel(this.game.loader.strings.bundle.a("replayTab-replayButton-difficulty") + " ", difficultyStyle);
		StyledLabel difficultyValue = new StyledLabel(replay.difficulty.getDisplayName(this.game), difficultyStyle);
		difficultyRow.add(difficultyLabel).expandX().left();
		difficultyRow.add(difficultyValue).expandX().left();
		LayoutTable header = new LayoutTable(this.game);
		header.add(difficultyRow).expandX().left().expandY().height(30.0F).padBottom(30.0F);
		header.add(titleLabel).expandX().right().expandY().height(40.0F).padLeft(30.0F).padBottom(30.0F);
		LayoutTable scoreRow = new LayoutTable(this.game);
		scoreRow.pad(5.0F).padTop(30.0F).padBottom(10.0F);
		StyledLabel scoreLabel = new StyledLabel(this.game.loader.strings.bundle.a("replayTab-replayButton-score") + " ", infoStyle);
		StyledLabel scoreValue = new StyledLabel(Integer.toString(replay.score), infoStyle);
		scoreRow.add(scoreLabel);
		scoreRow.add(scoreValue).expandX().left();
		LayoutTable dateRow = new LayoutTable(this.game);
		dateRow.pad(5.0F).padBottom(30.0F);
		// Date reads replay.date as milliseconds since the epoch. The pattern comes from the
		// bundle but is applied with Locale.US, so month and day names stay English whatever the
		// bundle's language. No time zone is set, so the default one applies.
		Date date = new Date(replay.date);
		String dateText = (new SimpleDateFormat(this.strings.a("replayTab-replayButton-dateFormat"), Locale.US)).format(date);
		dateRow.add(new StyledLabel(dateText, infoStyle));
		LayoutTable footer = new LayoutTable(this.game);
		footer.add(scoreRow).expandX().top().left().center().height(30.0F).padTop(10.0F).padRight(30.0F);
		footer.add(dateRow).center().right().height(30.0F).padRight(30.0F);
		content.add(header).fill();
		content.row();
		content.add(footer).fill().center();
		// Both this method and showEmptySlot enable layout on replayControls before adding their
		// content.
		this.replayControls.setLayoutEnabled(true);
		this.replayControls.add(content).fill();
	}

	/**
	 * Shows only a translucent title-font label from the bundle, held at the bottom of
	 * replayControls by expand().bottom().
	 */
	public final void showEmptySlot() {
		com.badlogic.gdx.h.a.b.h.a_2 style = new com.badlogic.gdx.h.a.b.h.a_2(this.game.loader.skin.titleFont, Colors.brownTranslucent);
		LayoutTable content = new LayoutTable(this.game);
		content.add(new StyledLabel(this.strings.a("replayTab-replayButton-emptySlot"), style));
		this.replayControls.setLayoutEnabled(true);
		this.replayControls.add(content).expand().bottom();
	}

	/**
	 * replay may be null, which shows the empty-slot text instead, and onLoaded may also be null.
	 * The animation is not added here: showAnimation is only handed to the first sweep as a
	 * listener.
	 */
	public final void playReplay(final Replay replay, final Runnable onLoaded, final SweepAnimation sweep) {
		final FrameAnimationActor animation = new FrameAnimationActor(this.game, this.game.loader.textures.animations.frames);
		animation.holdFrame(0);
		animation.holdFrame(12);
		// This flag is shared by the wait condition and the posted runnable, and only the posted
		// runnable sets it to true.
		final BooleanState loaded = new BooleanState(false);
		// Keeps the loading animation waiting until the background work has finished.
		animation.setWaitCondition(1000.0F, new FrameAnimationActor.Condition() {
			@Override
			public final boolean isMet() {
				return loaded.enabled;
			}
		});
		Runnable showAnimation = new Runnable() {
			@Override
			public final void run() {
				ReplayDetailPanel.this.contentTable.setLayoutEnabled(true);
				ReplayDetailPanel.this.contentTable.add(animation).minHeight(70.0F).expandX();
				animation.playFrames(0.1F, false);
			}
		};
		// replayControls receives the sweep and the game's renderer before the sweep is started
		// and marked active.
		FramebufferPanel panel = this.replayControls;
		com.badlogic.gdx.graphics.g2d.m renderer = this.game.renderer;
		panel.effect = sweep;
		panel.fbo = renderer;
		sweep.start(60, 0.2F, true);
		sweep.addListener(showAnimation);
		sweep.active = true;
		// Fills replayControls on the thread that runs this action, and runs onLoaded on a
		// separate thread. loaded is set only after onLoaded returns, so if onLoaded throws, the
		// flag stays false and the wait condition is never met.
		animation.onLoad = new Action() {
			@Override
			public final void run() {
				ReplayDetailPanel.this.replayControls.setLayoutEnabled(true);
				if(replay != null) {
					ReplayDetailPanel.this.showReplay(replay);
				} else {
					ReplayDetailPanel.this.showEmptySlot();
				}

				(new Thread(new Runnable() {
					@Override
					public final void run() {
						if(onLoaded != null) {
							onLoaded.run();
						}

						// The flag is written through postRunnable rather than directly from the
						// worker thread.
						com.badlogic.gdx.i.a.postRunnable(new Runnable() {
							@Override
							public final void run() {
								loaded.set(true);
							}
						});
					}
				})).start();
			}
		};
		// Each completion rewinds the animation, using the same 0.1 value that playFrames was
		// started with.
		animation.onComplete = new Trigger() {
			@Override
			public final void run() {
				animation.rewind(0.1F);
			}
		};
		// Starts the same sweep again with 100 and false instead of 60 and true. The listener is
		// added before reset and active are set.
		animation.onSweepStart = new Action() {
			@Override
			public final void run() {
				sweep.start(100, 0.2F, false);
				sweep.addListener(new Runnable() {
					@Override
					public final void run() {
						ReplayDetailPanel.this.contentTable.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(0.1F,
								com.badlogic.gdx.h.a.a.a_2.a(ReplayDetailPanel.this.retryTask))));
					}
				});
				sweep.reset();
				sweep.active = true;
			}
		};
	}

	/**
	 * The int index is the ClickMode's ordinal plus one, so the first constant maps to 1 and the
	 * second to 2.
	 */
	public ReplayDetailPanel(GameScreen game, HighlightButton.ClickMode mode, SoundPlayer soundPlayer) {
		this(game, mode.ordinal() + 1, soundPlayer);
	}

	/** The click animation's length (scale), which the replay tab locks input for. */
	public float slotOffset;

	public ReplayDetailPanel(GameScreen game, int index, SoundPlayer soundPlayer) {
		super(game, index, soundPlayer);
		// Copies scale once, so later changes to scale do not show up in slotOffset.
		this.slotOffset = this.scale;
		this.game = game;
		this.strings = game.loader.strings.bundle;
		this.labels = new com.badlogic.gdx.utils.a_2<>();
		this.rows = new com.badlogic.gdx.utils.a_2<>();
		this.prefs = game.stageMap;
		this.setClickListener(new com.badlogic.gdx.h.a.b.a_2.a_3());
		this.replayControls = new FramebufferPanel(game);
		this.contentTable = new LayoutTable(game);
		this.thumbnail = new com.badlogic.gdx.h.a.b.e(game.loader.textures.panels.frame);
		this.root = new com.badlogic.gdx.h.a.b.p();
		this.root.a(this.thumbnail);
		this.root.a(this.replayControls);
		this.root.a(this.contentTable);
		this.add(this.root).fill();
		final ReplayDetailPanel panel = this;
		// retryTask reads onFinish only when it runs, so onFinish can be set after construction.
		// If it is still null, nothing happens.
		this.retryTask = new Runnable() {
			@Override
			public final void run() {
				if(panel.onFinish != null) {
					panel.onFinish.run2();
				}

			}
		};
	}
}
