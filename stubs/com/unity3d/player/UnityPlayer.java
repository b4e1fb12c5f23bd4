package com.unity3d.player;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player view: a plain View that runs no game. UnitySendMessage
 * keeps each message, in order, as {gameObject, method, message} in messages.
 */
public class UnityPlayer extends View {
	public static final List<String[]> messages = new ArrayList<>();

	public UnityPlayer(Context context) {
		super(context);
	}

	/**
	 * Only records the message, unlike Unity, which delivers it to the running game.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		messages.add(new String[] {gameObject, method, message});
	}

	public void pause() {}

	public void resume() {}

	public void quit() {}

	public void windowFocusChanged(boolean hasFocus) {}
}
