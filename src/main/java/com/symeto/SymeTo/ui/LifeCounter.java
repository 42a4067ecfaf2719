/*
 * Shows a column of icons and a title label with the localized remaining-lives text followed by a
 * count. updateLives adds one icon per enemy from a given start index, appends one extra life
 * icon, sets each icon's transparency by its position, then places every icon on its own row of
 * iconRow. lifeCount and QueueTask both read the lifeIcons array, so the number in the label
 * depends on every icon appended before they run.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class LifeCounter extends LayoutTable {
	private final float iconHeight = 65.0F;
	private final float iconWidth = 50.0F;
	private final LayoutTable iconRow;
	private final GameScreen game;
	final String titleKey;
	public final com.badlogic.gdx.h.a.b.h titleLabel;
	public final com.badlogic.gdx.utils.a_2<LifeCounter.LifeIcon> lifeIcons;
	private final int lives = 1;
	private final float spacing = 10.0F;

	/**
	 * Enemies before index start get no icon from this call. Each new icon shows the frames that
	 * the enemy's collectFrames returns.
	 */
	public final void updateLives(com.badlogic.gdx.utils.a_2<? extends EnemyBase> enemies, int start) {
		for(int i = start; i < enemies.b; ++i) {
			EnemyBase enemy = enemies.a(i);
			LifeCounter.LifeIcon icon = new LifeCounter.LifeIcon(this.game, enemy, enemy.collectFrames());
			this.lifeIcons.a(icon);
		}

		// On every call an icon with a null entry and the single life sprite is appended after the
		// enemy icons, and lifeCount subtracts one for it.
		com.badlogic.gdx.graphics.g2d.o lifeRegion = this.game.loader.sprites.lifeSprites.lifeRegion;
		com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.o> frames = new com.badlogic.gdx.utils.a_2<>();
		frames.a(lifeRegion);
		LifeCounter.LifeIcon lastIcon = new LifeCounter.LifeIcon(this.game, null, frames);
		this.lifeIcons.a(lastIcon);

		// The first icon stays opaque, every following one is faded out.
		int index = 0;
		Iterator iterator = this.lifeIcons.j();
		while(iterator.hasNext()) {
			LifeCounter.LifeIcon icon = (LifeCounter.LifeIcon)iterator.next();
			// The position is capped at 1, so index 0 uses 0, and indexes 1, 2, 3 and so on all
			// use 1 and get the same transparency.
			float progress = index;
			if(progress > 1.0F) {
				progress = 1.0F;
			}

			icon.getColor().M = com.badlogic.gdx.math.Interpolation.n.apply(1.0F, 0.0F, progress);
			++index;
		}

		this.lifeIcons.h();

		iterator = this.lifeIcons.j();
		while(iterator.hasNext()) {
			LifeCounter.LifeIcon icon = (LifeCounter.LifeIcon)iterator.next();
			// Each icon gets its own row, at the same 50 by 65 size that the constructor gives
			// iconRow's cell.
			this.iconRow.add(icon).height(65.0F).width(50.0F);
			this.iconRow.row();
		}

		this.lifeIcons.h();
		// QueueTask writes this same text, the title, a space and lifeCount.
		this.titleLabel.setText(this.titleKey + " " + this.lifeCount());
	}

	/**
	 * Subtracts one for the life icon that updateLives appends after the enemy icons. For example,
	 * two enemy icons plus that icon give 2.
	 */
	final int lifeCount() {
		return this.lifeIcons.b - 1;
	}

	/**
	 * The title text is looked up once here. The label starts empty until updateLives or QueueTask
	 * sets it, and it sits to the right of iconRow in the same row.
	 */
	public LifeCounter(GameScreen game) {
		super(game);
		this.game = game;
		this.titleKey = game.loader.strings.bundle.a("inGame-remainingLifeViewer");
		com.badlogic.gdx.h.a.b.h.a_2 style = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.skin.font, com.badlogic.gdx.graphics.Color.a);
		this.titleLabel = new com.badlogic.gdx.h.a.b.h("", style);
		this.lifeIcons = new com.badlogic.gdx.utils.a_2<>();
		this.iconRow = new LayoutTable(game);
		this.add(this.iconRow).width(50.0F).height(65.0F);
		this.add(this.titleLabel).center().padRight(-5.0F);
		this.iconRow.padding = 4;
	}

	/**
	 * Wraps one image per frame, in the frames' order, in a single 50 by 65 cell. entry holds the
	 * enemy the icon stands for, or null for the life icon.
	 */
	public final class LifeIcon extends LayoutTable {
		private LifeCounter owner;
		public EnemyBase entry;

		LifeIcon(GameScreen game, EnemyBase entry, com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.o> frames) {
			super(game);
			this.owner = LifeCounter.this;
			this.entry = entry;
			com.badlogic.gdx.h.a.b.p stack = new com.badlogic.gdx.h.a.b.p();
			Iterator iterator = frames.j();

			while(iterator.hasNext()) {
				com.badlogic.gdx.graphics.g2d.o frame = (com.badlogic.gdx.graphics.g2d.o)iterator.next();
				com.badlogic.gdx.h.a.b.e image = new com.badlogic.gdx.h.a.b.e(frame);
				image.a(com.badlogic.gdx.utils.ah.b);
				stack.a(image);
			}

			this.add(stack).height(65.0F).width(50.0F);
			this.setSpacing(10.0F);
		}
	}
}
