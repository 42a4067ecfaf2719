/*
 * Sets up and runs the ring spell card stage. addCreator registers the spell sound and texture
 * with the stage assets, and onPrepare loads them and sets the fields that RingBulletEnemy reads
 * in its constructor. onStart clears the field and scripts the encounter, so onPrepare has to run
 * first.
 */
package com.symeto.spellcard6;

import com.symeto.SymeTo.Utils.MusicVolume;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.bullet2.StyledBullet;
import com.symeto.spellcard.ring.RingBulletEnemy;

public final class RingSpellCard extends GameStage{
    private MusicVolume startEffect;
    private MusicVolume loopEffect;

    private final NamedAlpha spellSound = GameConstants.SPELL_SOUND;
    private final NamedAlpha spellTexture = GameConstants.SPELL_TEXTURE;

    @Override
    public final void addCreator(GameAssets assets){
        assets.stageData.add(spellTexture);
        assets.stageData.add(spellSound);
    }

    @Override
    public final void onPrepare(){
        frameDelta = 1;
        setMusic(game.content.music.ring);
        setBackgroundColor(Colors.BlueGrays.slateLight);
        startEffect = load(spellSound);
        loopEffect = load(spellTexture);
        int colorKind = StyledBullet.ColorKind.BLUE;

        unusedCounter = 3;

        // ready, delay and previousSpell are read by the RingBulletEnemy constructor, so they must
        // be set before onStart builds it.
        ready = true;
        delay = .4F;
        previousSpell = game.content.spellNames.previous;
        setTitle(game.content.spellNames.title,35);
    }

    @Override
    public final void onStart(){
        clearBullets();
        clearEnemies();
        clearItems();
        // The script plays startEffect, spawns the enemy with loopEffect, then waits until the
        // field is clear.
        beginScript();
        script.queue.play(this,startEffect);
        script.queue.spawn(this,new RingBulletEnemy(game,this),loopEffect);
        script.queue.waitForClear(this);
        endScript();
    }
}
