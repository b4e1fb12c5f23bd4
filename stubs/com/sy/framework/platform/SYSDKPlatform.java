package com.sy.framework.platform;

import com.sy.framework.SYSDK;
import com.sy.framework.SYSDKListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the channel SDK's platform calls (sign-in, account, store, billing); no real service
 * is reached. Each call is kept in SYSDK.calls, and answers go to the listener with the SDK's codes:
 * login 3 for the account given to setAccount, else 4; account switch 5; exit 10; pay always 8
 * (unpaid).
 */
public class SYSDKPlatform {
	private static final SYSDKPlatform instance = new SYSDKPlatform();
	private SYSDKListener listener;
	private String userId;
	private String token;

	public static SYSDKPlatform getInstance() {
		return instance;
	}

	public void setListener(SYSDKListener listener) {
		this.listener = listener;
	}

	/** Sends the listener an answer, as the SDK would. */
	public void callBack(int code, Map<String, String> result) {
		if (listener != null) {
			listener.onCallBack(code, result);
		}
	}

	/** The account that the next doLogin signs in; null signs in none. */
	public void setAccount(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public void doLogin() {
		SYSDK.record("doLogin");
		Map<String, String> result = new HashMap<>();
		if (userId == null) {
			callBack(4, result);
			return;
		}
		result.put("userId", userId);
		result.put("token", token);
		callBack(3, result);
	}

	public void doAccountSwitch() {
		SYSDK.record("doAccountSwitch");
		callBack(5, new HashMap<String, String>());
	}

	public void doShowSuperStore(int mode) {
		SYSDK.record("doShowSuperStore", mode);
	}

	public void doExit() {
		SYSDK.record("doExit");
		callBack(10, new HashMap<String, String>());
	}

	public void onRoleNameUpdate(String roleName) {
		SYSDK.record("onRoleNameUpdate", roleName);
	}

	public void onRoleLevelUpgrade(int level) {
		SYSDK.record("onRoleLevelUpgrade", level);
	}

	public void setRoleInfo(Map<String, String> params) {
		SYSDK.record("setRoleInfo", params);
	}

	public void doPay(Map<String, String> params) {
		SYSDK.record("doPay", params);
		callBack(8, new HashMap<String, String>());
	}
}
