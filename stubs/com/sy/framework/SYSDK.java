package com.sy.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sy.framework.platform.SYSDKPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the channel's sign-in and billing SDK entry point; no real service is reached. Every
 * call into the stand-in is kept in calls, in order, as {name, arguments...}.
 */
public class SYSDK {
	public static final List<Object[]> calls = new ArrayList<>();
	private static final SYSDK instance = new SYSDK();

	public static SYSDK getInstance() {
		return instance;
	}

	public static void record(Object... call) {
		calls.add(call);
	}

	public void setDebug(boolean debug) {
		record("setDebug", debug);
	}

	/** Answers 1 (init succeeded) on the main thread once the caller's current work is done. */
	public void init(Activity activity, Map<String, String> params) {
		record("init", activity, params);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				SYSDKPlatform.getInstance().callBack(1, new HashMap<String, String>());
			}
		});
	}
}
