package com.dranelio.topup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import backend.Backend;

import com.dranelio.topup.extras.UserPrefs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs each test with the backend stand-in started as the app's start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendCase {
    public Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StartApp.backend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Keeps a token as Login does after signing in: one the backend issued, or the given one. */
    public void signIn(String token) {
        new UserPrefs(RuntimeEnvironment.getApplication()).save(
                token != null ? token : backend.login(StartApp.PHONE, StartApp.PASSWORD), StartApp.PIN);
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Lets the main looper run, answers included, until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Gives a request that should not have been sent the time to arrive. */
    public static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void typePin(String pin, EditText... digits) {
        for (int i = 0; i < digits.length; i++) {
            digits[i].setText(i < pin.length() ? pin.substring(i, i + 1) : "");
        }
    }
}
