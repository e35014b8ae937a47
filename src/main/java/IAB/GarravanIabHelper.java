/*
 * Talks to the store's in-app billing service through its bound IInAppBillingService interface to
 * check support, buy, list and consume "inapp" items, and accepts a purchase only when its
 * SHA1withRSA signature verifies against the Base64 public key given at construction. startSetup
 * must come first: its binding callback sets m_Service and m_SetupDone, and launchPurchaseFlow
 * throws without that flag. The buy screen's result comes back only when the activity passes it to
 * handleActivityResult, which matches it against the request code and listener stored by
 * launchPurchaseFlow. queryInventoryAsync and consumeAsync call the service on an AsyncTask and
 * report on the UI thread, and dispose unbinds and clears the shared state.
 */
package IAB;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Client of Google Play's in-app billing service (API version 3) for the "inapp" item type.
 * Purchases are accepted only when their signature verifies against the app's public key.
 */
public class GarravanIabHelper {

	private static final String TAG = "GarravanIabHelper";

	/**
	 * Passed as the API level on every service call; isBillingSupported reports whether the
	 * service offers this level for "inapp" items.
	 */
	static final int API_VERSION = 3;
	static final String ITEM_TYPE_INAPP = "inapp";

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	/**
	 * Negative codes made by the helper itself, kept apart from the service's codes above, which
	 * run from 0 to 6.
	 */
	public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
	public static final int IABHELPER_VERIFICATION_FAILED = -1003;
	public static final int IABHELPER_SEND_INTENT_FAILED = -1004;

