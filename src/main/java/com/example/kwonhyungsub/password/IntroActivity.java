/*
 * Shows the intro layout for 1.5 seconds and then opens AppLockActivity with an integer "type"
 * extra chosen by whether LockManager's app lock already has a passcode: 0 when none is set, 3
 * when one is. The splash then finishes so it is not left in the back stack. The delayed runnable
 * is posted on a Handler whose queue onDestroy clears.
 */
package com.example.kwonhyungsub.password;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.example.kwonhyungsub.password.applock.core.AppLockActivity;
import com.example.kwonhyungsub.password.applock.core.LockManager;

public class IntroActivity extends MyActivity{

    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.intro);

        handler.postDelayed(new Runnable() {
            public void run() {
                if(!LockManager.getInstance().getAppLock().isPasscodeSet()){
                    // AppLockActivity receives the mode under the key "type"; 0 goes with no
                    // stored passcode, 3 with a stored one.
                    int type = 0 ;
                    Intent intent = new Intent(IntroActivity.this, AppLockActivity.class);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }
                else if (LockManager.getInstance().getAppLock().isPasscodeSet()){
                    int type = 3 ;
                    Intent intent = new Intent(IntroActivity.this, AppLockActivity.class);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before its delay ends cancels the hand-over.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
