/*
 * Builds a scripted stage in onStart. It first creates and scripts the objects: a spinning lane,
 * an enemy with two movement phases, a ring of orbiting bullets with laser-firing watchers, a
 * repeatedly spawned group of homing shots, the player's effects and two dialog sets. It then
 * records the main timeline between beginMainSequence and endMainSequence, which orders speed
 * changes, dialogs, group spawning, a wait on the player's position, reset, transition and effect
 * swap. Last, it spawns the ring, enemy and lane and waits for the enemy before finishing.
 * Callbacks keep references to this stage so they can queue actions on it later.
 */
package com.symeto.stage3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.Utils.EffectQueue;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.dialog.DialogLines;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.entity.LaserBullet;
import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.group.BulletGroup;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.spawn.TypedPooledItem;
import com.symeto.SymeTo.events.ChangeListener;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.timeline.actions.factory.BulletActions;
import com.symeto.SymeTo.bullet.factory.CommandFactory;
import com.symeto.SymeTo.types.BulletKind;
import com.symeto.SymeTo.types.Direction;
import com.symeto.GameConstants;

/**
 * Only onStart has a body; addCreator and onPrepare are left empty.
 */
public final class ScriptedStage extends GameStage {

  @Override
  public void addCreator(GameAssets assets) {}

  @Override
  public void onPrepare() {}

