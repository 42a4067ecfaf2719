/*
 * Builds a page whose root table holds a left panel for content and, when withBack is true, a
 * right panel with a back bar made of a highlight button, its label and a second, empty label.
 * Touching the button starts the stage's fade-out, and the button's callback exits the stage.
 * setContent places content in the left panel, while getRoot and getView both return the root
 * table.
 */
package com.symeto.SymeTo.screen;

import com.badlogic.gdx.h.a.b.aa;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.h.a.f;
import com.badlogic.gdx.h.a.i;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.l;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameConstants;

/**
 * A page with content on the left and, optionally, a back button bar.
 */
public abstract class MenuPage extends PageBase
{
	public Runnable onBack;
	public boolean modal;
	public aa contentRoot;
	private GameScreen app;
	private l skin;
	private LayoutTable leftPanel;
	private LayoutTable rightPanel;
	private h backButton;
	private p table;
	private LayoutTable buttonRow;

	public MenuPage(GameScreen app)
	{
		this(app, true);
	}

	/** withBack adds the back button bar. */
	public MenuPage(GameScreen app, boolean withBack) {
		this.app = app;
		// The language bundle supplies the back label's text through the key "subPage-goBack".
		skin = app.loader.language.bundle;
		leftPanel = new LayoutTable(app);
		rightPanel = new LayoutTable(app);
		table = new p();
		table.a(leftPanel);

		// Without the back bar the right panel is never added to the table, and backButton and
		// buttonRow stay null.
		if (withBack) {
			table.a(rightPanel);

			h.a_2 style = new h.a_2(app.loader.fonts.buttonFont, Colors.white);
			h.a_2 backButtonStyle = new h.a_2(app.loader.fonts.titleFont, Colors.white);
			h buttonName = new h(skin.a("subPage-goBack"), style);
			backButton = new h("", backButtonStyle);
			HighlightButton.ClickMode clickMode = HighlightButton.ClickMode.ANIMATED;
			HighlightButton button = new HighlightButton(app,
					1, app.loader.textures.menu.backButton,
					app.loader.styles.menu.buttonStyle);
			// The label takes no touch input, so touches on it fall through to the button beneath.
			buttonName.setTouchable(i.disabled);
			button.c(buttonName).i();
			// stage is read only when the button is used, so it only has to be set on the page by
			// then, not at construction.
			final MenuPage self = this;
			button.addListener(new com.badlogic.gdx.h.a.c.e()
			{
				@Override
				public final void a(f event, float x, float y)
				{
					// The fade lasts the button's scale plus the shared transition time.
					self.stage.fadeOut(button.scale + GameConstants.transitionTime);
				}
			});

			// run2 is overridden directly, so Action's run, invoke, execute and perform hooks are
			// not called for this button.
			button.callback = new Action() {
				@Override
				public final void run2() {
					self.stage.exitStage();
				}
			};

			buttonRow = new LayoutTable(app);
			buttonRow.d(0f);
			buttonRow.c(button).g(-20f).a(140f, 70f).k();
			buttonRow.c(backButton).q().k()
					.g(40f).i(45f);

			LayoutTable subpageButtons = new LayoutTable(app);
			subpageButtons.c(buttonRow).g(20f)
					.c(50f).f(10f)
					.q().j().k();
			rightPanel.c(subpageButtons)
					.b(GameConstants.menuBarHeight).q().j().f(35f);
			// The back bar goes into the page's actor list kept by PageBase.
			this.addListener(subpageButtons);
		}
	}

	@Override
	public final aa getRoot()
	{
		return table;
	}

	public final void setContent(aa content) { leftPanel.c(content).n(); }

	@Override
	public final aa getContent() { return contentRoot; }

	/** The page's root table (getRoot), as the pages read their stage by. */
	public final aa getView() { return getRoot(); }

	/** Does nothing by default; subclasses may override. */
	public void onShow() {}
}
