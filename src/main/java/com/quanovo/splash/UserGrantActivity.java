/*
 * Permission-notice screen whose only button records consent in private shared preferences and
 * then closes. UserProtoActivity.onResume reads the same file and key to detect that consent was
 * given.
 */
package com.quanovo.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanovo.androidutils.R;

public class UserGrantActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_grant);
		TextView title = findViewById(R.id.text_title);
		title.setText("提示");
		TextView scroll = findViewById(R.id.scroll_content);
		scroll.setText("为确保您的游戏体验，我们将在您使用我们的服务过程中申请以下权限，届时您可以选择同意或者拒绝开启相关权限，若是拒绝则会影响部分功能：\n\n" +
				"储存权限\n我们访问您的储存权限是为了向您提供游戏截图保存功能\n\n" +
				"电话权限\n我们访问您的电话权限是为了分析游戏的运行状态，优化游戏体验");
		Button confirm = findViewById(R.id.button_confirm);
		confirm.setText("同意");
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// commit writes synchronously, so the flag is stored before the policy screen
				// resumes and reads it; leaving by the Back key records nothing.
				UserGrantActivity.this.getSharedPreferences("blue_whale_grant", Context.MODE_PRIVATE).edit().putBoolean("bl_isGrant", true).commit();
				finish();
			}
		});
	}
}