	/**
	 * Keys read from the Bundle or Intent replies of the service and of the buy screen.
	 */
	static final String RESPONSE_CODE = "RESPONSE_CODE";
	static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
	static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
	static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(GarravanIabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(GarravanIabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(GarravanIabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(List<String> purchaseTokens, List<GarravanIabResult> results);
	}

	Context m_Context;
	String m_SignatureBase64;
	boolean m_DebugLog = false;
	/**
	 * Becomes true only in onServiceConnected, when isBillingSupported returns 0; dispose sets it
	 * back to false.
	 */
	boolean m_SetupDone = false;
	IInAppBillingService m_Service;
	ServiceConnection m_ServiceConn;
	/**
	 * Request code and listener of the purchase flow in progress; both are set just before the buy
	 * screen starts and are cleared once a result is handled or the launch fails.
	 */
	int m_RequestCode;
	OnIabPurchaseFinishedListener m_PurchaseListener;

	public GarravanIabHelper(Context ctx, String base64PublicKey) {
		// The application context is kept, not ctx itself, so the helper and its service binding
		// are not tied to the lifetime of the passed activity.
		m_Context = ctx.getApplicationContext();
		m_SignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		m_DebugLog = enable;
	}

	/** Whether the device has a billing service to bind to. */
	public boolean inAppServiceSupported() {
		List<ResolveInfo> services = m_Context.getPackageManager().queryIntentServices(serviceIntent(), 0);
		return services != null && !services.isEmpty();
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		// A second call answers OK at once through the listener and does not bind again.
		if (m_SetupDone) {
			listener.onIabSetupFinished(new GarravanIabResult(BILLING_RESPONSE_RESULT_OK, "Setup already done."));
			return;
		}
		logDebug("Starting in-app billing setup.");
		// The system calls these callbacks later, so on a successful bind the listener hears the
		// outcome only after isBillingSupported has run, not from startSetup itself.
		m_ServiceConn = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				logDebug("Billing service connected.");
				m_Service = IInAppBillingService.Stub.asInterface(service);
				int response;
				try {
					response = m_Service.isBillingSupported(API_VERSION, m_Context.getPackageName(), ITEM_TYPE_INAPP);
				} catch (RemoteException e) {
					response = IABHELPER_REMOTE_EXCEPTION;
				}
				// Any code other than 0, including -1001 from a RemoteException, leaves setup not
				// done, and the message reports that v3 is not supported.
				m_SetupDone = response == BILLING_RESPONSE_RESULT_OK;
				listener.onIabSetupFinished(new GarravanIabResult(response,
						m_SetupDone ? "Setup successful." : "In-app billing v3 is not supported."));
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				logDebug("Billing service disconnected.");
				m_Service = null;
			}
		};
		// When the bind cannot start, the listener is called right away with code 3, and
		// m_ServiceConn is cleared so dispose does not unbind a connection that never bound.
		if (!m_Context.bindService(serviceIntent(), m_ServiceConn, Context.BIND_AUTO_CREATE)) {
			m_ServiceConn = null;
			listener.onIabSetupFinished(new GarravanIabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
					"Billing service unavailable on device."));
		}
	}

	public void dispose() {
		logDebug("Disposing.");
		if (m_ServiceConn != null) {
			// unbindService is called only when a bind was made and not already undone by dispose.
			m_Context.unbindService(m_ServiceConn);
		}
		m_SetupDone = false;
		m_ServiceConn = null;
		m_Service = null;
		// With the listener cleared, a buy screen result that arrives later makes
		// handleActivityResult return false.
		m_PurchaseListener = null;
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		if (!m_SetupDone) {
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: launchPurchaseFlow");
		}
		GarravanIabResult failure;
		try {
			logDebug("Constructing buy intent for " + sku);
			// The last argument is the developer payload, sent empty here.
			Bundle buyIntentBundle = m_Service.getBuyIntent(API_VERSION, m_Context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
			int response = buyIntentBundle.getInt(RESPONSE_CODE);
			// A non-zero code from getBuyIntent, such as an unknown sku, reaches the listener with
			// a null purchase, and the stored request code and listener stay as they were.
			if (response != BILLING_RESPONSE_RESULT_OK) {
				listener.onIabPurchaseFinished(new GarravanIabResult(response, "Unable to buy item " + sku), null);
				return;
			}
			PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
			// Both are stored before the screen starts, so the result that comes back can be
			// matched in handleActivityResult.
			m_RequestCode = requestCode;
			m_PurchaseListener = listener;
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
			return;
		} catch (IntentSender.SendIntentException e) {
			failure = new GarravanIabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
		} catch (RemoteException e) {
			failure = new GarravanIabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow.");
		}
		// After a failed launch no result is expected, so the listener is cleared before it is
		// told of the failure.
		m_PurchaseListener = null;
		listener.onIabPurchaseFinished(failure, null);
	}

	/** Hands the purchase flow's result to its listener; false when the result is not for the purchase flow. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returning false lets the caller handle results for other request codes, or results that
		// arrive when no flow is in progress.
		if (m_PurchaseListener == null || requestCode != m_RequestCode) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = m_PurchaseListener;
		// The listener is cleared before it is called, so a listener that starts a new purchase
		// flow from its callback keeps its own registration.
		m_PurchaseListener = null;

		GarravanIabResult result;
		Purchase purchase = null;
		// For example, RESULT_CANCELED gives code 1, any other non-OK result or null data gives 6,
		// and RESULT_OK with data continues to the checks below.
		if (resultCode == Activity.RESULT_CANCELED) {
			result = new GarravanIabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled.");
		} else if (resultCode != Activity.RESULT_OK || data == null) {
			result = new GarravanIabResult(BILLING_RESPONSE_RESULT_ERROR, "Purchase failed: result " + resultCode);
		} else {
			// A missing RESPONSE_CODE extra is read as 0.
			int response = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
			String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
			String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				result = new GarravanIabResult(response, "Problem purchasing item.");
			} else if (purchaseData == null || dataSignature == null || !verifyPurchase(purchaseData, dataSignature)) {
				result = new GarravanIabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
			} else {
				result = new GarravanIabResult(BILLING_RESPONSE_RESULT_OK, "Success");
				purchase = new Purchase(ITEM_TYPE_INAPP, purchaseData, dataSignature);
			}
		}
		listener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	/** Queries the owned purchases off the UI thread; the listener is called on the UI thread. */
	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		// The inventory is created here and filled on the background thread; the listener gets it
		// even on failure, holding whatever queryPurchases added before it threw.
		final Inventory inventory = new Inventory();
		new AsyncTask<Void, Void, GarravanIabResult>() {
			@Override
			protected GarravanIabResult doInBackground(Void... params) {
				try {
					queryPurchases(inventory);
					return new GarravanIabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
				} catch (GarravanIabException e) {
					// A GarravanIabException thrown by queryPurchases becomes the reported result
					// instead of escaping the task.
					return e.getResult();
				}
			}

			@Override
			protected void onPostExecute(GarravanIabResult result) {
				listener.onQueryInventoryFinished(result, inventory);
			}
		}.execute();
	}

	/** Consumes each purchase token off the UI thread; the listener, if any, is called on the UI thread. */
	public void consumeAsync(final List<String> purchaseTokens, final OnConsumeFinishedListener listener) {
		new AsyncTask<Void, Void, List<GarravanIabResult>>() {
			@Override
			protected List<GarravanIabResult> doInBackground(Void... params) {
				List<GarravanIabResult> results = new ArrayList<GarravanIabResult>();
				// Tokens are consumed one after another. A RemoteException is recorded as -1001
				// for that token only, so results always match purchaseTokens in size and order.
				for (String token : purchaseTokens) {
					int response;
					try {
						response = m_Service.consumePurchase(API_VERSION, m_Context.getPackageName(), token);
					} catch (RemoteException e) {
						response = IABHELPER_REMOTE_EXCEPTION;
					}
					logDebug("Consuming " + token + ": response " + response);
					results.add(new GarravanIabResult(response, "Consume of token " + token));
				}
				return results;
			}

			@Override
			protected void onPostExecute(List<GarravanIabResult> results) {
				// A null listener is allowed: the consumes still run, and their results are
				// dropped.
				if (listener != null) {
					listener.onConsumeFinished(purchaseTokens, results);
				}
			}
		}.execute();
	}

	void queryPurchases(Inventory inventory) throws GarravanIabException {
		Bundle ownedItems;
		try {
			// This single call gives the whole list read here; the last argument is passed as
			// null.
			ownedItems = m_Service.getPurchases(API_VERSION, m_Context.getPackageName(), ITEM_TYPE_INAPP, null);
		} catch (RemoteException e) {
			throw new GarravanIabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
		}
		int response = ownedItems.getInt(RESPONSE_CODE);
		if (response != BILLING_RESPONSE_RESULT_OK) {
			throw new GarravanIabException(response, "Error refreshing inventory (querying owned items).");
		}
		ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
		ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
		// The two lists are paired by index, so the signature at i belongs to the purchase data at
		// i. Entries that fail verification are logged and left out, and the rest are still added.
		for (int i = 0; i < purchaseDataList.size(); ++i) {
			if (verifyPurchase(purchaseDataList.get(i), signatureList.get(i))) {
				inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchaseDataList.get(i), signatureList.get(i)));
			} else {
				Log.w(TAG, "Purchase signature verification FAILED, left out: " + purchaseDataList.get(i));
			}
		}
	}

	/** Whether signature is a SHA1withRSA signature of signedData by the app's public key. */
	boolean verifyPurchase(String signedData, String signature) {
		try {
			// The public key is decoded and parsed again on every call.
			byte[] keyBytes = Base64.decode(m_SignatureBase64, Base64.DEFAULT);
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			// The signed text is hashed as the bytes of signedData in the platform's default
			// charset.
			sig.update(signedData.getBytes());
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			Log.w(TAG, "Signature verification failed: " + e);
			return false;
		}
	}

	static Intent serviceIntent() {
		// The same intent serves both the service lookup in inAppServiceSupported and bindService;
		// setPackage limits it to the com.android.vending package.
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		return intent;
	}

	void logDebug(String msg) {
		// Debug messages are written only after enableDebugLogging(true).
		if (m_DebugLog) {
			Log.d(TAG, msg);
		}
	}
}
