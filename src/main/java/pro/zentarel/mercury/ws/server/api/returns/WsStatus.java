package pro.zentarel.mercury.ws.server.api.returns;

/**
 * The outcome of an operation: code OK (0) when it ran, else an error code with a message.
 */
public class WsStatus {

    public static final int OK = 0;
    public static final int ERROR = 1;

    private int code;
    private String message;

    public WsStatus() {
    }

    public WsStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
