package com.symeto.SymeTo.progress;

/**
 * Things the player does once that the save data remembers (saveManager.milestones.unlock).
 */
public enum Milestone
{
  VIEWED_REPLAY;
}
