package IAB;

/**
 * Exception thrown when something went wrong with in-app billing. A
 * GarravanIabException has an associated GarravanIabResult (an error).
 */
public class GarravanIabException extends Exception {

	private static final long serialVersionUID = 2089749902794342878L;

	GarravanIabResult m_Result;

	public GarravanIabException(GarravanIabResult r) {
		// Delegates with a null cause, so the exception carries only the result's message.
		this(r, null);
	}

	public GarravanIabException(int response, String message) {
		this(new GarravanIabResult(response, message));
	}

	public GarravanIabException(GarravanIabResult r, Exception cause) {
		// The result's message becomes the exception message, so r must not be null or
		// construction throws before m_Result is set.
		super(r.getMessage(), cause);
		m_Result = r;
	}

	public GarravanIabException(int response, String message, Exception cause) {
		this(new GarravanIabResult(response, message), cause);
	}

	/** Returns the GarravanIabResult (error) that this exception signals. */
	public GarravanIabResult getResult() {
		return m_Result;
	}
}
