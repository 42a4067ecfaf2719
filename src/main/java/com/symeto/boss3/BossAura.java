package com.symeto.boss3;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * Copy of the boss's sprite that follows it at a side offset and fades with it.
 */
public final class BossAura extends Bullet {
    private PlayerShip boss;

    public BossAura(GameScreen screen, GameStage stage, CharacterDef character, PlayerShip boss) {
        super(screen, stage);
        this.boss = boss;
        // A random animation offset keeps two auras from animating in lockstep.
        animOffset = screen.random.nextInt(0, 100);
        highlighted = true;
        setSprite(character.sprites);
        advance(3);
        baseSize = 20;
        renderLayer = GameConstants.LAYER_CHARACTER;
        setupTrail(20, parentStage.delay, Easing.DEFAULT, 3);
    }

    @Override
    public final void updateTargetLine() {
        // Mirror the boss at a quarter of its opacity
        setAlpha(boss.getAlpha() * 0.25f);
        // The shadow gets the same quarter of the boss shadow's opacity, so both fade together.
        getShadow().setAlpha(boss.getShadow().getAlpha() * 0.25f);
        // Copied on every update, so the aura keeps facing the same way as the boss.
        flipped = boss.flipped;
        super.updateTargetLine();
    }

    /** Takes the aura out of hit tests. */
    public final void makeIntangible() {
        collidable = false;
    }

    /** Attaches the aura to the boss it follows, so setOffset places it relative to the boss. */
    public final void follow(com.symeto.SymeTo.bullet.Bullet2 target) {
        attachTo(target);
    }

    /** Queues a wait until condition holds, so the actions queued after it run only then. */
    public final void setCondition(com.symeto.SymeTo.Utils.conditions.Condition condition) {
        addAction(bulletFactories.motion.when(null, condition));
    }
}