  @Override
  public void onStart() {
    advanceCharacter();
    initCharacterCallbacks();

    // The enemy is attached to this lane below, and the lane is spawned in the main sequence right
    // after the enemy.
    final Bullet2 lane = new Bullet2(game, this);
    lane.setPosition(0, 0f);
    lane.setRotation(0f);
    lane.addAction(baseContent.bulletFactory.spin(lane, 3, 0));
    lane.addAction(baseContent.bulletFactory.launch(lane, 3, AngleCache.origin));

    final PatternEnemy enemy = new PatternEnemy(game, this) {};
    // self lets the anonymous callback and the waitUntil predicate below reach this stage's
    // fields.
    final ScriptedStage self = this;

    // On the enemy's event, the callback queues one nested sequence on the stage: halt the enemy,
    // change its speed to 5000 over 100 frames, wait those 100 frames, then despawn it.
    enemy.addCallback(new EnemyBase.Callback() {
      @Override
      public void onEvent(EnemyBase enemyBase) {
        self.beginNestedSequence();
        self.addAction(self.content.bulletFactory.halt(enemy));
        self.addAction(self.content.bulletFactory.speedTo(enemy, 5000f, 100, Interpolation.f));
        self.waitFrames(100);
        self.addAction(self.content.eventSpawner.despawn(enemy));
        self.endNestedSequence();
      }
    });
    enemy.setTint(Colors.white, Interpolation.f);
    enemy.active = true;
    enemy.setSprite(game.loader.enemySprites.basic.sprite);
    enemy.setScale(3f);
    enemy.setPosition(200, 200);
    enemy.layer = GameConstants.LAYER_ENEMY;
    enemy.attachTo(lane);
    enemy.setRotation(50f);

    // Move
    enemy.beginPhase(300, 10000);
    enemy.beginLoop();
    enemy.waitFrames(300);
    // After a 300-frame wait, the enemy goes to (-200, -200) over 20 frames.
    enemy.addAction(content.bulletFactory.moveTo(enemy, new Vector2(-200, -200), 20, Interpolation.e));
    enemy.endLoop();
    enemy.beginLoop();
    // Each pass moves 100 left, then 100 right, with 45-frame waits, so the net offset per pass is
    // zero and the sway stays centred.
    enemy.addAction(content.bulletFactory.moveBy(enemy, new Vector2(-100, 0), 30, Interpolation.d));
    enemy.waitFrames(45);
    enemy.addAction(content.bulletFactory.moveBy(enemy, new Vector2(100, 0), 30, Interpolation.d));
    enemy.waitFrames(45);
    enemy.endLoop();
    enemy.endPhase();
    enemy.beginPhase(300, 10000);
    enemy.beginLoop();
    // The second phase sways twice as far, 200 each way, with shorter 30-frame waits; the net
    // offset is again zero.
    enemy.addAction(content.bulletFactory.moveBy(enemy, new Vector2(-200, 0), 30, Interpolation.d));
    enemy.waitFrames(30);
    enemy.addAction(content.bulletFactory.moveBy(enemy, new Vector2(200, 0), 30, Interpolation.d));
    enemy.waitFrames(30);
    enemy.endLoop();
    enemy.endPhase();

    // The circle's radius of 50 equals the length of startPos below, so the ring bullets start on
    // the enemy's pattern circle.
    Circle circle = this.game.gameStateLoader.clock.createCircle(enemy);
    circle.radius = 50;
    enemy.pattern = circle;

    // Ring of 15 orbiting bullets around the enemy, each carrying a laser emitter
    Vector2 startPos = new Vector2(50, 0);
    // bullets collects two entries per pass, the ring bullet and its watcher, so 30 in all;
    // spawnAll releases them together near the end of the main sequence.
    a_2<Bullet2> bullets = new a_2<>();
    for (int i = 0; i < 15; i++) {
      final Bullet2 bullet = new Bullet2(game, this);
      bullet.placeAt(startPos);
      bullet.attachTo(enemy);
      bullet.setRotation(startPos.f() - 90);
      // The rotation is set from startPos first and then locked; the loop that follows spins the
      // bullet with -2 and 360 and waits 720 frames per pass.
      bullet.lockRotation();
      bullet.beginLoop();
      bullet.addAction(content.bulletFactory.spin(bullet, -2, 360));
      bullet.waitFrames(720);
      bullet.endLoop();
      bullets.a(bullet);

      final ScriptedStage stage = this;
      TypedPooledItem type = new TypedPooledItem() {
        // Every laser this type creates is given this same Vector2 as its move offset, because
        // move.offset holds the reference rather than a copy.
        private Vector2 pos = new Vector2(0, 100);

        @Override
        public Bullet2 create() {
          final LaserBullet bullet = new LaserBullet(stage.game, stage, BulletKind.BEAM);
          bullet.setSize(30, 30);
          bullet.layer = GameConstants.LAYER_BULLET;
          bullet.setSprite(stage.game.loader.bulletSprites.bullet);
          bullet.setGlow(stage.game.loader.bulletSprites.glow);
          bullet.setColor(Color.G);
          bullet.setOutline(Color.G, 40);
          bullet.setScale(3f);
          bullet.setHoming();
          bullet.sendTargeted(1);
          bullet.beginSequence();
          BulletActions factory = stage.content.bulletFactory;
          Vector2 offset = this.pos;
          Interpolation.l interpolation = Interpolation.f;
          // The MoveAction comes from the factory's pool and is filled field by field, including
          // 15 extra frames, instead of through a single factory call.
          BulletActions.MoveAction move = factory.moveActionPool.obtain();
          move.target = bullet;
          move.offset = offset;
          move.duration = 20;
          move.interpolation = interpolation;
          move.extraFrames = 15;
          move.game = factory.game;
          bullet.addAction(move);

          // After the move, the laser waits 15 frames, locks on, waits 5 more, then rotates to 90
          // degrees counterclockwise over 60 frames.
          bullet.waitFrames(15);
          bullet.addAction(stage.content.bulletFactory.lockOn(bullet));
          bullet.waitFrames(5);
          bullet.addAction(stage.content.bulletFactory.rotate(bullet, AngleCache.of(90), Direction.COUNTERCLOCKWISE, 60, Interpolation.e));

          bullet.endSequence();
          return bullet;
        }
      };

      // The watcher sits 100 units from its ring bullet. Its first loop emits one laser every 20
      // frames.
      final Bullet2 watcher = new Bullet2(game, this);
      watcher.setPosition(0, 100);
      watcher.attachTo(bullet);
      watcher.beginLoop();
      watcher.waitFrames(20);
      // worldX and worldY are read on each emission, so every laser starts where the watcher
      // stands then.
      watcher.addAction(content.eventSpawner.emit(() -> {
        Bullet2 laser = type.create();
        laser.setPosition(watcher.worldX, watcher.worldY);
        return laser;
      }));
      watcher.endLoop();

      // This second loop runs alongside the emitting one; every 300 frames (100 + 200) it halts
      // the watcher and then aims it at its ring bullet.
      watcher.beginLoop();
      watcher.waitFrames(100);
      watcher.addAction(content.bulletFactory.halt(watcher));
      watcher.waitFrames(200);
      watcher.addAction(content.bulletFactory.aimAt(watcher, bullet));
      watcher.endLoop();
      bullets.a(watcher);

      // Moving startPos here, after the bullet and watcher are built, sets the start point for the
      // next pass.
      startPos.f(24f);
      // The watcher's life is tied to its ring bullet: any change callback from the bullet queues
      // a despawn on the watcher.
      bullet.addChangeListener(new ChangeListener() {
        @Override
        public void onChange(BulletGroup bulletGroup) {
          watcher.addAction(stage.baseContent.eventSpawner.despawn(watcher));
        }
      });
    }

    // Each spawn builds a fresh mover and emitter and adds both to the stage; the waiter below
    // triggers this every 800 frames.
    PooledItem group = new PooledItem() {
      @Override
      public void spawn() {
        // The mover spins with -5 and despawns 600 frames after its sequence starts; shots spawned
        // by this group aim at it.
        final Bullet2 mover = new Bullet2(ScriptedStage.this.game, ScriptedStage.this);
        mover.setPosition(300, 70);
        mover.addAction(ScriptedStage.this.baseContent.bulletFactory.spin(mover, -5, 0));
        mover.beginSequence();
        mover.waitFrames(600);
        mover.addAction(ScriptedStage.this.content.eventSpawner.despawn(mover));
        mover.endSequence();

        TypedPooledItem spawner = new TypedPooledItem() {
          // target is shared by every shot this spawner creates, so they all shift toward the same
          // point.
          private Vector2 target = new Vector2(300, 0);
          private int count = 0;

          @Override
          public Bullet2 create() {
            final ParticleEntity shot = new ParticleEntity(ScriptedStage.this.game, ScriptedStage.this);
            shot.setRadius(20);
            shot.setSprite(ScriptedStage.this.game.loader.bulletSprites.bullet);
            shot.setGlow(ScriptedStage.this.game.loader.bulletSprites.glow);
            shot.setColor(Color.t);
            shot.setOutline(Color.t, 40);
            shot.setScale(3f);
            shot.layer = GameConstants.LAYER_BULLET;
            // When the shot's group changes, the shot grows with 50 and 15, then bursts.
            shot.addChangeListener(new ChangeListener() {
              @Override
              public void onChange(BulletGroup bulletGroup) {
                shot.grow(50, 15);
                shot.addAction(ScriptedStage.this.baseContent.bulletFactory.burst(shot));
              }
            });
            shot.setHoming();
            shot.sendTargeted(5);
            shot.beginSequence();
            // Scripted order for the shot: shift toward target over 60 frames, wait 60, aim at the
            // mover, wait 60, then a pooled rotate to 180 over 60 frames.
            shot.addAction(ScriptedStage.this.content.bulletFactory.shift(shot, target, 60, Interpolation.e));
            shot.waitFrames(60);
            shot.addAction(ScriptedStage.this.content.bulletFactory.aimAt(shot, mover));
            shot.waitFrames(60);
            BulletActions factory = ScriptedStage.this.content.bulletFactory;
            Rotation angle = AngleCache.of(180);
            int direction = Direction.CLOCKWISE;
            Interpolation.k interpolation = Interpolation.e;
            BulletActions.RotateAction rotate = factory.rotateActionPool.obtain();
            rotate.target = shot;
            rotate.angle = angle;
            rotate.direction = 1;
            rotate.duration = 60;
            rotate.interpolation = interpolation;
            rotate.game = factory.game;
            shot.addAction(rotate);
            shot.endSequence();
            // Once the sequence is queued, the shot weaves by turning 60 degrees one way and then
            // the other, 30 frames apart, for as long as the loop runs.
            shot.beginLoop();
            shot.addAction(ScriptedStage.this.content.bulletFactory.turn(shot, AngleCache.of(60), Direction.CLOCKWISE, Interpolation.e));
            shot.waitFrames(30);
            shot.addAction(ScriptedStage.this.content.bulletFactory.turn(shot, AngleCache.of(60), Direction.COUNTERCLOCKWISE, Interpolation.e));
            shot.waitFrames(30);
            shot.endLoop();
            count++;
            return shot;
          }
        };

        Bullet2 emitter = new Bullet2(ScriptedStage.this.game, ScriptedStage.this);
        emitter.setPosition(0, 200);
        emitter.beginLoop();
        // emitter.x and emitter.y are evaluated once, when this action is built; the watcher's
        // lambda above instead reads worldX and worldY at each emission.
        emitter.addAction(ScriptedStage.this.content.eventSpawner.emit(spawner, emitter.x, emitter.y));
        emitter.waitFrames(4);
        emitter.repeat(18);
        // A separate sequence despawns the emitter after 100 frames, whatever stage its emit loop
        // has reached.
        emitter.beginSequence();
        emitter.waitFrames(100);
        emitter.addAction(ScriptedStage.this.content.eventSpawner.despawn(emitter));
        emitter.endSequence();
        add(mover);
        add(emitter);
      }
    };

    // The waiter exists only to spawn the group every 800 frames; the main sequence spawns it and
    // later despawns it.
    Bullet2 waiter = new Bullet2(game, this);
    waiter.beginLoop();
    waiter.addAction(content.eventSpawner.spawnGroup(group));
    waiter.waitFrames(800);
    waiter.endLoop();

    frameDelta = 1f;

    setEffect(game.loader.effects.stage);
    setBackgroundColor(new Color(0.5f, 0.5f, 0.8f, 1f));

    // Player setup: homing on, a body effect attached with 65 and true, shaders, body sprite, then
    // a move in from PositionOffsets.START over 200 frames.
    activeCharacter.homing = true;
    Bullet player = activeCharacter;
    o texture = game.loader.effectSprites.primary;
    Bullet.BodyEffectAbilityFactory effectFactory = new Bullet.BodyEffectAbilityFactory(player, texture);
    player.bodyEffect.add(player.effectSpawner.factory.attach(player, effectFactory, 65, true));
    activeCharacter.attachShaders();
    activeCharacter.setBodySprite(spawnManager.bodySprite);
    activeCharacter.addAction(baseContent.bulletFactory.moveIn(activeCharacter,
        PositionOffsets.START, 200, Interpolation.d));

    // Two dialog sets with the same default portrait; the main sequence shows them one after the
    // other.
    DialogLines lines = new DialogLines();
    lines.defaultPortrait = game.loader.dialogs.portrait;
    lines.add("Lana", "Hello World!", game.loader.effectSprites.primary);
    lines.add("Lana", "Sou o ultimo texto que {SHAKE}treme!", game.loader.effectSprites.primary);
    DialogLines linesa = new DialogLines();
    linesa.defaultPortrait = game.loader.dialogs.portrait;
    linesa.add("Lana", "Abrindo denovo, iei =D!", game.loader.effectSprites.primary);
    linesa.add("Penis", "Sou um texto bem {SLOWER}longo{RESET} eita porra nois kkkk " +
        "grandao , louco sera que funciona isso kkk que tem outra imagem! nois kkkkkkk " +
        "kkkkkkkk kkkkkkkkk", game.loader.effectSprites.primary);

    beginMainSequence();

    // The 200-frame wait matches the speed change's duration, so the first dialog opens once the
    // change has run its course.
    addAction(this.content.commands.changeSpeed(this, 10f, 200, Interpolation.e));
    waitFrames(200);
    addAction(this.content.commands.showDialog(this, dialogBox, lines));
    // One frame is waited after each dialog action before the next step is queued.
    waitFrames(1);
    addAction(this.content.commands.showDialog(this, dialogBox, linesa));
    waitFrames(1);
    addAction(this.content.commands.resume(this));
    waitFrames(100);
    addAction(this.content.eventSpawner.spawn(waiter));
    waitFrames(400);
    // The timeline holds here until the predicate, read through self, finds the player's position
    // value above 200.
    waitUntil(new TimelineEvent.Predicate() {
      @Override
      public boolean test() {
        return self.activeCharacter.position.b > 200;
      }
    });
    addAction(this.content.eventSpawner.despawn(waiter));
    addAction(this.content.commands.changeSpeed(this, 50f, 150, Interpolation.e));
    waitFrames(20);
    CommandFactory commands = this.content.commands;
    // The reset, and later the transition and swap actions, are taken from the command pools and
    // filled by hand, each set with this stage and the command factory's game.
    CommandFactory.ResetAction reset = commands.resetPool.obtain();
    reset.stage = this;
    reset.game = commands.game;
    addAction(reset);
    waitFrames(60);
    addAction(this.content.bulletFactory.moveOut(activeCharacter,
        PositionOffsets.END, 200, Interpolation.d));
    waitFrames(20);
    addAction(this.content.spells.disable(activeCharacter));
    waitFrames(60);
    CommandFactory transitionCommands = this.content.commands;
    EffectQueue transitionEffect = this.game.loader.effects.stage;
    Interpolation.k transitionInterpolation = Interpolation.e;
    // The transition lasts 150 frames, and the 300-frame wait after it leaves extra time before
    // the speed drops to 5.
    CommandFactory.TransitionAction transition = transitionCommands.transitionPool.obtain();
    transition.stage = this;
    transition.effect = transitionEffect;
    transition.duration = 150;
    transition.interpolation = transitionInterpolation;
    transition.game = transitionCommands.game;
    addAction(transition);
    waitFrames(300);
    addAction(this.content.commands.changeSpeed(this, 5f, 150, Interpolation.e));
    waitFrames(100);
    addAction(this.content.spells.enable(activeCharacter));
    addAction(this.content.commands.resume(this));
    waitFrames(50);
    CommandFactory swapCommands = this.content.commands;
    EffectQueue swapEffect = this.game.loader.effects.stage;
    CommandFactory.SwapEffectAction swap = swapCommands.swapPool.obtain();
    swap.stage = this;
    swap.effect = swapEffect;
    swap.game = swapCommands.game;
    addAction(swap);
    // The wait is bounds.height divided by 5, rounded up to whole frames: a height of 600 gives
    // 120 frames, and a height of 601 gives 120.2, which becomes 121.
    waitFrames((int) Math.ceil(bounds.height / 5f));
    // Speed is brought to 0 over 100 frames, and the wait lets that finish before anything is
    // spawned.
    addAction(this.content.commands.changeSpeed(this, 0, 100, Interpolation.e));
    waitFrames(100);
    // The ring, enemy and lane are spawned together. waitFor then holds the timeline on the enemy,
    // and finish runs only after that.
    addAction(this.content.eventSpawner.spawnAll(bullets));
    addAction(this.content.eventSpawner.spawn(enemy));
    addAction(this.content.eventSpawner.spawn(lane));
    waitFor(enemy);
    addAction(this.content.commands.finish(this));

    endMainSequence();
  }
}
