/*
 * Robolectric tests of the start path from the launcher screen through the lock screen to the
 * list. Static helpers drive that path, type into the lock, and search a view tree for text;
 * MainActivityTest reuses them. Preferences persist within one test, so the first start in a test
 * chooses a passcode and any later start in the same test asks for it.
 */
package com.example.kwonhyungsub.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kwonhyungsub.password.applock.core.AppLockActivity;
import com.first.project.password.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /** Starts the app from the launcher and returns the lock screen it opens after its 1.5 s. */
    public static AppLockActivity start() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Nothing is started until the main looper advances, so the wait below is what opens the
        // next screen.
        assertNull(shadowOf(intro).peekNextStartedActivity());
        // Advances the paused main looper by 1.5 s so work IntroActivity scheduled for that time
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(intro.isFinishing());
        Intent intent = shadowOf(intro).getNextStartedActivity();
        assertEquals(AppLockActivity.class.getName(), intent.getComponent().getClassName());
        // Built with the very intent IntroActivity sent, so its type extra reaches the lock's
        // onCreate.
        return Robolectric.buildActivity(AppLockActivity.class, intent).setup().get();
    }

    /** Types the passcode on the lock screen and returns what it started, or null. */
    public static Intent enter(AppLockActivity lock, String passcode) {
        ((EditText) lock.findViewById(R.id.passcodeInput)).setText(passcode);
        lock.findViewById(R.id.passcodeButton).performClick();
        // Runs posted work such as the Snackbar before reading what was started.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each call sees only the starts made after
        // the previous one.
        return shadowOf(lock).getNextStartedActivity();
    }

    /** Starts the app from the launcher as a user, choosing a passcode, and returns the list. */
    public static ActivityController<MainActivity> unlock() {
        AppLockActivity lock = start();
        // On the first call in a test this chooses 1234. On a later call the lock asks, and 1234
        // matches. Either way the returned intent builds the list.
        return Robolectric.buildActivity(MainActivity.class, enter(lock, "1234")).setup();
    }

    /** Whether a TextView under the view shows the text (a Snackbar's message, say). */
    public static boolean shows(View view, String text) {
        // Depth-first search in which a TextView matches only on its exact full text, not on part
        // of it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startOpensTheLockToChooseAPasscodeThenToAskForIt() {
        AppLockActivity lock = start();
        // With no passcode kept yet, the first lock opens in type 0 to choose one.
        assertEquals(0, lock.getIntent().getIntExtra("type", -1));
        Intent main = enter(lock, "1234");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(lock.isFinishing());

        // Once 1234 is kept, a new start from the launcher opens the lock in type 3.
        assertEquals(3, start().getIntent().getIntExtra("type", -1));
    }

    @Test
    public void lockKeepsThePasscodeAndRefusesAWrongOrEmptyOne() {
        AppLockActivity lock = start();
        // An empty entry while choosing starts nothing and leaves the lock open for another try.
        assertNull(enter(lock, ""));
        assertFalse(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), enter(lock, "2580").getComponent().getClassName());

        lock = start();
        // The second start asks, so 1111 against the kept 2580 starts nothing and shows the
        // message.
        assertNull(enter(lock, "1111"));
        assertTrue(shows(lock.getWindow().getDecorView(), "Wrong passcode"));
        // Empty also fails when asking, because it does not equal 2580.
        assertNull(enter(lock, ""));
        assertFalse(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), enter(lock, "2580").getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
