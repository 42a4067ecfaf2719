/*
 * Describes one stage: its label and texts, an actor with a width and height, a value per
 * difficulty, the factory that builds its GameStage, and the Condition that StageSet attaches.
 * Stage.Builder refuses to build until every field and all five difficulties are given, and each
 * difficulty setter fixes its own value. Several fields are aliases set together: character and
 * data, pattern and condition, description and id.
 */
package com.symeto.SymeTo;

import com.badlogic.gdx.h.a.c.n;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.condition.Condition;

public final class Stage {
	public boolean enabled = true;
	public boolean tutorial;
	public String label, title, description;
	public n actor;
	public int width, height;
	public RendererFactory character;
	/** character under the name the spell sequences build each stage's card by (data.create()). */
	public RendererFactory data;
	public String name;
	public Condition pattern;
	/** pattern under the name the level tab reads it by; StageSet sets both. */
	public Condition condition;
	String[] tags;
	/** The description, under the name the level panels key their progress by. */
	public String id;
	/** Version of the stage's script; a replay recorded on another version does not play back. */
	public int version;
	int easiestValue, easyValue, normalValue, hardValue, lunaticValue;

	
	Stage(String label, String title, n actor, int width, int height, RendererFactory character, byte marker) {
		this(label, title, actor, width, height, character);
	}
	
	/**
	 * The second argument lands in description and id, not title; the builder passes its title
	 * here, and StageSet sets title separately later.
	 */
	private Stage(String label, String description, n actor, int width, int height, RendererFactory character) {
		this.label = label;
		this.description = description;
		this.id = description;
		this.actor = actor;
		this.width = width;
		this.height = height;
		this.character = character;
		this.data = character;
	}
	
	/**
	 * Returns the value the builder fixed, so for any built stage NORMAL gives 5000; a difficulty
	 * outside these five cases yields 0.
	 */
	public final int getValueForDifficulty(GameStage.Difficulty type) {
		switch (type) {
		case EASIEST:
			return easiestValue;
		case LUNATIC:
			return lunaticValue;
		case HARD:
			return hardValue;
		case NORMAL:
			return normalValue;
		case EASY:
			return easyValue;
		default:
			break;
		}
		return 0;
	}

	/** getValueForDifficulty under the name the practice's play-again pays the practice price by. */
	public final int resolve(GameStage.Difficulty type) {
		return getValueForDifficulty(type);
	}

	public static final class Builder {
		public    com.badlogic.gdx.h.a.c.n actor;
		public    RendererFactory rendererFactory;
		public    String name;
		private int width, height;
		public    String title, label;
		private boolean widthSet = false, heightSet = false;
		public  boolean easiestSet = false, easySet = false, normalSet = false, hardSet = false, lunaticSet = false;
		public boolean enabled = true;
		public boolean tutorial;
		private int easiestValue, easyValue, normalValue, hardValue, lunaticValue;
		public Builder setWidth(int width_) {
			width = width_;
			widthSet = true;
			return this;
		}
		public Builder setHeight(int height_) {
			height = height_;
			heightSet = true;
			return this;
		}
		/**
		 * Each difficulty setter fixes its value: easiest 2000, easy 4000, normal 5000, hard 6000,
		 * lunatic 7000.
		 */
		final Builder setEasiest() {
			easiestSet = true;
			easiestValue = 2000;
			return this;
		}
		final Builder setEasy() {
			easySet = true;
			easyValue = 4000;
			return this;
		}
		final Builder setLunatic() {
			lunaticSet = true;
			lunaticValue = 7000;
			return this;
		}
		final Builder setCharacter(RendererFactory character) {
			this.rendererFactory = character;
			return this;
		}
		final Builder setHard() {
			hardSet = true;
			hardValue = 6000;
			return this;
		}
		final Builder setNormal() {
			normalSet = true;
			normalValue = 5000;
			return this;
		}
		final Builder setName(String name) {
			this.name = name;
			return this;
		}
		final Builder setActor(com.badlogic.gdx.h.a.c.n actor) {
			this.actor = actor;
			return this;
		}
		final Builder setLabel(String label) {
			this.label = label;
			return this;
		}
		final Builder setTitle(String title) {
			this.title = title;
			return this;
		}
		
		/**
		 * Throws IllegalStateException unless all five difficulties, label, title, actor, both
		 * sizes, the renderer factory and name are given.
		 */
		final Stage build() {
			boolean valueNotSet = false;
			
			if (!easiestSet) valueNotSet = true;
			if (!easySet) valueNotSet = true;
			if (!normalSet) valueNotSet = true;
			if (!hardSet) valueNotSet = true;
			if (!lunaticSet) valueNotSet = true;
			
			if (label == null) valueNotSet = true;
			if (title == null) valueNotSet = true;
			if (actor == null) valueNotSet = true;
			// Sizes are tracked by flags, so a width or height of 0 still counts as set.
			if (!widthSet || !heightSet) valueNotSet = true;
			if (rendererFactory == null) valueNotSet = true;
			if (name == null) valueNotSet= true;
			
			if (valueNotSet)
				throw new IllegalStateException("Not all required values given");
			
			Stage result = new Stage(label, title, actor, width, height, rendererFactory);
			result.name = name;
			result.easiestValue = easiestValue;
			result.easyValue = easyValue;
			result.normalValue = normalValue;
			result.hardValue = hardValue;
			result.lunaticValue = lunaticValue;
			result.enabled = enabled;
			result.tutorial = tutorial;
			return result;
		}
	}

	/**
	 * Subclasses supply createRenderer; create and createWorld both return whatever a fresh call
	 * to it gives.
	 */
	public static abstract class RendererFactory {
		public abstract GameStage createRenderer();

		/** createRenderer under the name the spell sequences call. */
		public final GameStage create() {
			return createRenderer();
		}

		/** createRenderer under the name the replay screen builds its world by. */
		public final GameStage createWorld() {
			return createRenderer();
		}
	}
}
