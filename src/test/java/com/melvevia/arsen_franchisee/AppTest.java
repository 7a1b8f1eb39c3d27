package com.melvevia.arsen_franchisee;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import com.melvevia.arsen_franchisee.Dashboard.ui.Dashboard;
import com.melvevia.arsen_franchisee.Login.ui.LoginActivity;
import com.melvevia.arsen_franchisee.Splash.ui.Splash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/**
 * Runs the app from its own start against the server replacement in stubs/, which each test
 * starts from its seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // A picked spinner item reports its selection once, as on a phone, not a second time.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Before
    public void seedServer() {
        StubServer.start().reset();
    }

    /**
     * The system destroys the screens of a test when it ends, as it does any finished screen.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers.values()) {
            controller.get().finish();
        }
        destroyFinished();
    }

    private static void destroyFinished() {
        controllers.values().removeIf(controller -> {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                return true;
            }
            return false;
        });
    }

    /**
     * Runs the main looper, as the phone does while a reply is on its way, until the condition
     * holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idle();
            destroyFinished();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Starts the screen that from has just opened, after checking which screen it is.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(screen, intent));
    }

    private static <T extends Activity> T start(ActivityController<T> controller) {
        controllers.put(controller.get(), controller.setup());
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /**
     * The user comes back to this screen from the one above it.
     */
    protected static void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Types one key at a time, as the keyboard does.
     */
    protected static void keys(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        for (char key : text.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    /**
     * The row at that position of a list, once the reply behind it has filled the list. The row
     * is kept as found, since a later reply may lay the list out again.
     */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /**
     * The view of the sheet shown under that tag.
     */
    protected static View sheet(AppCompatActivity activity, String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Picks the item at that position once the reply behind the spinner has filled it.
     */
    protected static void pick(Activity activity, int id, int position) {
        Spinner spinner = activity.findViewById(id);
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    protected static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Starts Splash and answers its permission prompt as the system does after the user's choice.
     */
    protected static Splash splash(int answer) {
        Splash splash = start(Robolectric.buildActivity(Splash.class));
        String[] permissions = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The prompt itself is the first screen started; the answer below stands for the user's.
        shadowOf(splash).getNextStartedActivity();
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(splash.getApplication()).grantPermissions(permissions);
        }
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, permissions, new int[]{answer, answer});
        return splash;
    }

    protected static LoginActivity loginScreen() {
        return next(splash(PackageManager.PERMISSION_GRANTED), LoginActivity.class);
    }

    /**
     * From Splash through the login form to the Dashboard, with its balances shown.
     */
    protected static Dashboard login(String userId, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.et_user_id, userId);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.bt_login).performClick();
        Dashboard dashboard = next(login, Dashboard.class);
        waitFor(() -> text(dashboard, R.id.tv_recharge_balance).length() > 0);
        return dashboard;
    }

    /**
     * Taps the Dashboard entry of that name.
     */
    protected static void tap(Dashboard dashboard, String entry) {
        ListView list = dashboard.findViewById(R.id.dashboard_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(entry)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    protected static <T extends Activity> T open(Dashboard dashboard, String entry, Class<T> screen) {
        tap(dashboard, entry);
        return next(dashboard, screen);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits for the success or error dialog that a reply brings, and returns its text.
     */
    protected static String reply() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    /**
     * Presses the confirm button of the dialog that shows.
     */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
