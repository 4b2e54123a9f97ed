/*
 * Declaration order gives DEFAULT, VERY_LOW and HIGHEST the ordinals 0, 1 and 2.
 */
package tasks;

/** The priority class a scheduled task runs under. */
public enum TaskKey {
  DEFAULT,
  VERY_LOW,
  HIGHEST
}
