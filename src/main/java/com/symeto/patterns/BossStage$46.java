/*
 * For each actor update, copies the actor's tint into the shared config and spawns a BurstShot
 * activated from template at the actor's position.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

final class BossStage$46 extends UpdateTask
{
    private BossStage owner;
    private BurstShot.Params config;
    private GameScreen context;
    private GameStage layer;
    private BurstShot.Params template;
    
    BossStage$46(BossStage parent, BurstShot.Params shared, GameScreen playing, GameStage overlay, BurstShot.Params source)
    {
    	super();
        owner = parent;
        config = shared;
        context = playing;
        layer = overlay;
        template = source;
    }
    
    @Override
    public final void update(TransformActor actor)
    {
    	// This is overwritten on every update, so the shared config holds the tint of the most
    	// recently processed actor.
    	config.color = actor.getTintColor();
        BurstShot shot = 
            new BurstShot(context, layer).activateIfMatch(template);
        shot.setPosition(actor.position);
        // Adds 90° to the actor's rotation, so the shot is set perpendicular to it.
        shot.setRotationFromDegrees(actor.rotation.getDegrees() + 90);
        accept((Bullet2) shot);
    }
}
