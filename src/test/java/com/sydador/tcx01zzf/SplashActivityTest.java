/*
 * Walks the consent screens under Robolectric: the launcher's terms page and its links, agreeing
 * through the grant notice into the game, and declining into the exit prompt. Started activities
 * are only recorded, so each next screen is built from the recorded intent, and results are
 * delivered by hand. Robolectric resets app storage between tests, so each test starts with no
 * consent stored.
 */
package com.sydador.tcx01zzf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.TextView;

import com.quanovo.androidutils.R;
import com.quanovo.splash.UserExitActivity;
import com.quanovo.splash.UserGrantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	/**
	 * The expected link targets; each one appears as two of the four links.
	 */
	private static final String PROTOCOL = "http://api.game-portal.example/sdk-center/protocol/user-protocol.txt";
	private static final String PRIVACY = "http://api.game-portal.example/sdk-center/privacyDisclosure.html";

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Takes the next recorded start off the queue, so two calls see two different starts. With
	 * none left, it throws on the null intent.
	 */
	private static String startedClass(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherShowsTermsWithFourLinks() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		Activity terms = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals("隐私保护提示", text(terms, R.id.text_title));
		assertEquals("不同意", text(terms, R.id.button_cancel));
		assertEquals("同意", text(terms, R.id.button_confirm));

		TextView content = terms.findViewById(R.id.text_content);
		assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
		Spanned span = (Spanned) content.getText();
		URLSpan[] links = span.getSpans(0, span.length(), URLSpan.class);
		assertEquals(4, links.length);
		int protocols = 0;
		for (URLSpan link : links) {
			String title = span.subSequence(span.getSpanStart(link), span.getSpanEnd(link)).toString();
			if (link.getURL().equals(PROTOCOL)) {
				assertEquals("《猕猴桃用户协议》", title);
				protocols++;
			} else {
				assertEquals(PRIVACY, link.getURL());
				assertEquals("《猕猴桃隐私政策》", title);
			}
		}
		assertEquals(2, protocols);
	}

	@Test
	public void agreeStoresGrantAndStartsGame() {
		ActivityController<SplashActivity> terms = Robolectric.buildActivity(SplashActivity.class).setup();
		terms.get().findViewById(R.id.button_confirm).performClick();
		Intent notice = shadowOf(terms.get()).getNextStartedActivity();
		assertEquals(UserGrantActivity.class.getName(), notice.getComponent().getClassName());
		terms.pause().stop();

		Activity grant = Robolectric.buildActivity(UserGrantActivity.class, notice).setup().get();
		assertEquals("提示", text(grant, R.id.text_title));
		assertTrue(text(grant, R.id.scroll_content).startsWith("为确保您的游戏体验"));
		Button agree = grant.findViewById(R.id.button_confirm);
		assertEquals("同意", agree.getText().toString());
		agree.performClick();
		assertTrue(grant.isFinishing());

		terms.restart().start().resume();
		assertEquals(MainActivity.class.getName(), startedClass(terms.get()));
		assertTrue(terms.get().isFinishing());

		Activity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), startedClass(later));
		assertTrue(later.isFinishing());
	}

	@Test
	public void declineOpensExitPrompt() {
		Activity terms = Robolectric.buildActivity(SplashActivity.class).setup().get();
		terms.findViewById(R.id.button_cancel).performClick();
		ShadowActivity.IntentForResult prompt = shadowOf(terms).getNextStartedActivityForResult();
		assertEquals(UserExitActivity.class.getName(), prompt.intent.getComponent().getClassName());
		assertEquals(1, prompt.requestCode);

		Activity view = Robolectric.buildActivity(UserExitActivity.class, prompt.intent).setup().get();
		assertEquals("提示", text(view, R.id.text_title));
		assertTrue(text(view, R.id.text_content).startsWith("需要同意本隐私权政策"));
		assertEquals("退出游戏", text(view, R.id.button_cancel));
		assertEquals("查看协议", text(view, R.id.button_confirm));
		view.findViewById(R.id.button_confirm).performClick();
		assertTrue(view.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(view).getResultCode());
		shadowOf(terms).receiveResult(prompt.intent, shadowOf(view).getResultCode(), null);
		assertFalse(terms.isFinishing());

		Activity exit = Robolectric.buildActivity(UserExitActivity.class, prompt.intent).setup().get();
		exit.findViewById(R.id.button_cancel).performClick();
		assertTrue(exit.isFinishing());
		assertEquals(1, shadowOf(exit).getResultCode());
	}
}
