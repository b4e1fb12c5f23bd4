/*
 * Abstract privacy-consent gate that shows the policy text with four tappable links and sends the
 * user either to the exit confirmation or to the permission notice. Consent comes back through a
 * shared-preferences flag written by UserGrantActivity, which onResume checks each time this
 * screen returns to the foreground. Once the flag is set, the subclass hook OnGrantDone runs and
 * the gate closes.
 */
package com.quanovo.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanovo.androidutils.R;

public abstract class UserProtoActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_proto);
		TextView title = findViewById(R.id.text_title);
		title.setText("隐私保护提示");
		
		// Fills text_content before the buttons are wired; it looks the view up itself, so it must
		// run after setContentView.
		SetSecurityProto();
		
		Button cancel = findViewById(R.id.button_cancel);
		Button confirm = findViewById(R.id.button_confirm);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0)
			{
		        Intent intent = new Intent(UserProtoActivity.this, UserExitActivity.class);
		        UserProtoActivity.this.startActivityForResult(intent, 1);
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		        // Started without a result; consent is picked up in onResume when this screen
		        // reappears.
		        Intent intent = new Intent(UserProtoActivity.this, UserGrantActivity.class);
		        startActivity(intent);
			}
		});
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// This check also runs on the first display, so a user who agreed in an earlier session
		// passes straight through to OnGrantDone without seeing the dialog.
		if(this.getSharedPreferences("blue_whale_grant", Context.MODE_PRIVATE).getBoolean("bl_isGrant", false))
		{
			OnGrantDone();
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the quit choice of the exit screen matches; its view-agreement choice yields the
		// default code 0, leaving this screen open.
		if (requestCode == 1 && resultCode == 1) {
			this.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	};
	
	public void SetSecurityProto()
	{
		TextView content = findViewById(R.id.text_content);
		SpannableString span = new SpannableString("在您使用我们（猕猴桃）的服务前，请您务必审慎阅读、充分理解《猕猴桃用户协议》和《猕猴桃隐私政策》的各条款。同时，您应特别注意前述协议中免除或者限制我们责任的条款、对您权利进行限制的、约定争议解决方式和司法管辖的条款。如您已经详细阅读并同意《猕猴桃用户协议》和《猕猴桃隐私政策》，请点击“同意”开始使用我们的服务。");
		
		// Each link needs fresh span objects, since attaching the same instance again moves it;
		// end indexes are exclusive, so 29..29+9 covers characters 29 to 37.
		ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(Color.parseColor("#0099FF"));
		UnderlineSpan underLineSpan = new UnderlineSpan();
		URLSpan urlSpan = new URLSpan("http://api.game-portal.example/sdk-center/protocol/user-protocol.txt");
		// Each link spans the 9 characters of a 《…》 title, brackets included. Here 29 is the first
		// 《 after 理解, and 39 follows the single 和.
		span.setSpan(underLineSpan, 29, 29+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		span.setSpan(urlSpan, 29, 29+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		span.setSpan(foreColorSpan, 29, 29+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		
		ForegroundColorSpan foreColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0099FF"));
		UnderlineSpan underLineSpan2 = new UnderlineSpan();
		URLSpan urlSpan2 = new URLSpan("http://api.game-portal.example/sdk-center/protocol/user-protocol.txt");
		// Counting on, the privacy title ends at 47 and the next 《 is at 119, which starts the
		// second pair of titles; editing the text shifts all four offsets.
		span.setSpan(underLineSpan2, 119, 119+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		span.setSpan(urlSpan2, 119, 119+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		span.setSpan(foreColorSpan2, 119, 119+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		
		ForegroundColorSpan foreColorSpan3 = new ForegroundColorSpan(Color.parseColor("#0099FF"));
		UnderlineSpan underLineSpan3 = new UnderlineSpan();
		URLSpan urlSpan3 = new URLSpan("http://api.game-portal.example/sdk-center/privacyDisclosure.html");
		span.setSpan(underLineSpan3, 39, 39+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		span.setSpan(urlSpan3, 39, 39+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		span.setSpan(foreColorSpan3, 39, 39+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		
		ForegroundColorSpan foreColorSpan4 = new ForegroundColorSpan(Color.parseColor("#0099FF"));
		UnderlineSpan underLineSpan4 = new UnderlineSpan();
		URLSpan urlSpan4 = new URLSpan("http://api.game-portal.example/sdk-center/privacyDisclosure.html");
		span.setSpan(underLineSpan4, 129, 129+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		span.setSpan(urlSpan4, 129, 129+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		span.setSpan(foreColorSpan4, 129, 129+9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		
		content.setText(span);
		// Without LinkMovementMethod the TextView ignores taps on the URL spans.
		content.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Called from onResume just before finish once consent is stored; subclasses decide what
	 * happens next.
	 */
	public abstract void OnGrantDone();
}
