/*
 * Builds one shop row for an Upgrade: an icon on the left and a details table holding the name, a
 * cost row, a separator, the description and a buy button, with the frame image and that content
 * both added to root. For multi-level upgrades the constructor reads the saved level, keyed by
 * upgrade.tooltip, and drops it by one once it reaches levelCosts.b, so the name, description and
 * cost show the last level. The buy button's callback either opens a confirmation dialog or, if
 * "upgrade-buy" was dismissed, runs the upgrade's backImage handler at once. refreshPurchase,
 * refreshLevel and refreshProgress read the save data again and rebuild the button's status
 * through setBuyStatus.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.Upgrade;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.settings.UpgradesTab;

import java.util.Iterator;

/**
 * Shows an upgrade that the user can buy.
 */
public final class UpgradeItem extends LayoutTable {

    public final GameScreen game;

    public final Upgrade upgrade;

    public final UpgradesTab screen;

    public final com.badlogic.gdx.h.a.b.h nameLabel;

    public final com.badlogic.gdx.h.a.b.p root;

    public final HighlightButton buyButton;

    public final com.badlogic.gdx.h.a.b.h costLabel;

    private final LayoutTable descTable;

    private final com.badlogic.gdx.h.a.b.h descLabel;

    private final Cell<com.badlogic.gdx.h.a.b.h> descCells;

    private final com.badlogic.gdx.h.a.b.h.a_2 labelStyle;

    private int slotCount = 3;

    public UpgradeItem(final GameScreen game, final Upgrade upgrade,
                       final UpgradesTab screen) {

        super(game);

        this.game = game;

        this.upgrade = upgrade;

        this.screen = screen;

        com.badlogic.gdx.h.a.b.h.a_2 nameStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.upgradeName,
                ColorScheme.PALETTE_TITLE.outline);

