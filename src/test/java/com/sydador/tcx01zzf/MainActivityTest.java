/*
 * Drives MainActivity under Robolectric and checks traffic in both directions: calls the SDK
 * receives are read from SYSDK.calls, and answers the game receives are read from
 * UnityPlayer.messages. Both lists and the SDK account are static, so setUp clears them and builds
 * a fully set-up activity before each test. Tests that submit twice clear the list again in
 * between. Init answers and Pay orders made off the UI thread only appear once the main looper is
 * idled.
 */
package com.sydador.tcx01zzf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quanovo.androidutils.R;
import com.quanovo.androidutils.WebViewActivity;

import com.sy.framework.SYSDK;
import com.sy.framework.platform.SYSDKPlatform;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// These records outlive each test, so they are reset before the activity is built. A null
		// account makes login fail unless a test sets one.
		UnityPlayer.messages.clear();
		SYSDK.calls.clear();
		SYSDKPlatform.getInstance().setAccount(null, null);
		// setup() runs create, start and resume. By the time it returns, the init answer posted by
		// SYSDK.init has already run, which the Init tests rely on.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Returns, in order, the texts sent to the game for one method. Any message aimed at another
	 * game object fails the test, whatever its method.
	 */
	private static List<String> sent(String method) {
		List<String> texts = new ArrayList<>();
		for (String[] message : UnityPlayer.messages) {
			assertEquals("SDK.SDKManager", message[0]);
			if (message[1].equals(method)) {
				texts.add(message[2]);
			}
		}
		return texts;
	}

	/**
	 * Index 0 of each entry is the name; the rest are the arguments as recorded.
	 */
	private static List<Object[]> calls(String name) {
		List<Object[]> found = new ArrayList<>();
		for (Object[] call : SYSDK.calls) {
			if (call[0].equals(name)) {
				found.add(call);
			}
		}
		return found;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> roleInfo() {
		List<Object[]> found = calls("setRoleInfo");
		assertEquals(1, found.size());
		return (Map<String, String>) found.get(0)[1];
	}

	/**
	 * Only dataType and roleLevel vary. serverID and moneyNum are JSON numbers, the VIP key is
	 * spelled Vip, and oldName is always present.
	 */
	private static String json(int dataType, String roleLevel) {
		return "{\"dataType\":" + dataType + ",\"serverID\":5,\"serverName\":\"S5\",\"roleID\":\"r1\",\"roleName\":\"Neo\","
				+ "\"roleLevel\":\"" + roleLevel + "\",\"guildID\":\"g\",\"Vip\":\"3\",\"moneyNum\":70,"
				+ "\"roleLevelUpTime\":\"t9\",\"oldName\":\"Old\"}";
	}

	@Test
	public void showsUnityPlayerAndStartsSdkInit() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		List<Object[]> init = calls("init");
		assertEquals(1, init.size());
		assertEquals(activity, init.get(0)[1]);
		Map<String, String> expected = new HashMap<>();
		expected.put("name", ChannelParams.SDK_NAME);
		expected.put("shortName", ChannelParams.SDK_SHORT_NAME);
		expected.put("direction", "1");
		expected.put("marketingArea", "0");
		expected.put("language", "0");
		assertEquals(expected, init.get(0)[2]);
	}

	@Test
	public void initGetsOneCallbackAndLaterInitReplaysIt() {
		activity.Init();
		assertEquals(Arrays.asList("1"), sent("InitCallback"));
		activity.Init();
		assertEquals(Arrays.asList("1", "1"), sent("InitCallback"));
	}

	@Test
	public void initBeforeSdkAnswerWaitsForIt() {
		UnityPlayer.messages.clear();
		MainActivity early = Robolectric.buildActivity(MainActivity.class).create().get();
		early.Init();
		assertTrue(sent("InitCallback").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("1"), sent("InitCallback"));

		UnityPlayer.messages.clear();
		MainActivity failed = Robolectric.buildActivity(MainActivity.class).create().get();
		SYSDKPlatform.getInstance().callBack(2, null);
		failed.Init();
		assertEquals(Arrays.asList("0"), sent("InitCallback"));
	}

	@Test
	public void loginSendsUserAndTokenOnSuccessOnly() {
		activity.Login();
		assertEquals(1, calls("doLogin").size());
		assertTrue(sent("LoginCallback").isEmpty());

		SYSDKPlatform.getInstance().setAccount("u42", "tk");
		activity.Login();
		assertEquals(Arrays.asList("1#u42##tk#TCX_YG###2003"), sent("LoginCallback"));
	}

	@Test
	public void logoutAndAccountSwitchReportLogout() {
		activity.Logout();
		activity.doAccountSwitch();
		assertEquals(2, calls("doAccountSwitch").size());
		assertEquals(Arrays.asList("ACTION_ACCOUNTSWITCH_LOGOUT_SUCCESS", "ACTION_ACCOUNTSWITCH_LOGOUT_SUCCESS"),
				sent("SwitchAccountCallback"));
	}

	@Test
	public void submitJsonSendsRoleInfo() {
		activity.SubmitExtraData(json(2, "12"));
		Map<String, String> info = roleInfo();
		assertEquals("r1", info.get("roleId"));
		assertEquals("Neo", info.get("roleName"));
		assertEquals("5", info.get("zoneId"));
		assertEquals("S5", info.get("zoneName"));
		assertEquals("g", info.get("partyName"));
		assertEquals("12", info.get("roleLevel"));
		assertEquals("3", info.get("roleVipLevel"));
		assertEquals("70", info.get("balance"));
		assertEquals("1", info.get("isNewRole"));

		SYSDK.calls.clear();
		activity.SubmitExtraData(json(3, "12"));
		assertEquals("0", roleInfo().get("isNewRole"));
	}

	@Test
	public void submitJsonLevelUpAndRename() {
		activity.SubmitExtraData(json(4, "12"));
		assertEquals(12, calls("onRoleLevelUpgrade").get(0)[1]);
		assertEquals("t9", roleInfo().get("roleLevelUpTime"));
		assertNull(roleInfo().get("isNewRole"));

		SYSDK.calls.clear();
		activity.SubmitExtraData(json(4, "12a"));
		assertTrue(calls("onRoleLevelUpgrade").isEmpty());
		assertEquals("12a", roleInfo().get("roleLevel"));

		SYSDK.calls.clear();
		activity.SubmitExtraData(json(9, "12"));
		assertEquals("onRoleNameUpdate", SYSDK.calls.get(0)[0]);
		assertEquals("Neo", SYSDK.calls.get(0)[1]);
		assertEquals("Old", roleInfo().get("oldName"));
	}

	@Test
	public void submitEmptyOrBrokenJsonSendsNothing() {
		activity.SubmitExtraData("");
		activity.SubmitExtraData((String) null);
		activity.SubmitExtraData("{dataType:");
		assertTrue(calls("setRoleInfo").isEmpty());
	}

	@Test
	public void submitStringAndIntFormsFollowTheTypeRules() {
		activity.SubmitExtraData("9", "5", "S5", "z", "Z", "r1", "Neo", "12", "g", "3", "x", "c", "t9");
		assertEquals("Neo", calls("onRoleNameUpdate").get(0)[1]);
		Map<String, String> info = roleInfo();
		assertFalse(info.containsKey("oldName"));
		assertEquals("0", info.get("balance"));

		SYSDK.calls.clear();
		activity.SubmitExtraData("x", "5", "S5", "z", "Z", "r1", "Neo", "12", "g", "3", "70", "c", "t9");
		assertNull(roleInfo().get("isNewRole"));

		SYSDK.calls.clear();
		activity.SubmitExtraData(4, 5, "S5", "z", "Z", "r1", "Neo", "7", "g", "3", 70, "c", "t9");
		assertEquals(7, calls("onRoleLevelUpgrade").get(0)[1]);
		assertEquals("70", roleInfo().get("balance"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void paySendsOrderOnUiThreadAndIsNotPaid() throws Exception {
		Thread game = new Thread(() -> activity.Pay("A7", "Gem", "Gems", 650, 1, 1, 30, "p1", "s5", "Zone", "z",
				"1001_3", "Neo", 12, "3", "Guild", "g", "ext"));
		game.start();
		game.join();
		assertTrue(calls("doPay").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		Map<String, String> order = (Map<String, String>) calls("doPay").get(0)[1];
		assertEquals("6.5", order.get("productPrice"));
		assertEquals("1001", order.get("roleId"));
		assertTrue(order.get("productId").startsWith("1001s5A7"));
		assertEquals("s5", order.get("zoneId"));
		assertEquals("ext", order.get("extendInfo"));
		assertEquals("12", order.get("roleLevel"));
		assertTrue(UnityPlayer.messages.isEmpty());

		activity.Pay("A8", "Gem", "Gems", 6000, 1, 1, 30, "p1", "s5", "Zone", "z",
				"1001", "Neo", 12, "3", "Guild", "g", "ext");
		order = (Map<String, String>) calls("doPay").get(1)[1];
		assertEquals("60", order.get("productPrice"));
		assertEquals("1001", order.get("roleId"));
	}

	@Test
	public void storeOpensInModesOneAndTwo() {
		activity.AutoReturn();
		activity.SingleDayExchange();
		List<Object[]> store = calls("doShowSuperStore");
		assertEquals(1, store.get(0)[1]);
		assertEquals(2, store.get(1)[1]);
	}

	@Test
	public void exitReportsWhoExits() {
		activity.doExit();
		SYSDKPlatform.getInstance().callBack(9, null);
		assertEquals(Arrays.asList("ACTION_EXIT_FROM_GAME", "ACTION_EXIT_FROM_PLATFORM"), sent("ExitCallback"));
	}

	@Test
	public void lifecycleReachesPluginWrapper() {
		controller.windowFocusChanged(true);
		controller.newIntent(new Intent());
		controller.configurationChange(new Configuration());
		activity.onActivityResult(1, 1, null);
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
		controller.pause().saveInstanceState(new Bundle()).stop().restart();
		activity.onBackPressed();
		controller.destroy();
		List<String> names = new ArrayList<>();
		for (Object[] call : SYSDK.calls) {
			names.add((String) call[0]);
		}
		for (String name : Arrays.asList("onStart", "onResume", "onWindowFocusChanged", "onNewIntent",
				"onConfigurationChanged", "onActivityResult", "onRequestPermissionsResult", "onPause",
				"onSaveInstanceState", "onStop", "onRestart", "onBackPressed", "onDestroy")) {
			assertTrue(name, names.contains(name));
		}
	}

	@Test
	public void openWebViewShowsPageUntilClosed() {
		activity.OpenWebView("https://pay.example/verify");
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
		WebView view = web.findViewById(R.id.webView);
		assertEquals("https://pay.example/verify", shadowOf(view).getLastLoadedUrl());
		assertTrue(view.getSettings().getJavaScriptEnabled());
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://pay.example/next");
		assertEquals("https://pay.example/next", shadowOf(view).getLastLoadedUrl());
		web.findViewById(R.id.button).performClick();
		assertTrue(web.isFinishing());
	}
}
