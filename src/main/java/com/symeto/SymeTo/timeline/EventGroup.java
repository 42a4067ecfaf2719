package com.symeto.SymeTo.timeline;

/**
 * detach only queues events in removed. flush applies the queue before and after updating, so no
 * event leaves active in the middle of a loop.
 */
public class EventGroup {
  protected com.badlogic.gdx.utils.a_2<TimelineEvent> active;
  protected com.badlogic.gdx.utils.a_2<TimelineEvent> removed;

  /** The stage script's steps, for a stage's own event group (GameStage.init sets them). */
  public com.symeto.SymeTo.systems.spawning.StageScript steps;

  public EventGroup() {
    this.active = new com.badlogic.gdx.utils.a_2<TimelineEvent>();
    this.removed = new com.badlogic.gdx.utils.a_2<TimelineEvent>();

    this.active.j();
    this.removed.j();
  }

  public final boolean isEmpty() {
    return this.active.e() && this.removed.e();
  }

  public final void add(TimelineEvent event) {
    if (event != null) {
      active.a(event);
      event.parent = this;
    }
  }

  /**
   * Uses an exact class match, so subclasses of t are not detached.
   */
  public final void removeAllOf(Class t) {
    int size = active.b;
    for (int i = 0; i < size; i++) {
      TimelineEvent event = active.a(i);
      if (event.getClass() == t) {
        event.detach();
      }
    }
  }

  public final void detachAll() {
    int size = active.b;
    for (int i = 0; i < size; i++) {
      TimelineEvent event = active.a(i);
      event.detach();
    }
  }

  final void scheduleRemoval(TimelineEvent event) {
    removed.a(event);
  }

  public final boolean hasActive() {
    return active.b > 0;
  }

  /**
   * The channel's name for hasActive. A detached event stays in active until the next flush, so
   * this also holds while removals wait.
   */
  public final boolean hasPending() {
    return hasActive();
  }

  /** The channel's name for flush. */
  public final void process() {
    flush();
  }

  /** The channel's name for detachAll: the next flush releases every event. */
  public final void clear() {
    detachAll();
  }

  /** The channel's name for removeAllOf. */
  public final void removeType(Class type) {
    removeAllOf(type);
  }

  /**
   * Sizes are read before each loop, so events added during update wait for the next flush.
   */
  public final void flush() {
    int size = removed.b;
    for (int i = 0; i < size; i++) {
      TimelineEvent event = removed.a(i);
      active.c(event, true);
      event.reset();
    }
    removed.f();

    size = active.b;
    for (int i = 0; i < size; i++) {
      active.a(i).update();
    }

    // Events detached during the update pass are released here
    size = removed.b;
    for (int i = 0; i < size; i++) {
      TimelineEvent event = removed.a(i);
      active.c(event, true);
      event.reset();
    }
    removed.f();
  }
}
