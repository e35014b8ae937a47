/*
 * Stand-in for Google Play's billing service (the store is not rebuilt here). It answers unpaid:
 * billing is supported for "inapp" and nothing is owned. A buy intent opens no store; its result is
 * whatever the host delivers to the activity. Only a test's own call to addOwnedPurchase gives it a
 * purchase, signed by the test with its own key; consumePurchase removes one by its purchaseToken.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class StandInBillingService extends IInAppBillingService.Stub {

	public static final int RESULT_OK = 0;
	public static final int RESULT_DEVELOPER_ERROR = 5;
	public static final int RESULT_ITEM_NOT_OWNED = 8;

	private final Context m_Context;
	private final ArrayList<String> m_PurchaseData = new ArrayList<String>();
	private final ArrayList<String> m_Signatures = new ArrayList<String>();

	public StandInBillingService(Context context) {
		m_Context = context;
	}

	public synchronized void addOwnedPurchase(String purchaseJson, String signature) {
		m_PurchaseData.add(purchaseJson);
		m_Signatures.add(signature);
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return apiVersion == 3 && "inapp".equals(type) ? RESULT_OK : RESULT_DEVELOPER_ERROR;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Intent purchase = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", RESULT_OK);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(m_Context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", RESULT_OK);
		// Every owned purchase comes back in one page whatever type or continuationToken is given,
		// with no INAPP_PURCHASE_ITEM_LIST or INAPP_CONTINUATION_TOKEN entry.
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(m_PurchaseData));
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>(m_Signatures));
		return bundle;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		for (int i = 0; i < m_PurchaseData.size(); i++) {
			try {
				if (new JSONObject(m_PurchaseData.get(i)).optString("purchaseToken").equals(purchaseToken)) {
					m_PurchaseData.remove(i);
					m_Signatures.remove(i);
					return RESULT_OK;
				}
			} catch (JSONException e) {
				// Data that is not JSON holds no token.
			}
		}
		return RESULT_ITEM_NOT_OWNED;
	}
}
