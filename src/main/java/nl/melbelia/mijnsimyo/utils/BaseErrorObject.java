package nl.melbelia.mijnsimyo.utils;

/**
 * An error code with its message, as an API response reports them. Subclasses list the codes of
 * their API.
 */
public class BaseErrorObject {

    private final int code;
    private final String message;

    public BaseErrorObject(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
