/*
 * Holds a Clock and a map from TaskKey to Value, rejecting null for either at construction.
 * Equality and hashing cover both fields, and equals accepts any SchedulerConfig by comparing
 * through its getters.
 */
package app.scheduler;

import tasks.TaskKey;
import time.Clock;

import java.util.Map;

/** A package-private implementation of SchedulerConfig. */
final class SchedulerConfigImpl extends SchedulerConfig {

  private final Clock clock;
  private final Map<TaskKey, Value> values;

  SchedulerConfigImpl(Clock clock, Map<TaskKey, Value> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  Clock getClock() {
    return clock;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Because equals tests against the base type through getClock and getValues, another
    // SchedulerConfig subclass holding equal parts also counts as equal.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return this.clock.equals(that.getClock()) && this.values.equals(that.getValues());
    }
    return false;
  }

  @Override
  Map<TaskKey, Value> getValues() {
    return values;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplies by 1000003 and XORs in each field's hash in turn, so swapping the clock and
    // values hashes would change the result.
    h *= 1000003;
    h ^= clock.hashCode();
    h *= 1000003;
    h ^= values.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{" + "clock=" + clock + ", " + "values=" + values + "}";
  }
}
