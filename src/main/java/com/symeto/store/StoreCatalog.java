package com.symeto.store;

import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.attack.AttackStatusSet;
import com.symeto.SymeTo.attack.schedule.DefaultSchedule;
import com.symeto.SymeTo.direction.StatType;
import com.symeto.GameScreen;
import com.symeto.boss.MultiPhaseBoss;
import com.symeto.spell.pattern.MultiWaveSpell;

/**
 * Holds one CharacterDef per playable character, 26 in all, each in its own public field. The
 * class is final and has no lookup by id, so adding a character means adding a field, a builder
 * block, an animation-set line, a build line, and possibly an unregisterStage line and a
 * refreshSprites line.
 */
public final class StoreCatalog {

  /**
   * The fields are public and not final. They are null until the constructor's build pass reaches
   * them, and any outside code can reassign them. updateAll dereferences every one of them.
   */
  public CharacterDef bombThrower;
  public CharacterDef turretCreator;
  public CharacterDef dummyCreator;
  public CharacterDef fullLaserShooter;
  public CharacterDef doggieMaker;
  public CharacterDef soulTransformer;
  public CharacterDef usako;
  public CharacterDef fairyChan;
  public CharacterDef teleporter;
  public CharacterDef timeStopper;
  public CharacterDef miko;
  public CharacterDef ninja;
  public CharacterDef poisonDamager;
  public CharacterDef sniperShooter;
  public CharacterDef lineShooter;
  public CharacterDef redDevil;
  public CharacterDef hero;
  public CharacterDef purpleHero;
  public CharacterDef sister;
  public CharacterDef blackUsako;
  public CharacterDef flyer;
  public CharacterDef lanceHero;
  public CharacterDef timeFreezer;
  public CharacterDef swordDancer;
  public CharacterDef redMaid;
  public CharacterDef thunderElf;

  /**
   * The roles GameScreen registers unlock conditions for. Each one is also one of the character
   * fields above: three starting characters and the rewards for stage clears on EASY 1, 3 and 5,
   * NORMAL 5 and 8 and HARD 5 and 8. usako is a starting character because the title demo always
   * plays it; the rest follow ATTACK, then SPECIAL_MP, from lowest to highest.
   */
  public CharacterDef initialItem;
  public CharacterDef secondInitialItem;
  public CharacterDef thirdInitialItem;
  public CharacterDef easyStage1Unlock;
  public CharacterDef easyStage3Unlock;
  public CharacterDef easyStage5Unlock;
  public CharacterDef normalStage5Unlock;
  public CharacterDef normalStage8Unlock;
  public CharacterDef hardStage5Unlock;
  public CharacterDef hardStage8Unlock;

