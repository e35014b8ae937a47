/*
 * Runs the activity's billing features under Robolectric against m_Store, a billing service that
 * the tests register for the store's bind intent, and signs purchase data with an RSA key pair
 * made for each test. The tests check what the game is sent through unityMessages: only purchases
 * whose signature verifies reach it, inventory requests, purchase flows and consumes go through
 * the bound service, and destroying the activity unbinds it. Tests call the activity directly and
 * idle the main looper when a service connection or AsyncTask result has to be delivered.
 */
package com.garravan.androidpluginforunity;

import static com.garravan.androidpluginforunity.CustomActivityTest.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.StandInBillingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	private KeyPair m_Keys;
	private ActivityController<CustomActivity> m_Controller;
	private CustomActivity m_Activity;
	private StandInBillingService m_Store;

	/**
	 * Each test gets a fresh 1024-bit key pair, a fully created activity and an empty store.
	 */
	@Before
	public void setUp() throws Exception {
		// Background work runs at once; its results still arrive through the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		m_Keys = generator.generateKeyPair();
		m_Controller = Robolectric.buildActivity(CustomActivity.class).setup();
		m_Activity = m_Controller.get();
		m_Store = new StandInBillingService(m_Activity);
	}

	/** Makes the store reachable as a device's Play Store is. */
	private void installStore() {
		Application app = RuntimeEnvironment.getApplication();
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		info.serviceInfo.name = "InAppBillingService";
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
		// Without this registration the bind fails, as in
		// requestProductWithoutABillingServiceSendsNothing.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "InAppBillingService"), m_Store);
	}

	private void requestProduct() {
		// The public key goes to the activity in X.509 form as Base64 without line breaks, the
		// form verifyPurchase decodes. Idling the main looper delivers the service connection and
		// the inventory result.
		m_Activity.RequestProduct(Base64.encodeToString(m_Keys.getPublic().getEncoded(), Base64.NO_WRAP), "Shop", "OnInventory");
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Signs the text the same way verifyPurchase checks it: SHA1withRSA over the string's
	 * default-charset bytes, encoded as Base64.
	 */
	private String sign(String data) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(m_Keys.getPrivate());
		signature.update(data.getBytes());
		return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
	}

	private static String purchaseJson(String token) {
		return "{\"productId\":\"gem\",\"purchaseToken\":\"" + token + "\"}";
	}

	private static Intent purchaseResult(String json, String signature) {
		// The extra keys and the response code 0 are those that handleActivityResult reads for a
		// successful purchase.
		return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", json).putExtra("INAPP_DATA_SIGNATURE", signature);
	}

	@Test
	public void requestProductSendsTheOwnedPurchasesWhoseSignatureVerifies() throws Exception {
		installStore();
		String owned = purchaseJson("t1");
		m_Store.addOwnedPurchase(owned, sign(owned));
		// The t2 entry carries the signature made for the t1 data, so it fails verification and is
		// left out of the message.
		m_Store.addOwnedPurchase(purchaseJson("t2"), sign(owned));
		requestProduct();
		// The expected message holds the one verified purchase's data and signature, each followed
		// by ';'.
		assertEquals(Arrays.asList("Shop.OnInventory(" + owned + ";" + sign(owned) + ";)"), unityMessages());
	}

	@Test
	public void requestProductWithoutABillingServiceSendsNothing() {
		requestProduct();
		assertEquals(Collections.emptyList(), unityMessages());
	}

	@Test
	public void purchaseFlowSendsOnlyAVerifiedPurchase() throws Exception {
		installStore();
		m_Activity.RequestProduct(Base64.encodeToString(m_Keys.getPublic().getEncoded(), Base64.NO_WRAP), "Shop", "OnInventory");
		// False here because the looper has not yet delivered the service connection, so setup is
		// not done.
		assertFalse(m_Activity.tryToStartPurchaseFlow("gem", "Shop", "OnPurchase"));
		shadowOf(Looper.getMainLooper()).idle();
		// After setup, an empty sku still does not start a flow.
		assertFalse(m_Activity.tryToStartPurchaseFlow("", "Shop", "OnPurchase"));

		String json = purchaseJson("t1");
		assertTrue(m_Activity.tryToStartPurchaseFlow("gem", "Shop", "OnPurchase"));
		// A cancelled screen and, below, a signature over other text each end their flow without a
		// message to the game, and each time a new flow can still start.
		m_Activity.onActivityResult(CustomActivity.REQUEST_RID, Activity.RESULT_CANCELED, null);
		assertTrue(m_Activity.tryToStartPurchaseFlow("gem", "Shop", "OnPurchase"));
		m_Activity.onActivityResult(CustomActivity.REQUEST_RID, Activity.RESULT_OK, purchaseResult(json, sign("forged")));
		assertTrue(m_Activity.tryToStartPurchaseFlow("gem", "Shop", "OnPurchase"));
		m_Activity.onActivityResult(CustomActivity.REQUEST_RID, Activity.RESULT_OK, purchaseResult(json, sign(json)));
		// No owned purchases gives an empty OnInventory message, followed by one message for the
		// purchase whose signature verifies.
		assertEquals(Arrays.asList("Shop.OnInventory()", "Shop.OnPurchase(" + json + ";" + sign(json) + ")"), unityMessages());
	}

	@Test
	public void consumedPurchasesLeaveTheStoreAndDestroyUnbinds() throws Exception {
		installStore();
		String owned = purchaseJson("t1");
		m_Store.addOwnedPurchase(owned, sign(owned));
		requestProduct();
		m_Activity.tryToConsumePurchase(new String[] {"t1"});
		shadowOf(Looper.getMainLooper()).idle();
		// The store no longer lists t1 after the consume.
		assertTrue(m_Store.getPurchases(3, m_Activity.getPackageName(), "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST").isEmpty());

		m_Controller.destroy();
		// Destroying the activity leaves exactly one unbound service connection, the one made for
		// billing.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
	}
}
