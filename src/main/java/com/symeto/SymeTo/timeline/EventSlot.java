/*
 * Holds at most one TimelineEvent, linked both ways through the event's slot field; attach drops
 * any earlier link first, and cancel detaches the event from its group.
 */
package com.symeto.SymeTo.timeline;

public class EventSlot {
  protected TimelineEvent event;

  public EventSlot() {
  }

  public EventSlot(TimelineEvent event) {
    this.attach(event);
  }

  public final void detachSlot() {
    if (event != null) {
      // Cleared only if the event still names this slot, not a slot it has moved to since.
      if (this == event.slot) {
        event.slot = null;
      }
      event = null;
    }
  }

  public final void attach(TimelineEvent event) {
    if (this.event != null) {
      this.detachSlot();
    }
    event.slot = this;
    this.event = event;
  }

  /** attach under the name the boss patterns hold their tween in the slot by. */
  public final void addEvent(TimelineEvent event) {
    attach(event);
  }

  public final TimelineEvent getEvent() {
    return this.event;
  }

  public final void cancel() {
    if (event != null) {
      event.detach();
    }
  }
}
