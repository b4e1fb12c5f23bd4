/*
 * Supplies only the next screen. The inherited consent flow decides when OnGrantDone runs, and as
 * the tests show, that flow then finishes the page.
 */
package com.sydador.tcx01zzf;

import android.content.Intent;

import com.quanovo.splash.UserProtoActivity;

/**
 * The app's launcher: the terms screen, which starts the game once consent is stored.
 */
public class SplashActivity extends UserProtoActivity {

    @Override
    public void OnGrantDone() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
