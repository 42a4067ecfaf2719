/*
 * Gives each handler an integer order and routes compareTo to compareOrder, so sorting uses that
 * order.
 */
package com.symeto.SymeTo.input;

public interface Prioritized extends Comparable<Prioritized> {
  int getOrder();
  int compareOrder(Prioritized another);
  @Override
  default int compareTo(Prioritized another) {
    return compareOrder(another);
  }
}
