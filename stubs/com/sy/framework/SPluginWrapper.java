/*
 * Each static method hands SYSDK.record its own name and its arguments unchanged, so the shared
 * calls list keeps lifecycle callbacks in arrival order.
 */
package com.sy.framework;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Stand-in for the channel SDK's activity lifecycle relay: it only keeps each call in SYSDK.calls.
 */
public class SPluginWrapper {
	public static void onStart() {
		SYSDK.record("onStart");
	}

	public static void onPause() {
		SYSDK.record("onPause");
	}

	public static void onResume() {
		SYSDK.record("onResume");
	}

	public static void onStop() {
		SYSDK.record("onStop");
	}

	public static void onRestart() {
		SYSDK.record("onRestart");
	}

	public static void onDestroy() {
		SYSDK.record("onDestroy");
	}

	public static void onNewIntent(Intent intent) {
		SYSDK.record("onNewIntent", intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		SYSDK.record("onActivityResult", requestCode, resultCode, data);
	}

	public static void onConfigurationChanged(Configuration newConfig) {
		SYSDK.record("onConfigurationChanged", newConfig);
	}

	public static void onWindowFocusChanged(boolean hasFocus) {
		SYSDK.record("onWindowFocusChanged", hasFocus);
	}

	public static void onSaveInstanceState(Bundle outState) {
		SYSDK.record("onSaveInstanceState", outState);
	}

	public static void onBackPressed() {
		SYSDK.record("onBackPressed");
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		SYSDK.record("onRequestPermissionsResult", requestCode, permissions, grantResults);
	}
}
