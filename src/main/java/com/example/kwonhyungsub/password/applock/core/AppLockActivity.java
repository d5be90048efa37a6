/*
 * Lock screen that reads one field each time the button is pressed. With type 0, a non-empty entry
 * is kept through the process-wide AppLock; any other type must match the kept passcode. On
 * success it starts MainActivity and finishes itself; on failure it clears the field and shows a
 * Snackbar.
 */
package com.example.kwonhyungsub.password.applock.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;

import com.example.kwonhyungsub.password.MyActivity;
import com.example.kwonhyungsub.password.R;
import com.first.project.password.MainActivity;

/**
 * Lock screen. Type 0 keeps the passcode the user chooses; type 3 asks for the one kept. Either
 * way the app then goes on to the list.
 */
public class AppLockActivity extends MyActivity implements View.OnClickListener {

    private EditText passcodeInput;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_lock);

        // An intent without the extra counts as type 3, so it asks for the kept passcode.
        type = getIntent().getIntExtra("type", 3);
        passcodeInput = (EditText) findViewById(R.id.passcodeInput);
        findViewById(R.id.passcodeButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String passcode = passcodeInput.getText().toString();
        AppLock appLock = LockManager.getInstance().getAppLock();

        if (type == 0 && !passcode.isEmpty()) {
            appLock.setPasscode(passcode);
        } else if (type == 0 || !appLock.checkPasscode(passcode)) {
            passcodeInput.setText("");
            Snackbar.make(v, type == 0 ? "Choose a passcode" : "Wrong passcode", Snackbar.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