  /**
   * Builds every character eagerly from the screen's loaded sprites and strings. The order is
   * fixed: configure each builder, then attach animation sets, then build all of them, then pass
   * them to the screen. A null screen, loader, images or characters object throws a
   * NullPointerException on the first sprite read.
   */
  public StoreCatalog(GameScreen screen) {

    // Bomb Thrower
    final CharacterDef.Builder bombThrowerBldr = new CharacterDef.Builder();
    // Reads the sprite set straight from the loader. The images must already be loaded when the
    // roster is constructed, because nothing here waits for or retries loading.
    bombThrowerBldr.spriteSet = screen.loader.images.characters.bombThrower;
    // Text comes from three keys per character: "-name" fills title, "-special" fills subtitle,
    // and "-charge" fills description. Renaming a key in the string resources breaks the matching
    // field here.
    bombThrowerBldr.title = screen.loader.resources.strings.get("character-bomb-thrower-name");
    bombThrowerBldr.subtitle = screen.loader.resources.strings.get("character-bomb-thrower-special");
    bombThrowerBldr.description = screen.loader.resources.strings.get("character-bomb-thrower-charge");
    // Only ATTACK and SPECIAL_MP differ between characters. VELOCITY 30, CRITICAL 10, MAGNETIC 150
    // and MP_RECOVERY 300 are the same in all 26 blocks, so changing a shared value means editing
    // every block.
    bombThrowerBldr.setStat(StatType.ATTACK, 360);
    bombThrowerBldr.setStat(StatType.VELOCITY, 30);
    bombThrowerBldr.setStat(StatType.CRITICAL, 10);
    bombThrowerBldr.setStat(StatType.MAGNETIC, 150);
    bombThrowerBldr.setStat(StatType.SPECIAL_MP, 60);
    bombThrowerBldr.setStat(StatType.MP_RECOVERY, 300);
    // Each builder gets a fresh DefaultSchedule, so no two characters share a schedule object.
    // This instance is also separate from the one handed to its AttackStatusSet further down.
    bombThrowerBldr.schedule = new DefaultSchedule();
    // The id string is spelled the same as the field that will hold the built definition.
    bombThrowerBldr.id = "bombThrower";
    // Every character starts at level 0. No block sets any other level.
    bombThrowerBldr.setLevel(0);
    // The factory forwards its four arguments unchanged and creates a new battle object on every
    // call. The bomb thrower is bossattack's ship, whose special throws a bomb with a lifetime.
    bombThrowerBldr.battleFactory = (s, os, d, lp) -> new com.symeto.bossattack.BossSpells(s, os, d, lp);

    // Turret Creator
    final CharacterDef.Builder turretCreatorBldr = new CharacterDef.Builder();
    turretCreatorBldr.spriteSet = screen.loader.images.characters.turretCreator;
    turretCreatorBldr.title = screen.loader.resources.strings.get("character-turret-creator-name");
    turretCreatorBldr.subtitle = screen.loader.resources.strings.get("character-turret-creator-special");
    turretCreatorBldr.description = screen.loader.resources.strings.get("character-turret-creator-charge");
    turretCreatorBldr.setStat(StatType.ATTACK, 270);
    turretCreatorBldr.setStat(StatType.VELOCITY, 30);
    turretCreatorBldr.setStat(StatType.CRITICAL, 10);
    turretCreatorBldr.setStat(StatType.MAGNETIC, 150);
    turretCreatorBldr.setStat(StatType.SPECIAL_MP, 50);
    turretCreatorBldr.setStat(StatType.MP_RECOVERY, 300);
    turretCreatorBldr.schedule = new DefaultSchedule();
    turretCreatorBldr.id = "turretCreator";
    turretCreatorBldr.setLevel(0);
    // boss2's spell card: its special summons seven turrets that orbit the ship.
    turretCreatorBldr.battleFactory = (s, os, d, lp) -> new com.symeto.boss2.SpellCardBoss(s, os, d, lp);

    // Dummy Creator
    final CharacterDef.Builder dummyCreatorBldr = new CharacterDef.Builder();
    dummyCreatorBldr.spriteSet = screen.loader.images.characters.dummyCreator;
    dummyCreatorBldr.title = screen.loader.resources.strings.get("character-dummy-creator-name");
    dummyCreatorBldr.subtitle = screen.loader.resources.strings.get("character-dummy-creator-special");
    dummyCreatorBldr.description = screen.loader.resources.strings.get("character-dummy-creator-charge");
    dummyCreatorBldr.setStat(StatType.ATTACK, 230);
    dummyCreatorBldr.setStat(StatType.VELOCITY, 30);
    dummyCreatorBldr.setStat(StatType.CRITICAL, 10);
    dummyCreatorBldr.setStat(StatType.MAGNETIC, 150);
    dummyCreatorBldr.setStat(StatType.SPECIAL_MP, 50);
    dummyCreatorBldr.setStat(StatType.MP_RECOVERY, 300);
    dummyCreatorBldr.schedule = new DefaultSchedule();
    dummyCreatorBldr.id = "dummyCreator";
    dummyCreatorBldr.setLevel(0);
    // boss3's card: its special conjures a stand-in while the ship fades and waits.
    dummyCreatorBldr.battleFactory = (s, os, d, lp) -> new com.symeto.boss3.BossSpellCard(s, os, d, lp);

    // Full Laser Shooter
    final CharacterDef.Builder fullLaserShooterBldr = new CharacterDef.Builder();
    fullLaserShooterBldr.spriteSet = screen.loader.images.characters.fullLaserShooter;
    fullLaserShooterBldr.title = screen.loader.resources.strings.get("character-full-laser-shooter-name");
    fullLaserShooterBldr.subtitle = screen.loader.resources.strings.get("character-full-laser-shooter-special");
    fullLaserShooterBldr.description = screen.loader.resources.strings.get("character-full-laser-shooter-charge");
    fullLaserShooterBldr.setStat(StatType.ATTACK, 350);
    fullLaserShooterBldr.setStat(StatType.VELOCITY, 30);
    fullLaserShooterBldr.setStat(StatType.CRITICAL, 10);
    fullLaserShooterBldr.setStat(StatType.MAGNETIC, 150);
    fullLaserShooterBldr.setStat(StatType.SPECIAL_MP, 45);
    fullLaserShooterBldr.setStat(StatType.MP_RECOVERY, 300);
    fullLaserShooterBldr.schedule = new DefaultSchedule();
    fullLaserShooterBldr.id = "fullLaserShooter";
    fullLaserShooterBldr.setLevel(0);
    fullLaserShooterBldr.battleFactory = (s, os, d, lp) -> new com.symeto.stage.pattern.BurstSpellCard(s, os, d, lp);

    // Doggie Maker
    final CharacterDef.Builder doggieMakerBldr = new CharacterDef.Builder();
    doggieMakerBldr.spriteSet = screen.loader.images.characters.doggieMaker;
    doggieMakerBldr.title = screen.loader.resources.strings.get("character-doggie-maker-name");
    doggieMakerBldr.subtitle = screen.loader.resources.strings.get("character-doggie-maker-special");
    doggieMakerBldr.description = screen.loader.resources.strings.get("character-doggie-maker-charge");
    doggieMakerBldr.setStat(StatType.ATTACK, 40);
    doggieMakerBldr.setStat(StatType.VELOCITY, 30);
    doggieMakerBldr.setStat(StatType.CRITICAL, 10);
    doggieMakerBldr.setStat(StatType.MAGNETIC, 150);
    doggieMakerBldr.setStat(StatType.SPECIAL_MP, 40);
    doggieMakerBldr.setStat(StatType.MP_RECOVERY, 300);
    doggieMakerBldr.schedule = new DefaultSchedule();
    doggieMakerBldr.id = "doggieMaker";
    doggieMakerBldr.setLevel(0);
    // This is one of only two factories that use an imported simple name; the other is
    // MultiWaveSpell for usako. doggieMaker is also the one built definition that is never passed
    // to screen.unregisterStage below, although updateAll still refreshes it.
    doggieMakerBldr.battleFactory = (s, os, d, lp) -> new MultiPhaseBoss(s, os, d, lp);

    // Soul Transformer
    final CharacterDef.Builder soulTransformerBldr = new CharacterDef.Builder();
    soulTransformerBldr.spriteSet = screen.loader.images.characters.soulTransformer;
    soulTransformerBldr.title = screen.loader.resources.strings.get("character-soul-transformer-name");
    soulTransformerBldr.subtitle = screen.loader.resources.strings.get("character-soul-transformer-special");
    soulTransformerBldr.description = screen.loader.resources.strings.get("character-soul-transformer-charge");
    soulTransformerBldr.setStat(StatType.ATTACK, 40);
    soulTransformerBldr.setStat(StatType.VELOCITY, 30);
    soulTransformerBldr.setStat(StatType.CRITICAL, 10);
    soulTransformerBldr.setStat(StatType.MAGNETIC, 150);
    soulTransformerBldr.setStat(StatType.SPECIAL_MP, 40);
    soulTransformerBldr.setStat(StatType.MP_RECOVERY, 300);
    soulTransformerBldr.schedule = new DefaultSchedule();
    soulTransformerBldr.id = "soulTransformer";
    soulTransformerBldr.setLevel(0);
    soulTransformerBldr.battleFactory = (s, os, d, lp) -> new com.symeto.characters.soultransformer.SoulTransformer(s, os, d, lp);

    // Usako
    final CharacterDef.Builder usakoBldr = new CharacterDef.Builder();
    usakoBldr.spriteSet = screen.loader.images.characters.usako;
    usakoBldr.title = screen.loader.resources.strings.get("character-usako-name");
    usakoBldr.subtitle = screen.loader.resources.strings.get("character-usako-special");
    usakoBldr.description = screen.loader.resources.strings.get("character-usako-charge");
    usakoBldr.setStat(StatType.ATTACK, 270);
    usakoBldr.setStat(StatType.VELOCITY, 30);
    usakoBldr.setStat(StatType.CRITICAL, 10);
    usakoBldr.setStat(StatType.MAGNETIC, 150);
    usakoBldr.setStat(StatType.SPECIAL_MP, 40);
    usakoBldr.setStat(StatType.MP_RECOVERY, 300);
    usakoBldr.schedule = new DefaultSchedule();
    usakoBldr.id = "usako";
    usakoBldr.setLevel(0);
    // MultiWaveSpell is imported at the top of the file, so it needs no package prefix here.
    usakoBldr.battleFactory = (s, os, d, lp) -> new MultiWaveSpell(s, os, d, lp);

    // Pink Fairy Chan
    final CharacterDef.Builder fairyChanBldr = new CharacterDef.Builder();
    // The field and id say fairyChan, but the string keys use "pink-fairy". Searching for
    // "fairy-chan" will not find these resources.
    fairyChanBldr.spriteSet = screen.loader.images.characters.fairyChan;
    fairyChanBldr.title = screen.loader.resources.strings.get("character-pink-fairy-name");
    fairyChanBldr.subtitle = screen.loader.resources.strings.get("character-pink-fairy-special");
    fairyChanBldr.description = screen.loader.resources.strings.get("character-pink-fairy-charge");
    fairyChanBldr.setStat(StatType.ATTACK, 270);
    fairyChanBldr.setStat(StatType.VELOCITY, 30);
    fairyChanBldr.setStat(StatType.CRITICAL, 10);
    fairyChanBldr.setStat(StatType.MAGNETIC, 150);
    fairyChanBldr.setStat(StatType.SPECIAL_MP, 35);
    fairyChanBldr.setStat(StatType.MP_RECOVERY, 300);
    fairyChanBldr.schedule = new DefaultSchedule();
    fairyChanBldr.id = "fairyChan";
    fairyChanBldr.setLevel(0);
    // The minion ship: it spawns a chain of fairies and fires from each.
    fairyChanBldr.battleFactory = (s, os, d, lp) -> new com.symeto.minion.BossEnemy(s, os, d, lp);

    // Teleporter
    final CharacterDef.Builder teleporterBldr = new CharacterDef.Builder();
    teleporterBldr.spriteSet = screen.loader.images.characters.teleporter;
    teleporterBldr.title = screen.loader.resources.strings.get("character-teleporter-name");
    teleporterBldr.subtitle = screen.loader.resources.strings.get("character-teleporter-special");
    teleporterBldr.description = screen.loader.resources.strings.get("character-teleporter-charge");
    teleporterBldr.setStat(StatType.ATTACK, 40);
    teleporterBldr.setStat(StatType.VELOCITY, 30);
    teleporterBldr.setStat(StatType.CRITICAL, 10);
    teleporterBldr.setStat(StatType.MAGNETIC, 150);
    teleporterBldr.setStat(StatType.SPECIAL_MP, 45);
    teleporterBldr.setStat(StatType.MP_RECOVERY, 300);
    teleporterBldr.schedule = new DefaultSchedule();
    teleporterBldr.id = "teleporter";
    teleporterBldr.setLevel(0);
    // teleporter.SpellBoss and timefreezer.SpellBoss share a simple name. Only the package prefix
    // tells them apart.
    teleporterBldr.battleFactory = (s, os, d, lp) -> new com.symeto.characters.teleporter.SpellBoss(s, os, d, lp);

    // Time Stopper
    final CharacterDef.Builder timeStopperBldr = new CharacterDef.Builder();
    timeStopperBldr.spriteSet = screen.loader.images.characters.timeStopper;
    timeStopperBldr.title = screen.loader.resources.strings.get("character-time-stopper-name");
    timeStopperBldr.subtitle = screen.loader.resources.strings.get("character-time-stopper-special");
    timeStopperBldr.description = screen.loader.resources.strings.get("character-time-stopper-charge");
    timeStopperBldr.setStat(StatType.ATTACK, 270);
    timeStopperBldr.setStat(StatType.VELOCITY, 30);
    timeStopperBldr.setStat(StatType.CRITICAL, 10);
    timeStopperBldr.setStat(StatType.MAGNETIC, 150);
    timeStopperBldr.setStat(StatType.SPECIAL_MP, 35);
    timeStopperBldr.setStat(StatType.MP_RECOVERY, 300);
    timeStopperBldr.schedule = new DefaultSchedule();
    timeStopperBldr.id = "timeStopper";
    timeStopperBldr.setLevel(0);
    // timeStopper and redMaid use the same factory class, BossSpellSequence. Any change to that
    // class affects both characters' battles.
    timeStopperBldr.battleFactory = (s, os, d, lp) -> new com.symeto.boss.pattern.BossSpellSequence(s, os, d, lp);

    // Miko
    final CharacterDef.Builder mikoBldr = new CharacterDef.Builder();
    mikoBldr.spriteSet = screen.loader.images.characters.miko;
    mikoBldr.title = screen.loader.resources.strings.get("character-miko-name");
    mikoBldr.subtitle = screen.loader.resources.strings.get("character-miko-special");
    mikoBldr.description = screen.loader.resources.strings.get("character-miko-charge");
    mikoBldr.setStat(StatType.ATTACK, 270);
    mikoBldr.setStat(StatType.VELOCITY, 30);
    mikoBldr.setStat(StatType.CRITICAL, 10);
    mikoBldr.setStat(StatType.MAGNETIC, 150);
    mikoBldr.setStat(StatType.SPECIAL_MP, 45);
    mikoBldr.setStat(StatType.MP_RECOVERY, 300);
    mikoBldr.schedule = new DefaultSchedule();
    mikoBldr.id = "miko";
    mikoBldr.setLevel(0);
    mikoBldr.battleFactory = (s, os, d, lp) -> new com.symeto.pattern.SpiralBossAttack(s, os, d, lp);

    // Ninja
    final CharacterDef.Builder ninjaBldr = new CharacterDef.Builder();
    ninjaBldr.spriteSet = screen.loader.images.characters.ninja;
    ninjaBldr.title = screen.loader.resources.strings.get("character-ninja-name");
    ninjaBldr.subtitle = screen.loader.resources.strings.get("character-ninja-special");
    ninjaBldr.description = screen.loader.resources.strings.get("character-ninja-charge");
    ninjaBldr.setStat(StatType.ATTACK, 270);
    ninjaBldr.setStat(StatType.VELOCITY, 30);
    ninjaBldr.setStat(StatType.CRITICAL, 10);
    ninjaBldr.setStat(StatType.MAGNETIC, 150);
    ninjaBldr.setStat(StatType.SPECIAL_MP, 50);
    ninjaBldr.setStat(StatType.MP_RECOVERY, 300);
    ninjaBldr.schedule = new DefaultSchedule();
    ninjaBldr.id = "ninja";
    ninjaBldr.setLevel(0);
    // BossSpellCard exists in the ninja, snipershooter and flyer packages. Each factory picks its
    // own by full name.
    ninjaBldr.battleFactory = (s, os, d, lp) -> new com.symeto.spellcard.BossSpellCard(s, os, d, lp);

    // Poison Damager
    final CharacterDef.Builder poisonDamagerBldr = new CharacterDef.Builder();
    poisonDamagerBldr.spriteSet = screen.loader.images.characters.poisonDamager;
    poisonDamagerBldr.title = screen.loader.resources.strings.get("character-poison-damager-name");
    poisonDamagerBldr.subtitle = screen.loader.resources.strings.get("character-poison-damager-special");
    poisonDamagerBldr.description = screen.loader.resources.strings.get("character-poison-damager-charge");
    poisonDamagerBldr.setStat(StatType.ATTACK, 270);
    poisonDamagerBldr.setStat(StatType.VELOCITY, 30);
    poisonDamagerBldr.setStat(StatType.CRITICAL, 10);
    poisonDamagerBldr.setStat(StatType.MAGNETIC, 150);
    poisonDamagerBldr.setStat(StatType.SPECIAL_MP, 60);
    poisonDamagerBldr.setStat(StatType.MP_RECOVERY, 300);
    poisonDamagerBldr.schedule = new DefaultSchedule();
    poisonDamagerBldr.id = "poisonDamager";
    poisonDamagerBldr.setLevel(0);
    poisonDamagerBldr.battleFactory = (s, os, d, lp) -> new com.symeto.characters.poisondamager.PoisonDamager(s, os, d, lp);

    // Sniper Shooter
    final CharacterDef.Builder sniperShooterBldr = new CharacterDef.Builder();
    sniperShooterBldr.spriteSet = screen.loader.images.characters.sniperShooter;
    sniperShooterBldr.title = screen.loader.resources.strings.get("character-sniper-shooter-name");
    sniperShooterBldr.subtitle = screen.loader.resources.strings.get("character-sniper-shooter-special");
    sniperShooterBldr.description = screen.loader.resources.strings.get("character-sniper-shooter-charge");
    sniperShooterBldr.setStat(StatType.ATTACK, 370);
    sniperShooterBldr.setStat(StatType.VELOCITY, 30);
    sniperShooterBldr.setStat(StatType.CRITICAL, 10);
    sniperShooterBldr.setStat(StatType.MAGNETIC, 150);
    sniperShooterBldr.setStat(StatType.SPECIAL_MP, 50);
    sniperShooterBldr.setStat(StatType.MP_RECOVERY, 300);
    sniperShooterBldr.schedule = new DefaultSchedule();
    sniperShooterBldr.id = "sniperShooter";
    sniperShooterBldr.setLevel(0);
    sniperShooterBldr.battleFactory = (s, os, d, lp) -> new com.symeto.barrage.BossSpellCard(s, os, d, lp);

    // Line Shooter
    final CharacterDef.Builder lineShooterBldr = new CharacterDef.Builder();
    lineShooterBldr.spriteSet = screen.loader.images.characters.lineShooter;
    lineShooterBldr.title = screen.loader.resources.strings.get("character-line-shooter-name");
    lineShooterBldr.subtitle = screen.loader.resources.strings.get("character-line-shooter-special");
    lineShooterBldr.description = screen.loader.resources.strings.get("character-line-shooter-charge");
    lineShooterBldr.setStat(StatType.ATTACK, 300);
    lineShooterBldr.setStat(StatType.VELOCITY, 30);
    lineShooterBldr.setStat(StatType.CRITICAL, 10);
    lineShooterBldr.setStat(StatType.MAGNETIC, 150);
    lineShooterBldr.setStat(StatType.SPECIAL_MP, 45);
    lineShooterBldr.setStat(StatType.MP_RECOVERY, 300);
    lineShooterBldr.schedule = new DefaultSchedule();
    lineShooterBldr.id = "lineShooter";
    lineShooterBldr.setLevel(0);
    lineShooterBldr.battleFactory = (s, os, d, lp) -> new com.symeto.boss6.BossEnemy(s, os, d, lp);

    // Red Devil
    final CharacterDef.Builder redDevilBldr = new CharacterDef.Builder();
    redDevilBldr.spriteSet = screen.loader.images.characters.redDevil;
    redDevilBldr.title = screen.loader.resources.strings.get("character-red-devil-name");
    redDevilBldr.subtitle = screen.loader.resources.strings.get("character-red-devil-special");
    redDevilBldr.description = screen.loader.resources.strings.get("character-red-devil-charge");
    redDevilBldr.setStat(StatType.ATTACK, 370);
    redDevilBldr.setStat(StatType.VELOCITY, 30);
    redDevilBldr.setStat(StatType.CRITICAL, 10);
    redDevilBldr.setStat(StatType.MAGNETIC, 150);
    redDevilBldr.setStat(StatType.SPECIAL_MP, 45);
    redDevilBldr.setStat(StatType.MP_RECOVERY, 300);
    redDevilBldr.schedule = new DefaultSchedule();
    redDevilBldr.id = "redDevil";
    redDevilBldr.setLevel(0);
    redDevilBldr.battleFactory = (s, os, d, lp) -> new com.symeto.patterns.ring.BossSpellPattern(s, os, d, lp);

    // Hero
    final CharacterDef.Builder heroBldr = new CharacterDef.Builder();
    heroBldr.spriteSet = screen.loader.images.characters.hero;
    heroBldr.title = screen.loader.resources.strings.get("character-hero-name");
    heroBldr.subtitle = screen.loader.resources.strings.get("character-hero-special");
    heroBldr.description = screen.loader.resources.strings.get("character-hero-charge");
    heroBldr.setStat(StatType.ATTACK, 340);
    heroBldr.setStat(StatType.VELOCITY, 30);
    heroBldr.setStat(StatType.CRITICAL, 10);
    heroBldr.setStat(StatType.MAGNETIC, 150);
    heroBldr.setStat(StatType.SPECIAL_MP, 50);
    heroBldr.setStat(StatType.MP_RECOVERY, 300);
    heroBldr.schedule = new DefaultSchedule();
    heroBldr.id = "hero";
    heroBldr.setLevel(0);
    heroBldr.battleFactory = (s, os, d, lp) -> new com.symeto.attackpattern.boss.SpellcardBoss(s, os, d, lp);

    // Purple Hero
    final CharacterDef.Builder purpleHeroBldr = new CharacterDef.Builder();
    purpleHeroBldr.spriteSet = screen.loader.images.characters.purpleHero;
    purpleHeroBldr.title = screen.loader.resources.strings.get("character-purple-hero-name");
    purpleHeroBldr.subtitle = screen.loader.resources.strings.get("character-purple-hero-special");
    purpleHeroBldr.description = screen.loader.resources.strings.get("character-purple-hero-charge");
    // ATTACK 400 is the highest value in the roster. The lowest is blackUsako's 35, so the spread
    // is 365 points.
    purpleHeroBldr.setStat(StatType.ATTACK, 400);
    purpleHeroBldr.setStat(StatType.VELOCITY, 30);
    purpleHeroBldr.setStat(StatType.CRITICAL, 10);
    purpleHeroBldr.setStat(StatType.MAGNETIC, 150);
    purpleHeroBldr.setStat(StatType.SPECIAL_MP, 50);
    purpleHeroBldr.setStat(StatType.MP_RECOVERY, 300);
    purpleHeroBldr.schedule = new DefaultSchedule();
    purpleHeroBldr.id = "purpleHero";
    purpleHeroBldr.setLevel(0);
    purpleHeroBldr.battleFactory = (s, os, d, lp) -> new com.symeto.boss.attack.DanmakuBossPhase(s, os, d, lp);

    // Sister
    final CharacterDef.Builder sisterBldr = new CharacterDef.Builder();
    sisterBldr.spriteSet = screen.loader.images.characters.sister;
    sisterBldr.title = screen.loader.resources.strings.get("character-sister-name");
    sisterBldr.subtitle = screen.loader.resources.strings.get("character-sister-special");
    sisterBldr.description = screen.loader.resources.strings.get("character-sister-charge");
    sisterBldr.setStat(StatType.ATTACK, 260);
    sisterBldr.setStat(StatType.VELOCITY, 30);
    sisterBldr.setStat(StatType.CRITICAL, 10);
    sisterBldr.setStat(StatType.MAGNETIC, 150);
    sisterBldr.setStat(StatType.SPECIAL_MP, 45);
    sisterBldr.setStat(StatType.MP_RECOVERY, 300);
    sisterBldr.schedule = new DefaultSchedule();
    sisterBldr.id = "sister";
    sisterBldr.setLevel(0);
    // The sister's battle stands in script.boss: its WaveTask spawns the patterns.wave shooter.
    sisterBldr.battleFactory = (s, os, d, lp) -> new com.symeto.script.boss.WaveBoss(s, os, d, lp);

    // Black Usako
    final CharacterDef.Builder blackUsakoBldr = new CharacterDef.Builder();
    blackUsakoBldr.spriteSet = screen.loader.images.characters.blackUsako;
    blackUsakoBldr.title = screen.loader.resources.strings.get("character-black-usako-name");
    blackUsakoBldr.subtitle = screen.loader.resources.strings.get("character-black-usako-special");
    blackUsakoBldr.description = screen.loader.resources.strings.get("character-black-usako-charge");
    // ATTACK 35 is the lowest in the roster, just under the 40 used by doggieMaker,
    // soulTransformer and teleporter. SPECIAL_MP 35 ties fairyChan and timeStopper for the lowest
    // cost; the highest is 60.
    blackUsakoBldr.setStat(StatType.ATTACK, 35);
    blackUsakoBldr.setStat(StatType.VELOCITY, 30);
    blackUsakoBldr.setStat(StatType.CRITICAL, 10);
    blackUsakoBldr.setStat(StatType.MAGNETIC, 150);
    blackUsakoBldr.setStat(StatType.SPECIAL_MP, 35);
    blackUsakoBldr.setStat(StatType.MP_RECOVERY, 300);
    blackUsakoBldr.schedule = new DefaultSchedule();
    blackUsakoBldr.id = "blackUsako";
    blackUsakoBldr.setLevel(0);
    // patterns.aimed's spell card, usako's twin: its upgrades read as usako's do (two levels, two
    // levels, a switch that adds the ring, a count that adds to four), and its special fires lasers.
    blackUsakoBldr.battleFactory = (s, os, d, lp) -> new com.symeto.patterns.aimed.SpellCardBoss(s, os, d, lp);

    // Flyer
    final CharacterDef.Builder flyerBldr = new CharacterDef.Builder();
    flyerBldr.spriteSet = screen.loader.images.characters.flyer;
    flyerBldr.title = screen.loader.resources.strings.get("character-flyer-name");
    flyerBldr.subtitle = screen.loader.resources.strings.get("character-flyer-special");
    flyerBldr.description = screen.loader.resources.strings.get("character-flyer-charge");
    flyerBldr.setStat(StatType.ATTACK, 330);
    flyerBldr.setStat(StatType.VELOCITY, 30);
    flyerBldr.setStat(StatType.CRITICAL, 10);
    flyerBldr.setStat(StatType.MAGNETIC, 150);
    flyerBldr.setStat(StatType.SPECIAL_MP, 45);
    flyerBldr.setStat(StatType.MP_RECOVERY, 300);
    flyerBldr.schedule = new DefaultSchedule();
    flyerBldr.id = "flyer";
    flyerBldr.setLevel(0);
    flyerBldr.battleFactory = (s, os, d, lp) -> new com.symeto.characters.flyer.BossSpellCard(s, os, d, lp);

    // Lance Hero
    final CharacterDef.Builder lanceHeroBldr = new CharacterDef.Builder();
    lanceHeroBldr.spriteSet = screen.loader.images.characters.lanceHero;
    lanceHeroBldr.title = screen.loader.resources.strings.get("character-lance-hero-name");
    lanceHeroBldr.subtitle = screen.loader.resources.strings.get("character-lance-hero-special");
    lanceHeroBldr.description = screen.loader.resources.strings.get("character-lance-hero-charge");
    lanceHeroBldr.setStat(StatType.ATTACK, 340);
    lanceHeroBldr.setStat(StatType.VELOCITY, 30);
    lanceHeroBldr.setStat(StatType.CRITICAL, 10);
    lanceHeroBldr.setStat(StatType.MAGNETIC, 150);
    lanceHeroBldr.setStat(StatType.SPECIAL_MP, 60);
    lanceHeroBldr.setStat(StatType.MP_RECOVERY, 300);
    lanceHeroBldr.schedule = new DefaultSchedule();
    lanceHeroBldr.id = "lanceHero";
    lanceHeroBldr.setLevel(0);
    lanceHeroBldr.battleFactory = (s, os, d, lp) -> new com.symeto.characters.lancehero.SpellCardBoss(s, os, d, lp);

    // Time Freezer
    final CharacterDef.Builder timeFreezerBldr = new CharacterDef.Builder();
    timeFreezerBldr.spriteSet = screen.loader.images.characters.timeFreezer;
    timeFreezerBldr.title = screen.loader.resources.strings.get("character-time-freezer-name");
    timeFreezerBldr.subtitle = screen.loader.resources.strings.get("character-time-freezer-special");
    timeFreezerBldr.description = screen.loader.resources.strings.get("character-time-freezer-charge");
    timeFreezerBldr.setStat(StatType.ATTACK, 280);
    timeFreezerBldr.setStat(StatType.VELOCITY, 30);
    timeFreezerBldr.setStat(StatType.CRITICAL, 10);
    timeFreezerBldr.setStat(StatType.MAGNETIC, 150);
    timeFreezerBldr.setStat(StatType.SPECIAL_MP, 45);
    timeFreezerBldr.setStat(StatType.MP_RECOVERY, 300);
    timeFreezerBldr.schedule = new DefaultSchedule();
    timeFreezerBldr.id = "timeFreezer";
    timeFreezerBldr.setLevel(0);
    timeFreezerBldr.battleFactory = (s, os, d, lp) -> new com.symeto.characters.timefreezer.SpellBoss(s, os, d, lp);

    // Sword Dancer
    final CharacterDef.Builder swordDancerBldr = new CharacterDef.Builder();
    swordDancerBldr.spriteSet = screen.loader.images.characters.swordDancer;
    swordDancerBldr.title = screen.loader.resources.strings.get("character-sword-dancer-name");
    swordDancerBldr.subtitle = screen.loader.resources.strings.get("character-sword-dancer-special");
    swordDancerBldr.description = screen.loader.resources.strings.get("character-sword-dancer-charge");
    swordDancerBldr.setStat(StatType.ATTACK, 320);
    swordDancerBldr.setStat(StatType.VELOCITY, 30);
    swordDancerBldr.setStat(StatType.CRITICAL, 10);
    swordDancerBldr.setStat(StatType.MAGNETIC, 150);
    swordDancerBldr.setStat(StatType.SPECIAL_MP, 45);
    swordDancerBldr.setStat(StatType.MP_RECOVERY, 300);
    swordDancerBldr.schedule = new DefaultSchedule();
    swordDancerBldr.id = "swordDancer";
    swordDancerBldr.setLevel(0);
    swordDancerBldr.battleFactory = (s, os, d, lp) -> new com.symeto.patterns.spell.SpiralSpellCard(s, os, d, lp);

    // Red Maid
    final CharacterDef.Builder redMaidBldr = new CharacterDef.Builder();
    redMaidBldr.spriteSet = screen.loader.images.characters.redMaid;
    redMaidBldr.title = screen.loader.resources.strings.get("character-red-maid-name");
    redMaidBldr.subtitle = screen.loader.resources.strings.get("character-red-maid-special");
    redMaidBldr.description = screen.loader.resources.strings.get("character-red-maid-charge");
    redMaidBldr.setStat(StatType.ATTACK, 350);
    redMaidBldr.setStat(StatType.VELOCITY, 30);
    redMaidBldr.setStat(StatType.CRITICAL, 10);
    redMaidBldr.setStat(StatType.MAGNETIC, 150);
    redMaidBldr.setStat(StatType.SPECIAL_MP, 60);
    redMaidBldr.setStat(StatType.MP_RECOVERY, 300);
    redMaidBldr.schedule = new DefaultSchedule();
    redMaidBldr.id = "redMaid";
    redMaidBldr.setLevel(0);
    redMaidBldr.battleFactory = (s, os, d, lp) -> new com.symeto.boss.pattern.BossSpellSequence(s, os, d, lp);

    // Thunder Elf
    final CharacterDef.Builder thunderElfBldr = new CharacterDef.Builder();
    thunderElfBldr.spriteSet = screen.loader.images.characters.thunderElf;
    thunderElfBldr.title = screen.loader.resources.strings.get("character-thunder-elf-name");
    thunderElfBldr.subtitle = screen.loader.resources.strings.get("character-thunder-elf-special");
    thunderElfBldr.description = screen.loader.resources.strings.get("character-thunder-elf-charge");
    thunderElfBldr.setStat(StatType.ATTACK, 370);
    thunderElfBldr.setStat(StatType.VELOCITY, 30);
    thunderElfBldr.setStat(StatType.CRITICAL, 10);
    thunderElfBldr.setStat(StatType.MAGNETIC, 150);
    thunderElfBldr.setStat(StatType.SPECIAL_MP, 45);
    thunderElfBldr.setStat(StatType.MP_RECOVERY, 300);
    thunderElfBldr.schedule = new DefaultSchedule();
    thunderElfBldr.id = "thunderElf";
    thunderElfBldr.setLevel(0);
    thunderElfBldr.battleFactory = (s, os, d, lp) -> new com.symeto.danmaku.boss.MainBoss(s, os, d, lp);

    // Setup Attack Status Sets
    bombThrowerBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    turretCreatorBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    dummyCreatorBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    fullLaserShooterBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    doggieMakerBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    soulTransformerBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    usakoBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    fairyChanBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    teleporterBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    timeStopperBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    mikoBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    ninjaBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    poisonDamagerBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    sniperShooterBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    lineShooterBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    redDevilBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    heroBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    purpleHeroBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    sisterBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    blackUsakoBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    flyerBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    lanceHeroBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    timeFreezerBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    swordDancerBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    redMaidBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());
    thunderElfBldr.animationSet = new AttackStatusSet(screen, new DefaultSchedule());

