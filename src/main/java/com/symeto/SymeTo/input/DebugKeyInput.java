/*
 * Maps single characters to debug actions. Most flip a boolean or step a number in GameConstants,
 * a few drive the debug screen's stage methods, and one resets four game subsystems. Each matched
 * character returns true and any other returns false. The class holds two different GameScreen
 * types: game from com.symeto and screen from the debug package. Its order is 0, below
 * BackKeyInput's 1 and ControllerInput's 5.
 */
package com.symeto.SymeTo.input;

import com.badlogic.gdx.l;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class DebugKeyInput extends l implements Prioritized {
  private GameScreen game;
  private com.symeto.SymeTo.debug.GameScreen screen;

  public DebugKeyInput(GameScreen game, com.symeto.SymeTo.debug.GameScreen screen) {
    this.game = game;
    this.screen = screen;
  }

  /**
   * Every change is written to static fields in GameConstants, so it outlives this handler and
   * reaches every reader of those fields. No value is clamped.
   */
  @Override
  public boolean a(char character) {
    switch (character) {
      // z, x and c flip debugGame, debugInfo and debugUi; each press inverts the current value, so
      // two presses restore it.
      case 'z':
        GameConstants.debugGame = ! GameConstants.debugGame;
        printToggles();
        return true;
      case 'x':
        GameConstants.debugInfo = ! GameConstants.debugInfo;
        printToggles();
        return true;
      case 'c':
        GameConstants.debugUi = ! GameConstants.debugUi;
        printToggles();
        return true;
      // m and n pass the same screen.gameWorld to setStage and enterStage respectively.
      case 'm':
        screen.setStage(screen.gameWorld);
        printToggles();
        return true;
      case 'n':
        screen.enterStage(screen.gameWorld);
        printToggles();
        return true;
      // q, w and e flip overDamage, invincible and underDamage independently; nothing stops more
      // than one from being on at once.
      case 'q':
        GameConstants.overDamage = ! GameConstants.overDamage;
        printToggles();
        return true;
      case 'w':
        GameConstants.invincible = ! GameConstants.invincible;
        printToggles();
        return true;
      case 'e':
        GameConstants.underDamage = ! GameConstants.underDamage;
        printToggles();
        return true;
      // a and s step speed by 0.1 with no floor. Starting at 1.0, ten presses of s give roughly
      // 0.0 (float rounding), and an eleventh makes it negative. d jumps to 5.0 and f goes back to
      // 1.0.
      case 'a':
        GameConstants.speed += 0.1f;
        printToggles();
        return true;
      case 's':
        GameConstants.speed -= 0.1f;
        printToggles();
        return true;
      case 'd':
        GameConstants.speed = 5.0f;
        printToggles();
        return true;
      case 'f':
        GameConstants.speed = 1.0f;
        printToggles();
        return true;
      // Resets gameStateLoader, stageRunner, spawner and subsystems in that order; unlike the
      // other cases it prints nothing.
      case 'b':
        game.gameStateLoader.reset();
        game.stageRunner.reset();
        game.spawner.reset();
        game.subsystems.reset();
        return true;
      case 'r':
        screen.retryStage();
        printToggles();
        return true;
      // Raises difficulty by one per press, with no upper bound and no key to lower it.
      case 'v':
        GameConstants.difficulty += 1;
        printToggles();
        return true;
      // Calls startStage with both flags false.
      case 't':
        game.startStage(false, false);
        printToggles();
        return true;
      // h and j step floatTuning by 0.1, and k and l step it by 1.0. For example, from 0.0, k then
      // j then j leaves about 0.8.
      case 'h':
        GameConstants.floatTuning += 0.1f;
        printTuning();
        return true;
      case 'j':
        GameConstants.floatTuning -= 0.1f;
        printTuning();
        return true;
      case 'k':
        GameConstants.floatTuning += 1.0f;
        printTuning();
        return true;
      case 'l':
        GameConstants.floatTuning -= 1.0f;
        printTuning();
        return true;
      // y and u step intTuning by 1, and i and o step it by 10, so from 0, the keys i, i, u give
      // 19.
      case 'y':
        GameConstants.intTuning += 1;
        printTuning();
        return true;
      case 'u':
        GameConstants.intTuning -= 1;
        printTuning();
        return true;
      case 'i':
        GameConstants.intTuning += 10;
        printTuning();
        return true;
      case 'o':
        GameConstants.intTuning -= 10;
        printTuning();
        return true;
      // Digit pairs tune intTuning1 to intTuning5: the first digit of each pair adds one and the
      // second subtracts one, with 9 adding and 0 subtracting for intTuning5.
      case '1':
        GameConstants.intTuning1 += 1;
        printTuning();
        return true;
      case '2':
        GameConstants.intTuning1 -= 1;
        printTuning();
        return true;
      case '3':
        GameConstants.intTuning2 += 1;
        printTuning();
        return true;
      case '4':
        GameConstants.intTuning2 -= 1;
        printTuning();
        return true;
      case '5':
        GameConstants.intTuning3 += 1;
        printTuning();
        return true;
      case '6':
        GameConstants.intTuning3 -= 1;
        printTuning();
        return true;
      case '7':
        GameConstants.intTuning4 += 1;
        printTuning();
        return true;
      case '8':
        GameConstants.intTuning4 -= 1;
        printTuning();
        return true;
      case '9':
        GameConstants.intTuning5 += 1;
        printTuning();
        return true;
      case '0':
        GameConstants.intTuning5 -= 1;
        printTuning();
        return true;
      // For intTuning6, '-' adds one and '=' subtracts one.
      case '-':
        GameConstants.intTuning6 += 1;
        printTuning();
        return true;
      case '=':
        GameConstants.intTuning6 -= 1;
        printTuning();
        return true;
      // ] flips the boss flag.
      case ']':
        GameConstants.boss = ! GameConstants.boss;
        printToggles();
        return true;
      default:
        return false;
    }
  }

  private void printToggles() {
    new StringBuilder().append("Q  OverDamage : ").append(GameConstants.overDamage);
    new StringBuilder().append("W  Invincible : ").append(GameConstants.invincible);
    new StringBuilder().append("E UnderDamage : ").append(GameConstants.underDamage);
    new StringBuilder().append("ASDF    Speed : ").append(GameConstants.speed);
    new StringBuilder().append("Z   DebugGame : ").append(GameConstants.debugGame);
    new StringBuilder().append("X   DebugInfo : ").append(GameConstants.debugInfo);
    new StringBuilder().append("C     DebugUi : ").append(GameConstants.debugUi);
    new StringBuilder().append("V  Difficulty : ").append(screen.gameWorld.getDifficulty());
    new StringBuilder().append("]        Boss : ").append(GameConstants.boss);
  }

  private static void printTuning() {
    new StringBuilder().append("HJKL    Float Tuning : ").append(GameConstants.floatTuning);
    new StringBuilder().append("YUIO      Int Tuning : ").append(GameConstants.intTuning);
    new StringBuilder().append("12      Int 1 Tuning : ").append(GameConstants.intTuning1);
    new StringBuilder().append("34      Int 2 Tuning : ").append(GameConstants.intTuning2);
    new StringBuilder().append("56      Int 3 Tuning : ").append(GameConstants.intTuning3);
    new StringBuilder().append("78      Int 4 Tuning : ").append(GameConstants.intTuning4);
    new StringBuilder().append("90      Int 5 Tuning : ").append(GameConstants.intTuning5);
    new StringBuilder().append("-=      Int 6 Tuning : ").append(GameConstants.intTuning6);
  }

  /**
   * With order 0 against BackKeyInput's 1, compareOrder returns -1, so ascending sorts put this
   * handler first.
   */
  @Override
  public int compareOrder(Prioritized another) {
    return Integer.valueOf(0).compareTo(Integer.valueOf(another.getOrder()));
  }

  @Override
  public int getOrder() {
    return 0;
  }
}
