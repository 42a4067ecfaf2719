package com.symeto.SymeTo.Utils;

/** The points a wave's enemies spawn at, taken in turn (a CyclicList under the stages' name). */
public class SpawnList<T> extends CyclicList<T> {
}
