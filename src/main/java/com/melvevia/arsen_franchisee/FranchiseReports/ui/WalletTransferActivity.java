/*
 * Screen for moving an amount from the logged-in user's wallet to one sub franchisee. The current
 * user's id and name come from UtilMethods, while the balance and the target's name and id come
 * from intent extras; any null value is shown as an empty string. Submit validates the form,
 * checks the network, shows a blocking loader and calls transferWalletAmt with the target id read
 * back from its text view and the parsed amount. On a non-null success result it shows a success
 * message and clears the amount field.
 */
package com.melvevia.arsen_franchisee.FranchiseReports.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

public class WalletTransferActivity extends AppCompatActivity implements View.OnClickListener{
    private Toolbar toolbar;
    private AppCompatTextView tv_userId, tv_username, tv_balance, tv_transUserName, tv_transUserId;
    private AppCompatEditText edit_transAmt;
    private Button btn_submit, btn_cancel;
    private String userId = "";
    private String userName = "";
    private String userBal = "";
    private String transferName = "";
    private String transferUId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        findViewByIds();
        // findViewByIds has to run before these lines, since the text views filled below are
        // looked up there.
        userBal = getIntent().getExtras().getString("userBalance");
        transferName = getIntent().getExtras().getString("transferName");
        transferUId  = getIntent().getExtras().getString("transferUId");

        userId = UtilMethods.INSTANCE.getUserId(this);
        userName = UtilMethods.INSTANCE.getUserName(this);
        tv_userId.setText(userId == null ? "" : userId);
        tv_username.setText(userName == null ? "" : userName);
        tv_balance.setText(userBal == null ? "" : userBal);

        tv_transUserName.setText(transferName == null ? "" : transferName);
        tv_transUserId.setText(transferUId == null ? "" : transferUId);
    }

    private void findViewByIds(){
        tv_userId = findViewById(R.id.tv_userId);
        tv_username = findViewById(R.id.tv_username);
        tv_balance = findViewById(R.id.tv_balance);
        tv_transUserName = findViewById(R.id.tv_transUserName);
        edit_transAmt = findViewById(R.id.edit_transAmt);
        tv_transUserId = findViewById(R.id.tv_transUserId);
        btn_submit = findViewById(R.id.btn_submit);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_submit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Wallet Transfer To Subfranchisee");
        toolbar.setTitleTextColor(Color.WHITE);
        // The toolbar is installed as the action bar before its navigation icon and click listener
        // are set; the back arrow just acts like the back button.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the clicked view is compared by identity to tell
        // them apart.
        if(v == btn_submit){

            if(validateSubmitForm()){
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    Loader loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // parseDouble throws NumberFormatException for text such as "1.2.3"; that and
                    // any other exception raised while starting the request is caught below, where
                    // the loader is dismissed and the exception message is shown, so the screen is
                    // not left blocked.
                    try{
                        UtilMethods.INSTANCE.transferWalletAmt(this, loader, tv_transUserId.getText().toString(),
                                Double.parseDouble(edit_transAmt.getText().toString()), new UtilMethods.ApiCallBack() {
                                    @Override
                                    public void onSucess(Object data) {
                                        if(data != null){
                                            String response = (String) data;
                                            UtilMethods.INSTANCE.Successful(WalletTransferActivity.this, response,0);
                                            edit_transAmt.setText("");
                                        }
                                    }
                                });
                    }catch (Exception e){
                        loader.dismiss();
                        UtilMethods.INSTANCE.Error(this,
                                e.getMessage(), 0);
                    }

                } else {
                    UtilMethods.INSTANCE.NetworkError(this,
                            getResources().getString(R.string.err_msg_network_title),
                            getResources().getString(R.string.err_msg_network));
                }

            }
        }

        if(v == btn_cancel){
            onBackPressed();
        }
    }
    /**
     * Returns true only when the target id, the target name and the amount text are all non-empty.
     * A missing target fails silently with no message, while an empty amount gets focus and an
     * inline error. The amount's number format is not checked here and is left to parseDouble.
     */
    private boolean validateSubmitForm(){
        if(tv_transUserId.getText().toString().isEmpty() || tv_transUserName.getText().toString().isEmpty()){
            return false;
        }else if(edit_transAmt.getText().toString().isEmpty()){
            edit_transAmt.requestFocus();
            edit_transAmt.setError("Required Field!!");
            return false;
        }else {
            return true;
        }

    }
}
