package com.symeto.SymeTo.settings;

import com.badlogic.gdx.controllers.b_2;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.l;
import com.badlogic.gdx.utils.t;
import com.symeto.SymeTo.Persistence.ControllerPreference;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.input.ControllerMapping;
import com.symeto.SymeTo.screen.MenuPage;
import com.symeto.SymeTo.ui.ControllerButtonDialog;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.LabelRenderer;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageBox;
import com.symeto.SymeTo.ui.MissionProgressPanel;
import com.symeto.SymeTo.ui.FormattedProgressBar;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.SymeTo.ui.StyledLabel;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

import java.util.Iterator;

/**
 * A settings tab to store the info about the controller mappings.  This settings tab allows the player to check the
 * current control mappings and change them.
 */
public final class ControllerSettingsTab extends MenuPage {
	/** The currently selected controller. */
	public b_2 controller;

	/** The y offset transform to apply across all the panels to provide a sense of movement in the background. */
	private float[] scrollOffset = new float[1];

	/** Retrieves some strings from the resources. */
	private final l bundle;
	
	/** A reference to the game instance. */
	public GameScreen game;
	
	/** An object to clip the text rendering. */
	final LabelRenderer clipper;
	
	/** The style for the button labels. */
	private final h.a_2 labelStyle;

	/** Represents a slider to adjust the maximum movement speed of the controller. */
	public final MissionProgressPanel maxVelocitySlider;

	/** Represents a slider to adjust the minimum movement speed of the controller. */
	public final MissionProgressPanel minVelocitySlider;

	/** Represents a label to show what the fire button is mapped to. */
	private final StyledLabel fireValueLabel;

	/** Represents a label to show what the slow button is mapped to. */
	private final StyledLabel slowValueLabel;

	/** Represents a label to show what the special button is mapped to. */
	private final StyledLabel specialValueLabel;

	/** Represents a label to show what the pause button is mapped to. */
	private final StyledLabel pauseValueLabel;

	/** The content table. */
	private final LayoutTable contentTable;
	
	/** The scroll pane that is the container for the tab. */
	private final ScrollPane scrollPane;
	
