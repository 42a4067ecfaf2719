/*
 * Each init fires count evenly spaced chains from the owner's center. They are aimed around the
 * direction from angleTo, with up to 10 degrees of random spread. Each chain is a lead AimedShot
 * with a speed change plus seven followers whose size moves from startParams.size toward 5, and
 * one flash at the owner ends the call.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

final class BossSpellPattern$34 extends PooledItem {

    private BossSpellPattern owner;
    private GameScreen context;
    private int count;
    private com.symeto.SymeTo.anchors.ColorScheme colors;
    private CyclicList angles;
    private com.symeto.effects.AimedShot.AimedParams startParams, endParams;
    private com.symeto.SymeTo.debug.GameStage stage;
    private int shotSpeed, shotDelay;

    BossSpellPattern$34(BossSpellPattern owner, GameScreen context, int count, com.symeto.SymeTo.anchors.ColorScheme colors, CyclicList angles, com.symeto.effects.AimedShot.AimedParams startParams, com.symeto.effects.AimedShot.AimedParams endParams, com.symeto.SymeTo.debug.GameStage stage, int shotSpeed, int shotDelay) {
        this.owner = owner;
        this.context = context;
        this.count = count;
        this.colors = colors;
        this.angles = angles;
        this.startParams = startParams;
        this.endParams = endParams;
        this.stage = stage;
        this.shotSpeed = shotSpeed;
        this.shotDelay = shotDelay;
    }

    @Override
    public final void init() {
        float x = context.gameSession.angleTo(owner) + context.inputHandler.random(-10f,10f);

        for (int n = 0; n < count; n++) {
            // Each chain takes the next scheme, and both param objects are recolored before any
            // spawn in that chain reads them.
            colors.copyFrom((com.symeto.SymeTo.anchors.ColorScheme) angles.next());
            startParams.color = colors.color;
            endParams.color = colors.color;
            com.symeto.effects.AimedShot lead = context.charSelect.obtain(context, stage).spawn(startParams);
            lead.setPosition(owner.center);
            lead.setAngle(x);
            lead.addAction(owner.factories.bulletFactory.changeSpeed(lead, shotSpeed, shotDelay, AngleCache.ANGLE_90, 80, Interpolation.a));
            accept(lead);
            Bullet2 spush = lead;
            // seven followers, each one trailing the previous bullet
            for (int j = 0; j < 7; j++) {
                // The fraction runs 1/7, 2/7 and so on up to 7/7, so the last follower gets the
                // interpolation's value at 1 between startParams.size and 5.
                endParams.size = Interpolation.e.apply(startParams.size, 5f, (j+1)/7f);
                com.symeto.effects.AimedShot chip = context.charSelect.obtain(context, stage).spawn(endParams);
                chip.style = GameConstants.LINK_STYLE;
                chip.setPosition(lead.worldPosition);
                // spush holds the previous bullet, so each follower follows the one ahead of it,
                // and the setChild calls build a chain starting from lead.
                chip.addAction(owner.factories.bulletFactory.follow(chip, spush, 0.4f));
                chip.useRelativePosition();
                lead.addFollower(chip);
                spush.setChild(chip);
                accept(chip);
                spush = chip;
            }

            // With count 3, the chains point at x, x+120 and x+240.
            x += 360f / (float) (count);
        }

        // After the loop, colors still holds the last chain's scheme, so the flash uses that
        // color.
        accept(context.titleMenu.flashes.atOwner.spawn(context, stage, owner, colors.color, context.loader.resources.presets.spawnPreset));
    }

}
