/*
 * Login form that checks both fields for blank input, then, if online, shows a locked loader and
 * passes the trimmed user id and password to UtilMethods.Login along with that loader. This class
 * handles no reply itself; everything after the call happens in UtilMethods.
 */
package com.melvevia.arsen_franchisee.Login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

/**
 * Login form. On success UtilMethods stores the login and the lists the other screens read, then
 * opens the Dashboard.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText et_user_id, et_password;
    Button bt_login;
    Loader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        GetId();
    }

    private void GetId() {
        loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
        et_user_id = findViewById(R.id.et_user_id);
        et_password = findViewById(R.id.et_password);
        bt_login = findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // validationForm runs only for the login button and before the network check, so a blank
        // form never reaches the network.
        if (view == bt_login && validationForm() == 0) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // Trimming here matches the check, so a value of only spaces is rejected, and
                // spaces around a value are never sent.
                UtilMethods.INSTANCE.Login(this, et_user_id.getText().toString().trim(), et_password.getText().toString().trim(), loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }
    }

    /**
     * Returns the number of empty fields; 0 means the form can be sent.
     */
    private int validationForm() {
        int errorCount = 0;
        if (et_user_id.getText().toString().trim().isEmpty()) {
            et_user_id.setError(getResources().getString(R.string.no_error));
            et_user_id.requestFocus();
            errorCount++;
        }
        // Both fields are checked without an early return, so each blank one gets its error
        // marker; when both are blank the password field ends with focus because it asks last, and
        // the result is 2.
        if (et_password.getText().toString().trim().isEmpty()) {
            et_password.setError(getResources().getString(R.string.no_error));
            et_password.requestFocus();
            errorCount++;
        }
        return errorCount;
    }
}
