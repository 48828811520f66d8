package com.seldator.lovequestionlifeanswer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.seldator.lovequestionlifeanswer.aboutapp.AboutApp;

public class SplashScreen extends Activity {

    static final String KEY_IS_FIRST_TIME = "com.seldator.unfpa.first_time";
    static final String KEY = "com.seldator.unfpa";

    /**
     * Delay before leaving the splash, in milliseconds: 3000 is 3 seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_);
        HandlerFunction();
    }

    public void HandlerFunction() {
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer. This will be useful when you
             * want to show case your app logo / company
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over

                if (isFirstTime())
                {
                    // The flag is cleared before navigating, so AboutApp opens only on the first
                    // launch. commit writes synchronously.
                    SharedPreferences.Editor editor = getSharedPreferences(KEY, MODE_PRIVATE).edit();
                    editor.putBoolean(KEY_IS_FIRST_TIME, false).commit();
                    // Start your app main activity
                    Intent i = new Intent(SplashScreen.this, AboutApp.class);
                    startActivity(i);
                    // close this activity
                    finish();
                } else {
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(i);
                    // close this activity
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);

    }

    public boolean isFirstTime() {
        SharedPreferences preferences = getSharedPreferences(KEY, MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install or cleared app data counts as a first
        // launch.
        return preferences.getBoolean(KEY_IS_FIRST_TIME, true);
    }
}
