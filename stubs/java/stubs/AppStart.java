// Stands in for the phone (the host that runs the app): starts the stand-in for the company web
// service, launches the app from Splash under Robolectric, answers the permission prompt as a user
// would and prints the screen that then shows. With -Duser=ID -Dpassword=PASSWORD it logs in and
// prints the Dashboard; with -Dopen=ENTRY too it taps that Dashboard entry and prints its screen.
// Run: mvn -q test -Dtest=AppStart [-Duser=R2001 -Dpassword=ret123 [-Dopen="Mobile Recharge"]]
package stubs;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Splash.ui.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        String[] permissions = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(screen).getNextStartedActivity();
        shadowOf(screen.getApplication()).grantPermissions(permissions);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        screen = next(screen);
        if (System.getProperty("user") != null) {
            ((EditText) screen.findViewById(R.id.et_user_id)).setText(System.getProperty("user"));
            ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.bt_login).performClick();
            screen = next(screen);
            String entry = System.getProperty("open");
            if (entry != null) {
                ListView list = screen.findViewById(R.id.dashboard_list);
                for (int i = 0; i < list.getCount(); i++) {
                    if (list.getItemAtPosition(i).toString().equals(entry)) {
                        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    }
                }
                screen = next(screen);
            }
        }
        run(2000);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Runs the main looper, as the phone does, until the screen opens the next one, and starts it.
     */
    private static Activity next(Activity from) throws Exception {
        for (int i = 0; i < 1500 && shadowOf(from).peekNextStartedActivity() == null; i++) {
            run(10);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            run(0);
            System.out.println("Stays on " + from.getClass().getSimpleName());
            print(from.getWindow().getDecorView());
            throw new AssertionError("no next screen");
        }
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static void run(long millis) throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Prints the title, the text of every shown view and the entries of a list, in screen order.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Toolbar) {
            System.out.println("  [" + ((Toolbar) view).getTitle() + "]");
            return;
        }
        if (view instanceof ListView) {
            for (int i = 0; i < ((ListView) view).getCount(); i++) {
                System.out.println("  - " + ((ListView) view).getItemAtPosition(i));
            }
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
