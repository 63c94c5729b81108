/*
 * Three levels, and declaration order gives INFO < WARNING < ERROR under compareTo.
 */
package pro.zentarel.mercury.logic.api;

public enum NotyficationType {
    INFO, WARNING, ERROR
}
