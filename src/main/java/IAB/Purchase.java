package IAB;

/**
 * Represents an in-app billing purchase.
 */
public class Purchase {
	String m_pItemType;
	String m_pOriginalJson;
	String m_pSignature;

	/**
	 * Stores the three values unchecked; any may be null and toString then prints "null".
	 */
	public Purchase(String itemType, String jsonPurchaseInfo, String signature) {
		m_pItemType = itemType;
		m_pOriginalJson = jsonPurchaseInfo;
		m_pSignature = signature;
	}

	/** The item type of the current purchase. */
	public String getItemType() {
		return m_pItemType;
	}

	/** The original JSON representation of the current purchase data. */
	public String getOriginalJson() {
		return m_pOriginalJson;
	}

	/** The signature for the current purchase. */
	public String getSignature() {
		return m_pSignature;
	}

	@Override
	public String toString() {
		// Omits the signature; only type and original JSON appear.
		return "PurchaseInfo(type:" + m_pItemType + "):" + m_pOriginalJson;
	}
}
