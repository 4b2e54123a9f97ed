/*
 * Describes the scheduling rules the scheduler reads: one Clock, plus a Value for each TaskKey
 * that holds its delay and its maximum allowed delay.
 */
package app.scheduler;

import java.util.Map;

import tasks.TaskKey;
import time.Clock;

/** When tasks of each priority may run: a clock and a schedule value per priority. */
abstract class SchedulerConfig {
  abstract Clock getClock();

  abstract Map<TaskKey, Value> getValues();

  /** The delay, maximum delay and flags of one priority. */
  abstract static class Value {
    abstract long getDelta();

    abstract long getMaxAllowedDelay();
  }
}
