/*
 * One method taking any object, so a lambda can implement it.
 */
package pro.zentarel.mercury.dto;

public interface IDtoObjectInitializer {

    void initialize(Object dtoObject);
}
