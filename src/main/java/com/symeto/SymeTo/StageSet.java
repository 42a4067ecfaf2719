/*
 * Collects stages in order; addStage fills each stage's title, tags and condition, stores the
 * condition under both names, and points its game field back at the stage.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.condition.Condition;

public abstract class StageSet {
	public com.badlogic.gdx.utils.a_2<Stage> stages = new com.badlogic.gdx.utils.a_2<Stage>();
	
	protected final void addStage(Stage defaultStage, String title, Condition mode, String[] tags) {
		defaultStage.tags = tags;
		addStage(defaultStage, title, mode);
	}
	
	protected final void addStage(Stage stage, String title, Condition mode) {
		stage.title = title;
		stage.pattern = mode;
		stage.condition = mode;
		mode.game = stage;
		stages.a(stage);
	}
}
