package com.symeto.pattern.shot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.actions.MoveActionFactory;
import com.symeto.SymeTo.bullet.entity.BasicEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

public final class BurstShot extends BasicEntity {
    
    public static final class Params {
        public Vector2 from;
        public Vector2 to;
        public float distance;
        public int frames;
        public float startSpeed;
        public float endSpeed;
        public float angle;
        public Interpolation interp;
        public Color color;
        public int layer;
        public int delay;

        // Settings under the names the stage scripts use; settle() carries those that were set
        // into the fields above before the shot starts.
        /** The shot's width; kept for the scripts that set it. */
        public float size;
        /** How far the shot travels from origin, like distance. */
        public float range;
        /** Start point, like from. */
        public Vector2 origin;
        /** Direction of travel; to lies range along it from origin. */
        public Vector2 direction;
        /** Rotation the shot turns to, like angle. */
        public float spread;
        /** Constant travel speed, like startSpeed and endSpeed. */
        public float speed;
        /** Frames of travel, like frames. */
        public int duration;
        /** Easing of the travel, like interp. */
        public Interpolation easing;

        final void settle() {
            if (this.range > 0f) this.distance = this.range;
            if (this.origin != null) this.from = this.origin;
            if (this.direction != null && this.from != null) {
                this.to = new Vector2(this.direction).e().b(this.distance).c(this.from);
            }
            if (this.spread != 0f) this.angle = this.spread;
            if (this.speed > 0f) this.startSpeed = this.endSpeed = this.speed;
            if (this.duration > 0) this.frames = this.duration;
            if (this.easing != null) this.interp = this.easing;
        }
    }
   
    private ReflectionCalculator calculator;
    
    public BurstShot(GameScreen s, GameStage g) {
        super(s, g);
        calculator = s.gameSession;
    }

    /** Starts the shot with the stage scripts' settings, as activateIfMatch. */
    public final BurstShot configure(Params params) {
        params.settle();
        return activateIfMatch(params);
    }

    public final BurstShot activateIfMatch(Params p) {
        
        final Params params = p;

        // The angle from distanceBetween sets the starting rotation. params.angle is a separate
        // target for the rotate action below.
        float angle = calculator.distanceBetween(params.from, params.to);
        setRotationFromDegrees(angle);
        setPosition(params.from);
        sendTargeted(1);
        setOffset(0f, 0f);
        deathFrame = 10;
        setOrigin(presets.pivots.laserOrigin);
        setColor(params.color);
        setAnchor(presets.pivots.laserAnchor);
        advance(3f);
        layer = params.layer;
        // The cull area is sized from the travel distance, with 15 as the other extent.
        setCullArea(params.distance, 15);

        MoveActionFactory moveFactory = actions.moves;
        // The action comes from a pool. Resetting elapsed and calling the four reset helpers
        // clears anything left from an earlier use.
        MoveActionFactory.AccelerateMoveAction move = moveFactory.acceleratePool.obtain();
        move.target = this;
        move.frames = params.frames;
        move.interpolation = params.interp;
        move.startSpeed = params.startSpeed;
        move.endSpeed = params.endSpeed;
        move.distance = params.distance;
        move.elapsed = 0;
        MoveActionFactory.AccelerateMoveAction.resetStart(move);
        MoveActionFactory.AccelerateMoveAction.resetDirection(move);
        MoveActionFactory.AccelerateMoveAction.resetSpeed(move);
        MoveActionFactory.AccelerateMoveAction.resetFinished(move);
        // These actions are added outside any sequence and no end action is queued. The move and
        // the rotation run together.
        addAction(move);
        // Rotates to params.angle over a single frame.
        addAction(actions.moves.newRotateTo(this, params.angle, 1, params.interp));

        return this;
    }
}