    // Build
    bombThrower = bombThrowerBldr.build(screen);
    turretCreator = turretCreatorBldr.build(screen);
    dummyCreator = dummyCreatorBldr.build(screen);
    fullLaserShooter = fullLaserShooterBldr.build(screen);
    doggieMaker = doggieMakerBldr.build(screen);
    soulTransformer = soulTransformerBldr.build(screen);
    usako = usakoBldr.build(screen);
    fairyChan = fairyChanBldr.build(screen);
    teleporter = teleporterBldr.build(screen);
    timeStopper = timeStopperBldr.build(screen);
    miko = mikoBldr.build(screen);
    ninja = ninjaBldr.build(screen);
    poisonDamager = poisonDamagerBldr.build(screen);
    sniperShooter = sniperShooterBldr.build(screen);
    lineShooter = lineShooterBldr.build(screen);
    redDevil = redDevilBldr.build(screen);
    hero = heroBldr.build(screen);
    purpleHero = purpleHeroBldr.build(screen);
    sister = sisterBldr.build(screen);
    blackUsako = blackUsakoBldr.build(screen);
    flyer = flyerBldr.build(screen);
    lanceHero = lanceHeroBldr.build(screen);
    timeFreezer = timeFreezerBldr.build(screen);
    swordDancer = swordDancerBldr.build(screen);
    redMaid = redMaidBldr.build(screen);
    thunderElf = thunderElfBldr.build(screen);

