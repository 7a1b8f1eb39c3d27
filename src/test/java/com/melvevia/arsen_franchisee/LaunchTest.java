/*
 * Covers start-up and sign-in: how Splash answers the permission prompt, the push service storing
 * its token and relaying messages as local broadcasts, the login form's checks, and what the
 * Dashboard shows a franchisee, including its notifications sheet.
 */
package com.melvevia.arsen_franchisee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.melvevia.arsen_franchisee.Dashboard.ui.Dashboard;
import com.melvevia.arsen_franchisee.Dashboard.ui.LiNotificationFragment;
import com.melvevia.arsen_franchisee.Login.ui.LoginActivity;
import com.melvevia.arsen_franchisee.Notification.service.MyFirebaseMessagingService;
import com.melvevia.arsen_franchisee.Splash.ui.Splash;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Start, push relay, login, the Dashboard and its notifications.
 */
public class LaunchTest extends AppTest {

    @Test
    public void splashOpensLoginOrDashboardOnlyWhenGranted() throws Exception {
        // With the permissions refused, Splash has started no screen even after 2.5 seconds of
        // real time, and it is finishing.
        Splash denied = splash(PackageManager.PERMISSION_DENIED);
        Thread.sleep(2500);
        assertNull(shadowOf(denied).getNextStartedActivity());
        assertTrue(denied.isFinishing());

        // When permission is granted and nothing is stored, Splash opens the login form; next()
        // fails if any other screen opens.
        loginScreen();

        // A mobile saved in the login preferences makes a granted Splash go straight to the
        // Dashboard.
        RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE)
                .edit().putString(ApplicationConstant.INSTANCE.UMobile, "R2001").commit();
        next(splash(PackageManager.PERMISSION_GRANTED), Dashboard.class);
    }

    @Test
    public void pushTokenIsStoredAndMessagesRelayed() {
        // The system starts the app's Firebase provider before any screen.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        splash(PackageManager.PERMISSION_DENIED);
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter("registrationComplete");
        filter.addAction("pushNotification");
        // Records each local broadcast as action:message. The token broadcast has no message
        // extra, so it is recorded as registrationComplete:null.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction() + ":" + intent.getStringExtra("message"));
            }
        }, filter);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // The token is kept under regId in the ah_firebase preferences. The data payload's message
        // is broadcast again as pushNotification, and the two broadcasts arrive in the order of
        // these calls.
        service.onNewToken("token-1");
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("message", "Offer today").build());
        waitFor(() -> heard.size() == 2);

        assertEquals("token-1", RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
        assertEquals("[registrationComplete:null, pushNotification:Offer today]", heard.toString());
    }

    @Test
    public void loginNeedsBothFieldsAndTheRightPassword() {
        // A user id alone is refused on the password field before any reply. A wrong password
        // brings the server's error dialog instead. Neither case starts a screen.
        LoginActivity login = loginScreen();
        type(login, R.id.et_user_id, "R2001");
        click(login, R.id.bt_login);
        assertNotNull(((EditText) login.findViewById(R.id.et_password)).getError());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_password, "wrong");
        click(login, R.id.bt_login);
        assertEquals("Invalid User Id or Password", reply());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void dashboardShowsBalancesNewsSliderAndNotifications() {
        // AF1001's seeded balances are 25000.00 for recharge and 10000.00 for utility, and the
        // slider has two pages.
        Dashboard dashboard = login("AF1001", "fr123");
        assertEquals("Recharge ₹ 25000.00", text(dashboard, R.id.tv_recharge_balance));
        assertEquals("Utility ₹ 10000.00", text(dashboard, R.id.tv_utility_balance));
        assertFalse(text(dashboard, R.id.tv_news).isEmpty());
        assertEquals(2, ((ViewPager) dashboard.findViewById(R.id.viewPager)).getAdapter().getCount());

        // The sheet tagged Notification lists three notifications. Afterwards the preferences hold
        // Max as "3", matching that count, and Maxlen as "1".
        tap(dashboard, "Notifications");
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("Notification") != null);
        LiNotificationFragment sheet = (LiNotificationFragment) dashboard.getSupportFragmentManager().findFragmentByTag("Notification");
        assertEquals(3, ((RecyclerView) sheet.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Preferences preferences = new Preferences(dashboard);
        assertEquals("3", preferences.get(ApplicationConstant.INSTANCE.Max));
        assertEquals("1", preferences.get(ApplicationConstant.INSTANCE.Maxlen));
    }
}
