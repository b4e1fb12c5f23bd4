/*
 * Confirmation screen that reuses the policy layout. Its quit button returns result 1 to the
 * caller and closes. The view-agreement button closes without setting a result, so the caller gets
 * the default canceled code and the policy screen stays open.
 */
package com.quanovo.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanovo.androidutils.R;

public class UserExitActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_proto);
		TextView title = findViewById(R.id.text_title);
		title.setText("提示");
		TextView content = findViewById(R.id.text_content);
		content.setText("需要同意本隐私权政策才能继续游戏，若仍不同意本隐私权政策，很遗憾我们将无法为您提供服务。");
		Button cancel = findViewById(R.id.button_cancel);
		Button confirm = findViewById(R.id.button_confirm);
		cancel.setText("退出游戏");
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Code 1 on request 1 is what UserProtoActivity checks before ending the process.
				UserExitActivity.this.setResult(1);
				finish();
			}
		});
		confirm.setText("查看协议");
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