	/**
	 * Constructor.
	 * @param game the main game instance.
	 */
	public ControllerSettingsTab(final GameScreen game) {
		// Value labels are not filled here; they show their placeholder text until
		// updateButtonLabels runs.
		super(game);
		
		bundle = game.loader.strings.bundle;
		this.game = game;
				
		// makes clipper
		clipper = new LabelRenderer();
			
		// adds the header
		LayoutTable header = new LayoutTable(game);		
		h.a_2 headerLabelStyle = new h.a_2(game.loader.fonts.header, Colors.white);
		header.add(new h(bundle.a("controllerSettingsTab-title"), headerLabelStyle));
		header.pad(0);
		contentRoot = header;
		
		// makes the label styles
		h.a_2 ls = new h.a_2(game.loader.fonts.settingLabel, Colors.white);
		MessageBox.Style messageBoxStyle = game.loader.styles.messageBox.standard;
		labelStyle = new h.a_2(game.loader.fonts.buttonLabel, Colors.white);		
		FormattedProgressBar.Settings progressBarSettings = game.loader.styles.slider.standard;

		// sets up movement speed controls
		MessageBox movements = new MessageBox(
				game, bundle.a("controllerSettingsTab-movementControlTitle"), messageBoxStyle);
		clipper.addLabel(movements.label);		
		movements.footer.indent(40);
		
		// the first row
		StyledLabel fastSpeedRator = new StyledLabel(bundle.a(
				"controllerSettingsTab-maxMovementLabel"), ls);
		clipper.addLabel(fastSpeedRator);	
		// Each slider change is written at once for the current controller, so controller must be
		// set before the slider can be moved.
		maxVelocitySlider = new MissionProgressPanel(
				1, 20, 1, game, progressBarSettings);
		maxVelocitySlider.addCaptureListener(new com.badlogic.gdx.h.a.c.d() {				
			@Override
			public void a(com.badlogic.gdx.h.a.c.d.a_2 event, com.badlogic.gdx.h.a.b_2 actor) {
				// stores the maximum speed for the current controller
				ControllerPreference preference = game.saveManager.controllerPrefs;
				String name = controller.a();
				// The slider value is truncated to an int before storing, e.g. 7.9 is saved as 7.
				int velocity = (int) maxVelocitySlider.progressBar.value;
				preference.maxVelocities.put(name, velocity);
				// The preference key is the prefix plus the controller name; String.valueOf turns
				// a null name into "null", giving "controller-max-velocity-null".
				preference.preferences.putInteger("controller-max-velocity-".concat(String.valueOf(name)), velocity);
				preference.preferences.flush();
			}
		});
		maxVelocitySlider.markRewarded();
		movements.footer.add(fastSpeedRator).left();
		movements.footer.row();
		movements.footer.add(maxVelocitySlider).expandX().fillX().padTop(10);		

		// the second row
		movements.footer.row().padTop(10);
		StyledLabel slowSpeedLabel = new StyledLabel(bundle.a(
				"controllerSettingsTab-minMovementLabel"), ls);
		clipper.addLabel(slowSpeedLabel);			
		minVelocitySlider = new MissionProgressPanel(
				1, 20, 1, game, progressBarSettings);
		minVelocitySlider.addCaptureListener(new com.badlogic.gdx.h.a.c.d() {				
			@Override
			public void a(com.badlogic.gdx.h.a.c.d.a_2 event, com.badlogic.gdx.h.a.b_2 actor) {
				// stores the minimum speed for the current controller
				ControllerPreference preference = game.saveManager.controllerPrefs;
				String name = controller.a();
				int velocity = (int) minVelocitySlider.progressBar.value;
				preference.minVelocities.put(name, velocity);
				// Same storage scheme as the max slider, under the min prefix and the
				// minVelocities map.
				preference.preferences.putInteger("controller-min-velocity-".concat(String.valueOf(name)), velocity);
				preference.preferences.flush();
			}
		});
		minVelocitySlider.markRewarded();
		movements.footer.add(slowSpeedLabel).left();
		movements.footer.row();
		movements.footer.add(minVelocitySlider).expandX().fillX().padTop(10);
		
		// sets up buttons
		MessageBox buttons = new MessageBox(
				game, bundle.a("controllerSettingsTab-buttonMappingTitle"), messageBoxStyle);
		clipper.addLabel(buttons.label);		
		StyledLabel fireLabel = new StyledLabel(
				bundle.a("controllerSettingsTab-fireLabel"), ls);
		clipper.addLabel(fireLabel);
		StyledLabel slowLabel = new StyledLabel(
				bundle.a("controllerSettingsTab-slowLabel"), ls);
		clipper.addLabel(slowLabel);
		StyledLabel specialLabel = new StyledLabel(
				bundle.a("controllerSettingsTab-specialLabel"), ls);
		clipper.addLabel(specialLabel);
		StyledLabel pauseLabel = new StyledLabel(
				bundle.a("controllerSettingsTab-pauseLabel"), ls);
		clipper.addLabel(pauseLabel);
		
		// the value labels
		fireValueLabel = new StyledLabel(
				bundle.a("controllerSettingsTab-fireLabel"), ls);
		clipper.addLabel(fireValueLabel);
		slowValueLabel = new StyledLabel(
				bundle.a("controllerSettingsTab-slowLabel"), ls);
		clipper.addLabel(slowValueLabel);
		specialValueLabel = new StyledLabel(
				bundle.a("controllerSettingsTab-specialLabel"), ls);
		clipper.addLabel(specialValueLabel);
		pauseValueLabel = new StyledLabel(
				bundle.a("controllerSettingsTab-pauseLabel"), ls);
		clipper.addLabel(pauseValueLabel);
		
		// the first row
		buttons.footer.indent(40);
		// Conf ids: fire 1, special 0, slow 4, pause 5. They must match the ids used in
		// updateButtonLabels, or a row would show another action's button.
		buttons.footer.add(createMappingButton(1)).left();
		buttons.footer.add(fireLabel).padLeft(10).left();
		buttons.footer.add(fireValueLabel).width(50).expandX().right();
		
		// the second row
		buttons.footer.row().padTop(20);
		buttons.footer.add(createMappingButton(0)).left();
		buttons.footer.add(specialLabel).padLeft(10).left();
		buttons.footer.add(specialValueLabel).width(50).expandX().right();
		
		// the third row
		buttons.footer.row().padTop(20);
		buttons.footer.add(createMappingButton(4)).left();
		buttons.footer.add(slowLabel).padLeft(10).left();
		buttons.footer.add(slowValueLabel).width(50).expandX().right();
		
		// the fourth row
		buttons.footer.row().padTop(20);
		buttons.footer.add(createMappingButton(5)).left();
		buttons.footer.add(pauseLabel).padLeft(10).left();
		buttons.footer.add(pauseValueLabel).width(50).expandX().right();
		
		// finishes the page
		LayoutTable leftPadding = new LayoutTable(game);
		
		final ControllerSettingsTab tab = this;
		contentTable = new LayoutTable(game) {
			@Override
			public void draw (com.badlogic.gdx.graphics.g2d.b_2 batch, float delta) {
				tab.clipper.begin(batch.f());
				super.draw(batch, delta);
				tab.clipper.end();
			}
		};
		contentTable.add(movements).expandX().fillX();
		contentTable.row().padTop(35);
		contentTable.add(buttons).expandX().fillX();
		
		LayoutTable pageTable = new LayoutTable(game);
		// An empty table CONTENT_SIZE wide and 140 high that sits above the content as spacing.
		pageTable.add(
				leftPadding).width(GameConstants.CONTENT_SIZE).height(140).expandX().fillX();
		
		pageTable.row();
		pageTable.add(contentTable).width(
				GameConstants.CONTENT_SIZE).top().expandY().padBottom(55);
		scrollPane = new ScrollPane(pageTable, game.loader.styles.scrollPane.standard);
		scrollPane.paddingTop = 55;
		scrollPane.paddingBottom = 45;
		scrollPane.initScrolling();
		scrollPane.setSmooth(true);
		scrollPane.initScrollBars();
		scrollPane.setScrollBar(game.loader.textures.menu.scrollBar);
		setContent (scrollPane);		
	}
	