    // Every character except the doggie maker is passed to the screen.
    screen.unregisterStage(bombThrower);
    screen.unregisterStage(turretCreator);
    screen.unregisterStage(dummyCreator);
    screen.unregisterStage(fullLaserShooter);
    screen.unregisterStage(soulTransformer);
    screen.unregisterStage(usako);
    screen.unregisterStage(fairyChan);
    screen.unregisterStage(teleporter);
    screen.unregisterStage(timeStopper);
    screen.unregisterStage(miko);
    screen.unregisterStage(ninja);
    screen.unregisterStage(poisonDamager);
    screen.unregisterStage(sniperShooter);
    screen.unregisterStage(lineShooter);
    screen.unregisterStage(redDevil);
    screen.unregisterStage(hero);
    screen.unregisterStage(purpleHero);
    screen.unregisterStage(sister);
    screen.unregisterStage(blackUsako);
    screen.unregisterStage(flyer);
    screen.unregisterStage(lanceHero);
    screen.unregisterStage(timeFreezer);
    screen.unregisterStage(swordDancer);
    screen.unregisterStage(redMaid);
    screen.unregisterStage(thunderElf);

    initialItem = usako;
    secondInitialItem = dummyCreator;
    thirdInitialItem = miko;
    easyStage1Unlock = turretCreator;
    easyStage3Unlock = poisonDamager;
    easyStage5Unlock = hero;
    normalStage5Unlock = lanceHero;
    normalStage8Unlock = fullLaserShooter;
    hardStage5Unlock = redMaid;
    hardStage8Unlock = bombThrower;
    // Every character's sprites, in field order, for the closing popup's grids.
    for (CharacterDef character : new CharacterDef[] {bombThrower, turretCreator, dummyCreator, fullLaserShooter,
        doggieMaker, soulTransformer, usako, fairyChan, teleporter, timeStopper, miko, ninja, poisonDamager,
        sniperShooter, lineShooter, redDevil, hero, purpleHero, sister, blackUsako, flyer, lanceHero, timeFreezer,
        swordDancer, redMaid, thunderElf}) {
      unlockState.directionSprites.a(character.spriteSet.regionMap);
    }
  }

  /** The cast as the thanks popup shows it: one sprite map by direction per character. */
  public static final class UnlockState {
    public final com.badlogic.gdx.utils.a_2<java.util.HashMap<com.symeto.SymeTo.direction.Direction,
        com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>>> directionSprites = new com.badlogic.gdx.utils.a_2<>();
  }

  public final UnlockState unlockState = new UnlockState();

  /**
   * Called after a progress reset has been saved: the characters' sprites are rebuilt, since
   * they follow the upgrades the save holds.
   */
  public final void reset() {
    updateAll();
  }

  /**
   * Refreshes sprites on all 26 definitions in field order, including doggieMaker. It assumes the
   * constructor finished and no field was later set to null; otherwise the first null field throws
   * and the characters after it are skipped.
   */
  public final void updateAll() {
    bombThrower.refreshSprites();
    turretCreator.refreshSprites();
    dummyCreator.refreshSprites();
    fullLaserShooter.refreshSprites();
    doggieMaker.refreshSprites();
    soulTransformer.refreshSprites();
    usako.refreshSprites();
    fairyChan.refreshSprites();
    teleporter.refreshSprites();
    timeStopper.refreshSprites();
    miko.refreshSprites();
    ninja.refreshSprites();
    poisonDamager.refreshSprites();
    sniperShooter.refreshSprites();
    lineShooter.refreshSprites();
    redDevil.refreshSprites();
    hero.refreshSprites();
    purpleHero.refreshSprites();
    sister.refreshSprites();
    blackUsako.refreshSprites();
    flyer.refreshSprites();
    lanceHero.refreshSprites();
    timeFreezer.refreshSprites();
    swordDancer.refreshSprites();
    redMaid.refreshSprites();
    thunderElf.refreshSprites();
  }
}
