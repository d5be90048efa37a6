package com.example.kwonhyungsub.password;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens; gives each its StringUtil.
 */
public class MyActivity extends AppCompatActivity {

    /**
     * Made with the activity, so each screen holds its own instance rather than sharing one.
     */
    private final StringUtil stringUtil = new StringUtil();

    public StringUtil getStringUtil() {
        return stringUtil;
    }
}
