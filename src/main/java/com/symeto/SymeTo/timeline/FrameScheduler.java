/*
 * Schedules EventSpawners by frame number and turns them into TimelineEvents as frames pass.
 * addEvent groups spawners into entries from the game's comment pool, one per run of equal frames,
 * and setLoop adds a loop spawner fired at endFrame. Each collectEvents call advances frameCounter
 * by one, walks the entries forward with a single iterator, and returns eventBuffer filled with
 * the events due on that frame, or null. resetScheduler and clearEvents call reset on the entries
 * and the loop spawner.
 */
package com.symeto.SymeTo.timeline;

import com.symeto.SymeTo.bullet.factory.EffectFactory2;
import com.symeto.SymeTo.bullet.factory.FactoryRegistry;
import com.symeto.SymeTo.sound.scheduler.CommentPool;
import com.symeto.SymeTo.sound.scheduler.PooledCommentGroup;
import com.symeto.GameScreen;

import java.util.Iterator;

public class FrameScheduler {
  private CommentPool frameFactory;
  public FactoryRegistry script;

  private final com.badlogic.gdx.utils.a_2<PooledCommentGroup> frames;
  private final com.badlogic.gdx.utils.a_2<TimelineEvent> eventBuffer;

  public int nextEventFrame;
  public int currentFrameStart;

  public boolean paused;

  /**
   * Loop frame minus one, set by setLoop; collectEvents also cuts its wait short at this frame.
   */
  private int endFrame;
  private EventSpawner loopEvent;
  public boolean pendingRefresh;

  private boolean looping;
  public int frameOffset;
  private int lastFrame;

  /**
   * Advanced at the start of every collectEvents call, so the first call handles frame 1.
   */
  public int frameCounter;

  public boolean running;

  public Iterator<PooledCommentGroup> frameIterator;
  private FrameEntry currentFrame;
  private PooledCommentGroup currentEntry;
  private FrameEntry pendingFrame;

  public FrameScheduler(GameScreen game) {
    this.script = game.spawner;
    this.frameFactory = game.gameStateLoader.commentPool;

    this.frames = new com.badlogic.gdx.utils.a_2<PooledCommentGroup>();
    this.eventBuffer = new com.badlogic.gdx.utils.a_2<TimelineEvent>();

    this.nextEventFrame = 0;
    this.currentFrameStart = 0;
    this.paused = false;
    this.endFrame = 0;
    this.loopEvent = null;
    this.pendingRefresh = false;
    this.looping = false;
    this.frameOffset = 0;
    this.lastFrame = 0;
    this.frameCounter = 0;
    this.running = false;

    this.frameIterator = null;
    this.currentFrame = null;
    this.currentEntry = null;
    this.pendingFrame = null;
  }

  protected final void resetScheduler() {
    eventBuffer.f();

    clearEvents();

    if (this.loopEvent != null) {
      this.loopEvent.reset();
      this.loopEvent = null;
    } 

    this.frameCounter = 0;
    this.endFrame = 0;
    this.lastFrame = 0;
    this.frameOffset = 0;

    this.running = false;
    this.paused = false;
    this.pendingRefresh = false;
    this.looping = false;

    this.frameIterator = null;
    this.currentFrame = null;
    this.currentEntry = null;
    this.pendingFrame = null;

    this.nextEventFrame = 0;
    this.currentFrameStart = 0;
  }

  public final void clearEvents() {
    Iterator<PooledCommentGroup> i = frames.j();
    while (i.hasNext()) {
      i.next().reset();
    } 

    if (this.loopEvent != null) {
      this.loopEvent.reset();
      this.loopEvent = null;
    } 

    this.frames.f();
  }

  public final void addEvent(int frame, EventSpawner spawner) {
    // frameCounter is already 1 on the first collectEvents call, so a frame of 0 or less could
    // never fire.
    if (frame <= 0) {
      throw new Error("Should not add events to frames of value less or equal than zero");
    } 

    // Consecutive events on the same frame share one entry
    if (frame != this.lastFrame) {
      // collectEvents walks entries in list order and never steps back, so frames are expected in
      // rising order; addEvent(5, a), addEvent(5, b), addEvent(7, c) makes two entries.
      this.lastFrame = frame;
      currentEntry = this.frameFactory.obtain(frame);
      frames.a(currentEntry);
    } 

    currentEntry.events.a(spawner);
  }

