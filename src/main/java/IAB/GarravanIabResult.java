package IAB;

/**
 * The result of an in-app billing operation: the billing service's response code (0 is success)
 * and a message that describes it.
 */
public class GarravanIabResult {
	int m_Response;
	String m_Message;

	public GarravanIabResult(int response, String message) {
		m_Response = response;
		m_Message = message;
	}

	public String getMessage() {
		return m_Message;
	}

	/**
	 * Only 0 is success; helper codes (negative) and service error codes both count as failure.
	 */
	public boolean isSuccess() {
		return m_Response == GarravanIabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "GarravanIabResult: " + getMessage() + " (response " + m_Response + ")";
	}
}
