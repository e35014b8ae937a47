package IAB;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an inventory of owned purchases.
 */
public class Inventory {
	List<Purchase> m_Purchases;

	/**
	 * Starts with an empty list, so a fresh inventory has no purchases and toString returns an
	 * empty string.
	 */
	Inventory() {
		m_Purchases = new ArrayList<Purchase>();
	}

	/** Each purchase as its original JSON and signature, every part followed by ";". */
	@Override
	public String toString() {
		String str = "";
		for (Purchase p : m_Purchases) {
			str += p.m_pOriginalJson + ";";
			str += p.m_pSignature + ";";
		}
		return str;
	}

	/** Returns the listing of all owned items. */
	public List<Purchase> getAllPurchases() {
		// Returns the live list, so callers' changes alter this inventory.
		return m_Purchases;
	}

	void addPurchase(Purchase p) {
		m_Purchases.add(p);
	}
}
