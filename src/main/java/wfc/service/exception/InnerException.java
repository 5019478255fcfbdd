package wfc.service.exception;

/**
 * An error inside the service helpers, such as an amount past what StringHelper can spell out.
 */
public class InnerException extends RuntimeException {

    public InnerException(String message) {
        super(message);
    }
}
