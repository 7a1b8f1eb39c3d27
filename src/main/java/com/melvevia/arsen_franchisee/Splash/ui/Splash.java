/*
 * Launch screen that asks for the phone-state and external-storage permissions as soon as it is
 * created, then routes onward once the user answers. A saved login mobile number sends the user to
 * the dashboard after five seconds; without one, the login screen opens after two seconds; a
 * refusal closes the app. The saved number is read from login preferences in onCreate, so it is
 * set before the asynchronous permission result arrives. While the screen is in the foreground, a
 * local receiver listens for Firebase registration and push broadcasts. The timed hop runs on a
 * background thread that ends by finishing this activity.
 */
package com.melvevia.arsen_franchisee.Splash.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.melvevia.arsen_franchisee.Dashboard.ui.Dashboard;
import com.melvevia.arsen_franchisee.Login.ui.LoginActivity;
import com.melvevia.arsen_franchisee.Notification.util.NotificationUtils;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.Loader;

public class Splash extends AppCompatActivity {

    /**
     * Created in onCreate and shared by onResume and onPause; this one instance handles both the
     * registration and the push actions.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Mobile number stored at login; null or empty means no saved session, which sends the user to
     * login rather than the dashboard.
     */
    String UMobile;
    private static String IMEI;

    private Loader progressBar = null;
    /**
     * Order matters: onRequestPermissionsResult checks index 0, the phone-state grant, and expects
     * exactly these two entries back.
     */
    private static String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    // Storage Permissions variables
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int READ_EXTRENAL_MEDIA_PERMISSIONS_REQUEST=1;

    private SparseIntArray mErrorString;

    @Override
    protected void onPause() {
        // One unregister call drops every filter this receiver was registered with in onResume, so
        // both registrations are undone together.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits broadcasts to the time the splash
        // is visible; onCreate assigns the receiver before the first resume, so it is never null
        // here.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        String regId = pref.getString("regId", null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        // Issued before the receiver and preferences are set up; the answer comes back later
        // through onRequestPermissionsResult, which decides where to go next.
        ReadPhoneStatePermission();
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent fl broadcastReceiver
                if (intent.getAction().equals("registrationComplete")) {
                    // On a registrationComplete broadcast the device joins the global topic, so
                    // pushes sent to that topic reach it.
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                }
            }
        };
        progressBar = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);

        SharedPreferences pref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE);
        // Read here so the permission callback can choose between dashboard and login without
        // touching preferences again.
        UMobile = pref.getString(ApplicationConstant.INSTANCE.UMobile, null);
        String Api = pref.getString(ApplicationConstant.INSTANCE.prefapi, null);

    }
    public void dashboardpage() {

        // for displaying the main android activity for five sec
        Thread logotimer = new Thread() {
            public void run() {
                try {

                    // Blocks only this worker thread, so the splash stays visible for five seconds
                    // without freezing the UI.
                    sleep(5000);

                } catch (InterruptedException e) {

                    e.printStackTrace();
                } finally {
                    // Placed in finally, so an interrupted sleep still moves on to the dashboard
                    // instead of leaving the user on the splash.
                    startDashboard();
                }

            }
        };
        logotimer.start();

    }
    public void loginpage() {

        // for displaying the main android activity for two sec
        Thread logotimer = new Thread() {
            public void run() {
                try {

                    sleep(2000);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                } finally {
                    // Same pattern as dashboardpage: login opens even if the two-second sleep is
                    // interrupted.
                    startLogin();
                }
            }
        };
        logotimer.start();
    }
    public void startDashboard() {
        Intent goToDashboard = new Intent(this, Dashboard.class);
        // With NEW_TASK plus CLEAR_TOP, a Dashboard already running in the task has the activities
        // above it closed instead of a second copy being stacked; finish then removes the splash
        // so Back cannot return to it.
        goToDashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goToDashboard);
        // close this activity
        finish();

    }

    public void startLogin() {
        Intent goToLogin = new Intent(this, LoginActivity.class);
        // Started without flags, unlike startDashboard; finish still takes the splash off the back
        // stack.
        startActivity(goToLogin);
        finish();
    }
    public void ReadPhoneStatePermission() {
        // Either way the same two permissions go out under REQUEST_PERMISSIONS, the code that
        // onRequestPermissionsResult matches first.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_PERMISSIONS) {
            // Length 2 matches the PERMISSIONS array. An empty result, as from a cancelled prompt,
            // or a denied phone-state permission closes the app instead of navigating.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only a non-null, non-empty number counts as logged in; an empty string falls
                // through to login just as null does.
                if (UMobile != null && UMobile.length() > 0) {
                    dashboardpage();

                } else {
                    loginpage();
                }
            } else {
                finish();
            }
        } else if (requestCode == READ_EXTRENAL_MEDIA_PERMISSIONS_REQUEST) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "EXTRENAL_MEDIA Contacts permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "EXTRENAL_MEDIA Contacts permission denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other request code goes to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
