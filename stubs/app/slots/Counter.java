/*
 * Stands in for androidx.compose.runtime.MutableIntState (what mutableIntStateOf makes) under the
 * project's package, with its accessors as Java methods, so compiled callers can call
 * setIntValue directly: b1.j1_2 implements it and hands reads and writes to the runtime's own int
 * state. get/set/currentValue are the intValue accessors under the names other callers use.
 */
package app.slots;

public interface Counter {
    int getIntValue();

    void setIntValue(int value);

    Integer getValue();

    void setValue(Integer value);

    default int get() { return getIntValue(); }

    default void set(int value) { setIntValue(value); }

    default int currentValue() { return getIntValue(); }
}