	/**
	 * Creates a mapping button to change it.
	 * @param index the configuration id of the button to change.
	 * @return the new button to change a mapping.
	 */
	private HighlightButton createMappingButton(final int index) {
		StyledLabel changeButtonLabel = new StyledLabel(
				game.loader.strings.bundle.a("controllerSettingsTab-changeButtonMapping"), labelStyle);
		final HighlightButton changeButton = new HighlightButton(
				game, HighlightButton.ClickMode.ANIMATED, game.loader.textures.menu.button,
				game.loader.styles.button.mapping);
		changeButton.add(changeButtonLabel).padLeft(
				10).padRight(10).center();
		changeButton.addListener(new com.badlogic.gdx.h.a.c.e() {
			@Override
			public void a (com.badlogic.gdx.h.a.f event, float x, float y) {
				stage.fade(changeButton.scale);
			}
		});
		changeButton.callback = new Action() {
			@Override
			public void execute() {
				// The dialog is built for the controller selected at click time and the conf id
				// fixed when this button was made.
				ControllerButtonDialog mapping = new ControllerButtonDialog(
						game, stage, controller, index);
				stage.dim(0.8F);
				stage.open(mapping);
				mapping.show(0.25f, true);
				// On hide, the labels are read again so a changed mapping shows without leaving
				// the tab.
				mapping.hideListener = new Action() {
					@Override
					public void execute() {
						updateButtonLabels();
					}
				};
			}
		};
		return changeButton;
	}
	
	/** Shows the current controller's button labels (updateButtonLabels under the caller's name). */
	public void refresh() {
		updateButtonLabels();
	}

	/**
	 * Updates the current button labels for the controller.
	 */
	public void updateButtonLabels() {
		Integer button = findMappedButton(1);
		// A null result, meaning no mapping and no default, is shown as "-".
		fireValueLabel.setText(button == null ? "-" : game.loader.strings.bundle.a(
				"controllerSettingsTab-buttonName", button.toString()));
		button =findMappedButton(4);
		slowValueLabel.setText(button == null ? "-" : game.loader.strings.bundle.a(
				"controllerSettingsTab-buttonName", button.toString()));
		button = findMappedButton(0);
		specialValueLabel.setText(button == null ? "-" : game.loader.strings.bundle.a(
				"controllerSettingsTab-buttonName", button.toString()));		
		button =findMappedButton(5);
		pauseValueLabel.setText(button == null ? "-" : game.loader.strings.bundle.a(
				"controllerSettingsTab-buttonName", button.toString()));
	}
	
	/**
	 * Finds the currently connected buttons for a controller based on the confId.  These buttons will either
	 * originate from the mapping definitions of the controller or the default one.
	 * @param confId the id of the button to find.
	 * @return the button id that will be used.  The result will be null if there was no button
	 * found for the id for the controller.
	 */
	private Integer findMappedButton(int confId) {
		// Definitions are scanned in order; the first one whose name matches the controller and
		// has an entry for confId wins. Otherwise the default for confId is returned, which may be
		// null.
		ControllerMapping defaultMappingDefs = game.fontCache;
		t set = defaultMappingDefs.getDefinitions();
		Iterator<t> control = set.iterator();
		while (control.hasNext()) {
			t controlDefs = control.next();
			t name = controlDefs.a("name");
			// controller must be non-null here, since its name is read for every definition.
			if (name.a().equals(controller.a())) {
				// reads the control defs
				t mapping = controlDefs.a("mapping");
				Iterator<t> service = mapping.iterator();
				while (service.hasNext()) {
					t serviceDefs = service.next();
					if (serviceDefs.a("confId").e() == confId) {
						t button = serviceDefs.a("button");
						return button.e();
					}
				}
			}
		}
		// in case it was not found
		return defaultMappingDefs.getDefaultButton(confId);
	}
	
	@Override
	public void build() {
		// sets background offset
		scrollOffset[0] = getRoot().getStage().b.c;
	}

	@Override
	public float[] getVertices() {
		return scrollOffset;
	}

	@Override
	public void onExit() {
		// clears scroll position	
		scrollPane.setScrollAmount(GameConstants.SCROLL_AMOUNT);
		scrollPane.setScrollY(0);
		scrollPane.resetScroll();
		scrollPane.pendingReset = true;
	}
}
