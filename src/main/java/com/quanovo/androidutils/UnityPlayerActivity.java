/*
 * Makes one Unity player view the whole screen and keeps it in step with the activity. onCreate
 * builds and focuses the player. Pause, resume and focus changes reach the player after the
 * framework has handled them, and on destroy the player quits before the activity's own teardown.
 * OpenWebView passes its url to the web page screen through a static field rather than the intent.
 * The abstract methods are the game's entry points, which each subclass must supply.
 */
package com.quanovo.androidutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player as the content view and passes the activity's state on to it. Subclasses
 * answer the game's calls.
 */
public abstract class UnityPlayerActivity extends Activity
{
	/**
	 * Set by OpenWebView and read by the web page screen, because the intent it starts carries no
	 * extras. The field holds only the most recent url.
	 */
	public static String verifyUrl;
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Every other callback here uses mUnityPlayer without a null check, so the player must be
		// created here, before any of them can run.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override
	protected void onDestroy()
	{
		// The player quits before super.onDestroy, while the activity is still intact.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	public void showLog(String msg)
	{
		Log.d("Unity", msg);
	}

	/** Called by the game: shows url in WebViewActivity. */
	public void OpenWebView(String url)
	{
		verifyUrl = url;
		startActivity(new Intent(this, WebViewActivity.class));
	}

	public abstract String GetChannel();

	public abstract String GetSubChannel();

	public abstract String GetAppId();

	public abstract String GetExData();

	public abstract String GetLoginTimeStamp();

	public abstract void Init();

	public abstract void Login();

	public abstract void Logout();

	public abstract void SubmitExtraData(int dataType, int serverID, String serverName, String zoneID, String zoneName,
			String roleID, String roleName, String roleLevel, String guildID, String vip, int moneyNum,
			String roleCreateTime, String roleLevelUpTime);

	public abstract void Pay(String cpOrderID, String productName, String productDesc, int productPrice, int productCount,
			int productNo, int roleBalance, String productId, String serverID, String zoneName, String zoneID,
			String roleID, String roleName, int roleLevel, String roleVIP, String guildName, String guildID,
			String cpOrderExtend);

	public abstract void CustomEvent(String eventId, String paramJson, String eventType);
}
