/*
 * Checked exception with only a message, which BaseAction turns into error answers.
 */
package pro.zentarel.mercury.exceptions;

public class MercuryException extends Exception {

    private static final long serialVersionUID = 1L;

    public MercuryException(String message) {
        super(message);
    }
}