  public final com.badlogic.gdx.utils.a_2<TimelineEvent> collectEvents() {
    frameCounter++;

    if (nextEventFrame > this.frameCounter)
      return null;

    boolean getNext = false;

    if (this.frameIterator == null) {
      frameIterator = frames.j();
      getNext = true;
    } 

    if (currentFrame == null || this.currentFrameStart < this.frameCounter || getNext) {
      if (frameIterator.hasNext()) {
        currentFrame = frameIterator.next();
        nextEventFrame = currentFrame.frame;
        currentFrameStart = currentFrame.frame;

        // Clamps the wait so the loop frame is not skipped: with setLoop(100), endFrame is 99, and
        // a next entry at 120 still stops the wait at 99.
        if (this.endFrame < this.nextEventFrame) {
          this.nextEventFrame = this.endFrame;
        } 
      } else if (this.looping) {
        this.nextEventFrame = this.endFrame;
      } 
    }

    // With no entry read yet nothing fires, and the loop event is not checked either.
    if (currentFrame == null)
      return null;

    Iterator<EventSpawner> i;
    // When pendingRefresh is set, it is cleared and the buffer gets pendingFrame's events first,
    // then the current entry's if it starts now, then the loop event if this is endFrame.
    if (this.pendingRefresh) {
      this.pendingRefresh = false;
      eventBuffer.f();

      if (this.pendingFrame != null) {
        i = pendingFrame.events.j();
        while (i.hasNext()) {
          EventSpawner spawner = i.next();
          eventBuffer.a(spawner.createEvent());
        } 
      } 

      if (this.currentFrameStart == this.frameCounter) {
        i = currentFrame.events.j();
        while (i.hasNext()) {
          EventSpawner spawner = i.next();
          eventBuffer.a(spawner.createEvent());
        }
      }

      if (this.looping && this.endFrame == this.frameCounter) {
        eventBuffer.a(this.loopEvent.createEvent());
      } 

      // The same eventBuffer is returned on every non-null result, so callers must use it before
      // the next call.
      return eventBuffer;
    } 

    if (this.currentFrameStart == this.frameCounter) {
      eventBuffer.f();
      i = currentFrame.events.j();
      while (i.hasNext()) {
        EventSpawner spawner = i.next();
        eventBuffer.a(spawner.createEvent());
      } 

      if (this.looping && this.endFrame == this.frameCounter) {
        eventBuffer.a(this.loopEvent.createEvent());
      } 

      return eventBuffer;
    } 

    // A loop frame with no entry starting on it yields only the loop event.
    if (this.looping && this.endFrame == this.frameCounter) {
      eventBuffer.f();
      eventBuffer.a(this.loopEvent.createEvent());
      return eventBuffer;
    } 

    return null;
  }

  public final void addCheckEvent(int frame, TimelineEvent.Predicate predicate) {
    // Takes a BurstEffect from the registry's burstFactory, aims it at this scheduler with the
    // predicate, and queues it like any other spawner.
    EffectFactory2 builder = this.script.burstFactory;
    EffectFactory2.BurstEffect e = builder.burstEffects.g();
    e.owner8 = builder.context;
    e.target = this;
    e.modifier = predicate;

    this.addEvent(frame, e);
  }

  /** setLoop under the name the ships' repeat sequences call: the sequence repeats every length frames. */
  public final void setLength(int length) {
    setLoop(length);
  }

  public final void setLoop(int frame) {
    // setLoop(60) gives endFrame 59, the frame on which collectEvents adds the loop event.
    this.endFrame = frame - 1;
    this.looping = true;

    EffectFactory2 builder = this.script.burstFactory;
    EffectFactory2.SimpleEffect e = builder.simpleEffects.g();
    e.owner6 = builder.context;
    e.target = this;
    this.loopEvent = e;

    // Needs an addEvent before it, since currentEntry is read; an entry on the loop frame itself
    // is kept as pendingFrame.
    if (currentEntry.frame == frame)
      this.pendingFrame = currentEntry;
  }


    public static class FrameEntry {
      public int frame;
      public com.badlogic.gdx.utils.a_2<EventSpawner> events;

      public FrameEntry() {
        this.events = new com.badlogic.gdx.utils.a_2<EventSpawner>();
      }
    }
}
