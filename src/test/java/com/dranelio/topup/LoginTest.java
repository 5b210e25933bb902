package com.dranelio.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dranelio.topup.extras.UserPrefs;
import com.dranelio.topup.screens.BankTransfer;
import com.dranelio.topup.screens.Dashboard;
import com.dranelio.topup.screens.Login;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public final class LoginTest extends BackendCase {
    Login login;

    @Before
    public void openLogin() {
        login = open(Login.class);
    }

    void submit(String phone, String password) {
        login.phoneInput.setText(phone);
        login.passwordInput.setText(password);
        login.findViewById(R.id.loginButton).performClick();
    }

    @Test
    public void signingInKeepsTokenAndPinAndOpensDashboardWhoseItemsOpenScreens() throws Exception {
        submit(StartApp.PHONE, StartApp.PASSWORD);
        await(login::isFinishing);
        UserPrefs prefs = new UserPrefs(login);
        assertTrue(backend.tokens.contains(prefs.getToken()));
        assertEquals(StartApp.PIN, prefs.getPin());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());

        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, next).setup().get();
        ((ListView) dashboard.findViewById(R.id.list)).performItemClick(null, 2, 2);
        assertEquals(BankTransfer.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordToastsTheServersErrorsAndStays() throws Exception {
        submit(StartApp.PHONE, "wrong");
        await(() -> toast() != null);
        assertEquals("Phone or password is wrong", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneGetsAnErrorAndSendsNothing() throws Exception {
        submit("", StartApp.PASSWORD);
        assertEquals("Phone is required", login.phoneInput.getError().toString());
        settle();
        assertNull(toast());
    }
}
