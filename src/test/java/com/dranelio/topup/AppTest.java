/*
 * Robolectric tests that drive the screens against a local Backend, which listens on the port of
 * the configured base URL and is seeded with one account. Each test stores a token (one issued by
 * the backend, or a made-up one), opens activities and acts on their views. await lets Volley's
 * network threads and the main looper run until a condition holds. Assertions check toasts, field
 * errors, started intents and the state the backend records.
 */
package com.dranelio.topup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import backend.Backend;

import com.dranelio.topup.extras.UserPrefs;
import com.dranelio.topup.screens.*;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public final class AppTest {
    /**
     * PIN is both seeded into the backend account and stored locally by signIn.
     */
    static final String PHONE = "01700000000";
    static final String PASSWORD = "secret1";
    static final String PIN = "1234";
    public Backend backend;

    @Before
    public void startBackend() throws Exception {
        // The backend listens on the port taken from base_url, so the app's own request URLs reach
        // it unchanged.
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        backend = new Backend(Uri.parse(url).getPort(), new JSONObject(Map.of("phone", PHONE, "password", PASSWORD,
                "pin", PIN, "balance", 5000, "name", "Demo Retailer", "email", "demo@example.com",
                "messenger", "demo.page", "telegram", "demo_support", "whatsapp", "01700000001", "youtube", "DemoChannel")));
    }

    @After
    public void stopBackend() {
        // Stopping after each test frees the port for the next test's backend.
        backend.stop();
    }

    public void signIn(String token) {
        // A null token means logging in to the backend to get a real one; any other string is
        // stored as is, so a test can use a token the backend never issued.
        new UserPrefs(RuntimeEnvironment.getApplication()).save(token != null ? token : backend.login(PHONE, PASSWORD), PIN);
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup runs the lifecycle through resume, so any request made in onCreate is already
        // queued when this returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 rounds. Each round sleeps 25 ms for Volley's network threads, then
        // advances the main looper by 100 ms so posted and delayed runnables run, including the
        // 100 ms dismissals. About 5 s of sleep in total pass before the final assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static String toast() {
        // Gives the text of the most recent toast in the test, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static void typePin(String pin, EditText... digits) {
        // Puts the i-th character of pin in the i-th box and leaves later boxes empty, so "12"
        // fills two of the four boxes and the watched pin stays null.
        for (int i = 0; i < digits.length; i++) {
            digits[i].setText(i < pin.length() ? pin.substring(i, i + 1) : "");
        }
    }

    // The start (README): the launcher screen, printed

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest rather than naming it, then checks that
        // it is Login.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        assertEquals(Login.class, screen);
        System.out.println("Screen: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    static void print(View view) {
        // Walks the view tree depth first and prints each TextView's class, text and hint; buttons
        // and edit texts are TextViews too, while other leaf views print nothing.
        if (view instanceof TextView text) {
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    // Login and Dashboard

    Login login(String phone, String password) {
        Login login = open(Login.class);
        login.phoneInput.setText(phone);
        login.passwordInput.setText(password);
        // Validation runs inside performClick; a request it sends completes only during a later
        // await.
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /**
     * Login finishes only after a successful reply, so isFinishing marks the end of the round
     * trip; the dashboard is then built from the intent Login started.
     */
    @Test
    public void signingInKeepsTokenAndPinAndOpensDashboardWhoseItemsOpenScreens() throws Exception {
        Login login = login(PHONE, PASSWORD);
        await(login::isFinishing);
        UserPrefs prefs = new UserPrefs(login);
        assertTrue(backend.tokens.contains(prefs.getToken()));
        assertEquals(PIN, prefs.getPin());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((ListView) dashboard.findViewById(R.id.list)).performItemClick(null, 2, 2);
        assertEquals(BankTransfer.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordToastsTheServersErrorsAndAnEmptyPhoneGetsAnError() throws Exception {
        // A wrong password returns a failed status whose errors text is toasted, while an empty
        // phone gets a field error right after the click.
        Login login = login(PHONE, "wrong");
        await(() -> toast() != null);
        assertEquals("Phone or password is wrong", toast());
        assertFalse(login.isFinishing());
        login = login("", PASSWORD);
        assertEquals("Phone is required", login.phoneInput.getError().toString());
    }

    // Bank transfer and global recharge

    BankTransfer transfer;

    /**
     * On the first call, signs in, opens one shared BankTransfer and waits for its balance load;
     * later calls refill the form on that same screen.
     */
    void transfer(String amount, String pin) throws Exception {
        if (transfer == null) {
            signIn(null);
            transfer = open(BankTransfer.class);
            await(() -> !transfer.progressDialog.isShowing());
        }
        transfer.accountNameInput.setText("Rahim");
        transfer.districtInput.setText("Dhaka");
        transfer.accountNumberInput.setText("0123456");
        transfer.amountInput.setText(amount);
        typePin(pin, transfer.pinDigit1, transfer.pinDigit2, transfer.pinDigit3, transfer.pinDigit4);
        transfer.findViewById(R.id.submitButton).performClick();
        await(() -> toast() != null && !transfer.progressDialog.isShowing());
    }

    @Test
    public void aTransferChecksThePinAndLowersTheBalanceOrPutsTheServersErrorsOnTheAmount() throws Exception {
        // A two-digit pin leaves enteredPin null, and submit then reports "Enter your pin".
        transfer("100", "12");
        assertEquals("Enter your pin", toast());
        transfer.pinDigit3.requestFocus();
        // DEL in the third box moves focus back to the second box.
        transfer.pinDigit3.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(transfer.pinDigit2.hasFocus());
        transfer("100", "9999");
        assertEquals("Your pin is wrong...", toast());
        assertTrue(backend.history.isEmpty());
        transfer("1200", PIN);
        // The seeded 5000 less 1200 leaves 3800; after success the amount field and enteredPin are
        // expected to be cleared.
        assertEquals(3800, backend.account.getDouble("balance"), 0);
        assertEquals("Bank transfer of 1200 done", toast());
        assertEquals("", transfer.amountInput.getText().toString());
        assertNull(transfer.enteredPin);
        // 3801 is one more than the 3800 left, so the server refuses it and its error is set on
        // the amount field.
        transfer("3801", PIN);
        await(() -> transfer.amountInput.getError() != null);
        assertEquals("Insufficient balance", transfer.amountInput.getError().toString());
    }

    @Test
    public void anEndedSessionEndsTheLoadingAndShowsTheDialogWhoseButtonReturnsToLogin() throws Exception {
        // A token the backend never issued makes both the history load and the balance load fail
        // as unauthenticated.
        signIn("never-issued");
        History history = open(History.class);
        BankTransfer transfer = open(BankTransfer.class);
        await(() -> transfer.sessionDialog.isShowing() && !history.progressDialog.isShowing());
        assertEquals("Unauthenticated.", transfer.sessionDialog.messageText.getText().toString());
        transfer.sessionDialog.loginButton.performClick();
        assertNull(new UserPrefs(transfer).getToken());
        assertEquals(Login.class.getName(), shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The pin is typed first, so enteredPin is already set when submit runs.
     */
    void recharge(GlobalRecharge recharge, String number, String amount) {
        typePin(PIN, recharge.pinDigit1, recharge.pinDigit2, recharge.pinDigit3, recharge.pinDigit4);
        recharge.numberInput.setText(number);
        recharge.amountInput.setText(amount);
        recharge.findViewById(R.id.submitButton).performClick();
    }

    @Test
    public void aRechargeNeedsANumberAndLowersTheBalanceOrPutsTheServersErrorsOnTheAmount() throws Exception {
        signIn(null);
        GlobalRecharge recharge = open(GlobalRecharge.class);
        await(() -> !recharge.progressDialog.isShowing());
        recharge(recharge, "", "50");
        // The empty number is caught right after the click, with no await.
        assertEquals("Required...", recharge.numberInput.getError().toString());
        recharge(recharge, "01711111111", "50");
        await(() -> toast() != null && !recharge.progressDialog.isShowing());
        assertEquals("Recharge of 50 done", toast());
        // The seeded 5000 less 50 leaves 4950.
        assertEquals(4950, backend.account.getDouble("balance"), 0);
        assertEquals("", recharge.numberInput.getText().toString());
        assertNull(recharge.enteredPin);
        // 4951 is one more than the 4950 left; the refusal is both toasted and set on the amount
        // field.
        recharge(recharge, "01711111111", "4951");
        await(() -> recharge.amountInput.getError() != null && !recharge.progressDialog.isShowing());
        assertEquals("Insufficient balance", toast());
    }

    // Users, history and balance

    AddUser addUser(String email, String pin, String confirmation) throws Exception {
        // Each call signs in again, opens a new AddUser, picks level row 1 and fills the seven
        // inputs in the order listed in the array.
        signIn(null);
        AddUser screen = open(AddUser.class);
        ((Spinner) screen.findViewById(R.id.levelSpinner)).setSelection(1);
        String[] values = {"Karim", email, "01711111111", "NID42", pin, "secret9", confirmation};
        EditText[] inputs = {screen.nameInput, screen.emailInput, screen.phoneInput, screen.nidInput,
                screen.pinInput, screen.passwordInput, screen.confirmPasswordInput};
        for (int i = 0; i < inputs.length; i++) {
            inputs[i].setText(values[i]);
        }
        // The spinner does not report the selection at once, so the test waits for selectedLevel
        // to read "DGM" before submitting.
        await(() -> "DGM".equals(screen.selectedLevel));
        screen.findViewById(R.id.submitButton).performClick();
        return screen;
    }

    @Test
    public void aUserIsCheckedAndReachesTheBackendAndMyUserListsIt() throws Exception {
        // A malformed email, a three-digit pin and a mismatched confirmation each get a field
        // error right after the click.
        assertNotNull(addUser("karim@", "4321", "secret9").emailInput.getError());
        assertNotNull(addUser("k@example.com", "432", "secret9").pinInput.getError());
        assertNotNull(addUser("k@example.com", "4321", "secret8").confirmPasswordInput.getError());
        // The seeded account's email is refused by the server; the error is toasted and the screen
        // stays open.
        AddUser taken = addUser("demo@example.com", "4321", "secret9");
        await(() -> toast() != null && !taken.progressDialog.isShowing());
        assertEquals("The email has already been taken.", toast());
        assertFalse(taken.isFinishing());
        AddUser screen = addUser("karim@example.com", "4321", "secret9");
        await(screen::isFinishing);
        // The level chosen as "DGM" is stored by the backend as "dgm".
        assertEquals("dgm", backend.users.get(0).getString("level"));
        MyUser list = Robolectric.buildActivity(MyUser.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        await(() -> !list.progressDialog.isShowing());
        assertEquals("Karim · dgm", list.list.getAdapter().getItem(0));
    }

    @Test
    public void historyListsATransferAndTheBalanceScreensShowTheBalance() throws Exception {
        // Records a 700 transfer directly in the backend, so history has one entry and the balance
        // is 5000 - 700 = 4300.
        backend.pay("Bank transfer", "0123456", "700");
        signIn(null);
        History history = open(History.class);
        PayBill payBill = open(PayBill.class);
        RemittanceActivity remittance = open(RemittanceActivity.class);
        await(() -> !history.progressDialog.isShowing() && !payBill.progressDialog.isShowing()
                && !remittance.progressDialog.isShowing());
        assertEquals("Bank transfer · 0123456 · 700", history.list.getAdapter().getItem(0));
        assertEquals("Balance: 4300", payBill.balance.getText().toString());
        assertEquals("Balance: 4300", remittance.balance.getText().toString());
    }

    // Support contacts and profile

    static void assertButtonsOpen(Activity screen, String... uris) {
        // Same order as Helper.SOCIAL_BUTTONS, which both social screens use when setting
        // listeners.
        int[] buttons = {R.id.messengerButton, R.id.telegramButton, R.id.whatsappButton, R.id.youtubeButton};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(uris[i], started.getDataString());
            assertNull(started.getPackage()); // YouTube falls back to the browser
        }
    }

    @Test
    public void supportButtonsOpenTheBackendsHandlesAndTheDevelopersLinks() throws Exception {
        signIn(null);
        Complain complain = open(Complain.class);
        await(() -> !complain.progressDialog.isShowing());
        // The support screen builds its links from the backend's seeded handles; DevActivity's
        // links need no backend reply.
        assertButtonsOpen(complain, "fb-messenger://user/demo.page", "https://t.me/demo_support",
                "https://api.whatsapp.com/send?phone=+8801700000001", "https://www.youtube.com/@DemoChannel");
        assertButtonsOpen(open(DevActivity.class), "fb-messenger://user/100000000000000", "https://t.me/exampledev",
                "https://api.whatsapp.com/send?phone=+8801700000000", "https://www.youtube.com/@ExampleChannel");
    }

    @Test
    public void aProfileUpdateIsLoadedAgainAndAnEmptyNameIsRefused() throws Exception {
        signIn(null);
        Profile profile = open(Profile.class);
        // A non-empty email shows that the profile load has filled the form.
        await(() -> profile.email.length() > 0);
        profile.nameInput.setText("  Rahim Uddin ");
        profile.findViewById(R.id.updateButton).performClick();
        // the padded name comes back trimmed from the backend
        await(() -> "Profile updated".equals(toast()) && profile.nameInput.getText().toString().equals("Rahim Uddin"));
        assertEquals("Rahim Uddin", backend.account.getString("name"));
        profile.nameInput.setText("");
        profile.findViewById(R.id.updateButton).performClick();
        // An empty name is refused by the server; the wait needs a toast other than the earlier
        // success and a closed progress dialog.
        await(() -> !"Profile updated".equals(toast()) && !profile.progressDialog.isShowing());
        assertEquals("The name field is required.", toast());
    }
}