        com.badlogic.gdx.h.a.b.h.a_2 descStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.upgradeDescription,
                ColorScheme.PALETTE_TEXT.fill);

        labelStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.upgradeCost, com.badlogic.gdx.graphics.Color.a);
        background(game.loader.textures.panels.upgrade);

        com.badlogic.gdx.h.a.b.e iconImage = new com.badlogic.gdx.h.a.b.e(upgrade.icon);

        iconImage.a(com.badlogic.gdx.utils.ah.d);

        LayoutTable iconTable = new LayoutTable(game);

        // The icon cell is square, with both sides taken from upgrade.index.
        iconTable.add(iconImage).size((float) upgrade.index);

        nameLabel = new com.badlogic.gdx.h.a.b.h("", nameStyle);
        // Single-level upgrades show descriptionText as it is; multi-level ones look up the saved
        // level and pick the text for that level.
        if (!upgrade.multiLevel) {
            nameLabel.setText(upgrade.descriptionText);
        } else {
            int currentLevel =
                    game.saveManager.upgrades.getLevel(upgrade.tooltip);

            // Clamps the level: with levelCosts.b of 3 and a saved level of 3, the text for level
            // 2 is used. Both branches make the same call and differ only in the decremented
            // level.
            if (upgrade.levelCosts.b <= currentLevel) {
                currentLevel = currentLevel - 1;

                nameLabel.setText(upgrade.getDescription(currentLevel));
            } else {
                nameLabel.setText(upgrade.getDescription(currentLevel));
            }
        }

        descLabel = new com.badlogic.gdx.h.a.b.h("", descStyle);
        descTable = new LayoutTable(game);
        if (!upgrade.multiLevel) {
            // setDescription reads descTable and labelStyle, so both must already be assigned
            // above this call.
            setDescription(upgrade.titleText);
        } else {
            int currentLevel =
                    game.saveManager.upgrades.getLevel(upgrade.tooltip);

            if (upgrade.levelCosts.b <= currentLevel) {
                currentLevel = currentLevel - 1;

                setDescription(upgrade.getTitle(currentLevel));
            } else {
                setDescription(upgrade.getTitle(currentLevel));
            }
        }

        /**
         *  Work out the cost shown for this upgrade.
         */
        int cost;

        // Single-level upgrades take their price from getSingleLevel; multi-level ones use the
        // same clamp as the name and description.
        if (!upgrade.multiLevel) {
            cost = upgrade.getSingleLevel();
        } else {
            int currentLevel =
                    game.saveManager.upgrades.getLevel(upgrade.tooltip);

            if (upgrade.levelCosts.b <= currentLevel) {
                currentLevel = currentLevel - 1;

                cost = upgrade.getCost(currentLevel);
            } else {
                cost = upgrade.getCost(currentLevel);
            }
        }

        costLabel = new com.badlogic.gdx.h.a.b.h(String.valueOf(cost), labelStyle);
        costLabel.setAlignment(16);

        /**
         * Create layout element for cost icon.
         */
        DiamondIcon diamond = new DiamondIcon(game, 10);
        LayoutTable costRow = new LayoutTable(game);
        costRow.add(diamond).padRight(15).center().left().padLeft(1);
        costRow.add(costLabel);

        buyButton = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED,
                game.loader.sounds.menu.purchase, game.loader.textures.buttons.upgrade);

        // Lets the anonymous listener reach this item's buyButton; each click passes
        // buyButton.scale plus GameConstants.clickOffset to the stage's handleClick.
        final UpgradeItem item = this;// used inside the listener

        buyButton.addListener(new com.badlogic.gdx.h.a.c.e() {
                                  @Override
                                  public void a(com.badlogic.gdx.h.a.f event, float x, float y) {
                                      screen.stage.handleClick(item.buyButton.scale + GameConstants.clickOffset);
                                  }
                              }
        );

        // Divider
        com.badlogic.gdx.h.a.b.e separator =
                new com.badlogic.gdx.h.a.b.e(game.loader.shapes.line);

        separator.setColor(ColorScheme.PALETTE_B.outline);

        LayoutTable details = new LayoutTable(game);

        // Keeps the cell holding descLabel so refreshProgress can set its padding later; descLabel
        // stays empty, leaving this column blank until refreshProgress gives it text.
        descCells = details.add(descLabel);

        details.add(nameLabel).padTop(3).expandX().fillX().padLeft(-4);

        details.add(costRow).right().top().padRight(3);

        details.row();

        // The separator spans all three columns of the first row.
        details.add(separator).colspan(3).height(3).fillX().expandX().padBottom(10);

        details.row();

        // descTable spans two columns, so buyButton lands in the third, below the cost row.
        details.add(descTable).colspan(2).expandX().fillX().expandY().top().padTop(3);

        details.add(buyButton).right().expandY().top().padRight(3);

        // Create main layout
        LayoutTable contentRow = new LayoutTable(game);

        contentRow.add(iconTable).height(112).width(100).padTop(6);

        contentRow.add(details).expandX().fillX().expandY().fillY().left().top().padLeft(10).padRight(20);

        // Create upgrade widget
        com.badlogic.gdx.h.a.b.e background =
                new com.badlogic.gdx.h.a.b.e(game.loader.textures.frames.upgrade);

        background.setColor(ColorScheme.PALETTE_B.outline);

        root = new com.badlogic.gdx.h.a.b.p();

        root.a(background);

        root.a(contentRow);

        // The frame image is added to root before contentRow.
        add(root).expand();

        buyButton.callback = new Action() {
            @Override
            public void run2() {
                // Confirmation is skipped once the "upgrade-buy" preference is dismissed; the else
                // branch then buys directly.
                if (!game.saveManager.prefs.isDismissed("upgrade-buy")) {
                    // The prompt is formatted with the name shown at click time, so it follows any
                    // refreshLevel update.
                    String message = game.loader.language.bundle.
                            a("upgrade-confirm-buy", UpgradeItem.this.nameLabel.getText());

                    final ConfirmDialog dialog = new ConfirmDialog(game, message, true);
                    // The DontShowAgainDialog uses the same "upgrade-buy" key that isDismissed
                    // checks.
                    final DontShowAgainDialog noWarning =
                            new DontShowAgainDialog(dialog.game, "upgrade-buy");

                    dialog.content.add(noWarning).padBottom(30);

                    // The stage is darkened before the dialog opens; both choices call lighten and
                    // hide the dialog over 0.25, so either answer undoes the darkening.
                    screen.stage.darken(0.80f);
                    screen.stage.showDialog(dialog);
                    dialog.show();

                    dialog.firstChoice.callback = new Action() {
                        @Override
                        public void run2() {
                            // Confirming runs the same backImage handler as the no-confirmation
                            // branch.
                            upgrade.backImage.onSelect(game, UpgradeItem.this);

                            screen.stage.lighten();
                            dialog.hide(0.25f);
                        }
                    };

                    dialog.secondChoice.callback = new Action() {
                        @Override
                        public void run2() {
                            screen.stage.lighten();
                            dialog.hide(0.25f);
                        }
                    };
                } else {
                    upgrade.backImage.onSelect(game, UpgradeItem.this);
                }
            }
        };

        // The front handler runs last, after every field is assigned, because it receives this
        // item.
        upgrade.frontImage.onSelect(game, this);
    }

    public void setDescription(String message) {
        // Clears the previous description first; without this, each call would stack another text
        // block under the old one.
        descTable.clearContent(true);

        // buildText is given the bundle's "break-line" entry and the cost style; every cell of the
        // table it returns is then left-aligned, 20 high and padded by 3 below.
        LayoutTable description = GameUtils.buildText(game, message,
                game.loader.language.bundle.a("break-line"), labelStyle);
        Iterator descIt = description.getCells().j();
        while (descIt.hasNext()) {
            Cell cell = (Cell) descIt.next();
            cell.left().height(20).expandX().padBottom(3);
        }

        descTable.add(description).left().expandX();
    }

    /**
     * Configures this upgrade widget based on whether or not the user has
     * already purchased the item it represents.
     */
    public void refreshPurchase() {
        // setBuyStatus adds a new status label each time, so the old one is removed first.
        buyButton.clearContent(true);

        // A bought upgrade is always shown as not purchasable; otherwise the button is enabled
        // only if the wallet can afford the single-level price.
        if (game.saveManager.upgrades.isPurchased(upgrade.tooltip)) {
            setBuyStatus(false, "upgradesTab-bought");
        } else {
            setBuyStatus(game.saveManager.wallet.
                    canAfford(upgrade.getSingleLevel()), "upgradesTab-buy");
        }
    }

    /**
     * Shows how many levels of the upgrade the user has bought.
     */
    public void refreshProgress() {
        int currentLevel =
                game.saveManager.upgrades.getLevel(upgrade.tooltip);

        // The progress text is formatted from the saved level and levelCosts.b; for example, level
        // 1 with levelCosts.b of 3 passes 1 and 3.
        descLabel.setText(game.loader.language.bundle.a("upgradesTab-upgrade-progress",
                currentLevel, upgrade.levelCosts.b));

        // Padding is set on the stored cell on each call; repeated calls set the same values
        // again.
        descCells.padTop(3).padRight(15).padBottom(3);
    }

    /**
     * Configures this upgrade widget based on the number of times the user has
     * already purchased the item it represents.
     */
    public void refreshLevel() {
        buyButton.clearContent(true);

        int currentLevel =
                game.saveManager.upgrades.getLevel(upgrade.tooltip);

        // At or past levelCosts.b the item only shows as bought and leaves the cost, name and
        // description as they were; below it, all three are refreshed for the current level and
        // the button is enabled only if that cost is affordable.
        if (upgrade.levelCosts.b <= currentLevel) {
            setBuyStatus(false, "upgradesTab-bought");
        } else {
            int cost = upgrade.getCost(currentLevel);

            costLabel.setText(String.valueOf(cost));
            nameLabel.setText(upgrade.getDescription(currentLevel));
            setDescription(upgrade.getTitle(currentLevel));

            setBuyStatus(game.saveManager.wallet.canAfford(cost),
                    "upgradesTab-buy");
        }
    }

    /**
     * Sets the purchase status label and the touchable property of the item.
     *
     * @param canPurchase Whether the user can make the purchase.
     * @param status      The status message.
     */
    public void setBuyStatus(boolean canPurchase, String status) {
        // Touchability and the disabled flag both follow canPurchase, so a disabled button also
        // ignores touches.
        if (canPurchase) {
            buyButton.setTouchable(com.badlogic.gdx.h.a.i.enabled);
        } else {
            buyButton.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        }

        buyButton.disabled = !canPurchase;

        // A new style is built on each call, with its colour chosen by canPurchase; the status
        // text is centered in a cell 100 wide.
        com.badlogic.gdx.h.a.b.h.a_2 textStyle =
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.upgradeCost,
                        canPurchase ? com.badlogic.gdx.graphics.Color.a : com.badlogic.gdx.graphics.Color.c);

        com.badlogic.gdx.h.a.b.h statusLabel =
                new com.badlogic.gdx.h.a.b.h(game.loader.language.bundle.a(status), textStyle);

        statusLabel.setAlignment(1);

        buyButton.add(statusLabel).width(100);
    }

    /**
     * What an upgrade does with its item: the front handler runs when the item is built, the back
     * handler when the upgrade is bought.
     */
    public static abstract class ImageHandler {
        /**
         * Subclasses decide what the front handler does when an item is built and what the back
         * handler does when a purchase is confirmed.
         */
        public abstract void onSelect(GameScreen game, UpgradeItem upgradeItem);

        /** onSelect under the name the upgrades tab runs a handler by. */
        public final void apply(GameScreen game, UpgradeItem item) {
            // apply just forwards to onSelect, so it behaves exactly like calling onSelect
            // directly.
            onSelect(game, item);
        }
    }
}
