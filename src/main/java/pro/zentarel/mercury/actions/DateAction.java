package pro.zentarel.mercury.actions;

/**
 * Which date of a case a date range tests.
 */
public enum DateAction {
    CREATED, UPDATED
}
