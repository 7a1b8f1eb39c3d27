/*
 * Lets a franchisee submit a payment request in one of two modes, chosen by the "Type" extra. A
 * direct request moves an amount from the recharge or utility wallet to a user id; a company-bank
 * request records bank, transfer mode, amount, reference and remark. onCreate reads the extras,
 * and GetId binds the views, the transfer-mode spinner, the click listeners and a bank spinner
 * filled from a bank list cached in SharedPreferences. Submissions and user lookups go through
 * UtilMethods with a Loader. Results come back as ActivityActivityMessage events on GlobalBus,
 * which the activity listens to between onStart and onDestroy.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.PaymentRequest.dto.BankAccount;
import com.melvevia.arsen_franchisee.PaymentRequest.dto.CompanyBankResponse;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.ActivityActivityMessage;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own click listener; onClick dispatches by comparing the clicked view with the four
 * widgets registered in SetListener.
 */
public class FranchiseePaymentRequest extends AppCompatActivity implements View.OnClickListener {
    Button submit;
    CompanyBankResponse companyBankResponse;
    ArrayList<BankAccount> bankAccounts = new ArrayList<>();
    /**
     * Spinner labels: index 0 is the "Select Bank" placeholder and index n+1 holds the name of
     * bankAccounts[n], so the two lists line up only because LoadBank fills them together.
     */
    ArrayList<String> bankList = new ArrayList<>();
    Loader loader;
    /**
     * bank_id stays empty until a real bank is picked, and Validate treats empty as missing;
     * transfer_mode is null until the mode spinner reports a selection; tr_id is filled only at
     * submit time, from the cheque or transaction field.
     */
    String bank_id = "", transfer_mode, tr_id = "", Type = "";
    Spinner bank_spinner, mode_spinner;
    EditText amount, remark, transaction_id, ChequeNo, MobileNoInBank, user;
    TextInputLayout til_user, til_transaction_id, til_ChequeNo;
    ArrayAdapter<CharSequence> adapter;
    RadioButton recharge, utility;
    TextView getName, name, user_bal;
    LinearLayout direct_layout, franchisee_layout;
    /**
     * walletType is "R" for the recharge wallet and "U" for utility; onClick toggles it and direct
     * requests send it. Prepaid and Utility hold the two balances as display text.
     */
    String userId = "", userName = "", walletType="R", Prepaid = "", Utility = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_franchisee_payment_request);
        Log.e("abcrecharge ", "  main " +walletType);
        // Type is read without a default and GetId calls equalsIgnoreCase on it, so the launching
        // intent must carry it; the other extras fall back to empty strings.
        Type = getIntent().getExtras().getString("Type");
        userId = getIntent().getExtras().getString("userId", "");
        userName = getIntent().getExtras().getString("userName", "");
        Prepaid = getIntent().getExtras().getString("Prepaid", "");
        Utility = getIntent().getExtras().getString("Utility", "");
        GetId();
    }

    private void GetId() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (Type.equalsIgnoreCase("direct_request")) {
            toolbar.setTitle("Direct Payment Request");
        } else {
            toolbar.setTitle("Payment Request");
        }
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The bank-request submit and the user lookup use this shared loader; the direct-request
        // confirm path creates its own.
        loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
        bank_spinner = findViewById(R.id.bank_spinner);
        mode_spinner = findViewById(R.id.mode_spinner);
        til_transaction_id = findViewById(R.id.til_transaction_id);
        til_ChequeNo = findViewById(R.id.til_ChequeNo);
        submit = findViewById(R.id.submit);
        recharge = findViewById(R.id.recharge);
        utility = findViewById(R.id.utility);
        user = findViewById(R.id.user);
        til_user = findViewById(R.id.til_user);
        getName = findViewById(R.id.getName);
        name = findViewById(R.id.name);
        user_bal = findViewById(R.id.user_bal);
        amount = findViewById(R.id.amount);
        remark = findViewById(R.id.remark);
        transaction_id = findViewById(R.id.transaction_id);
        til_ChequeNo = findViewById(R.id.til_ChequeNo);
        ChequeNo = findViewById(R.id.ChequeNo);
        MobileNoInBank = findViewById(R.id.MobileNoInBank);
        direct_layout = findViewById(R.id.direct_layout);
        franchisee_layout = findViewById(R.id.franchisee_layout);
        // Only one of the two input groups is visible, matching the submit branch onClick will
        // take for this Type.
        if (Type.equalsIgnoreCase("direct_request")) {
            direct_layout.setVisibility(View.VISIBLE);
            franchisee_layout.setVisibility(View.GONE);
        } else {
            direct_layout.setVisibility(View.GONE);
            franchisee_layout.setVisibility(View.VISIBLE);
        }
        // Shows the balance of whichever wallet radio the layout starts checked, and leaves the
        // label as laid out when that balance extra is empty.
        if(recharge.isChecked()){
            if (!Prepaid.isEmpty()) {
                user_bal.setText("Balance " + getResources().getString(R.string.rupiya) + ". " + Prepaid);
            }
        }else{
            if (!Utility.isEmpty()) {
                user_bal.setText("Balance " + getResources().getString(R.string.rupiya) + ". " + Utility);
            }
        }
        user.setText(userId);
        if (!userName.isEmpty()) {
            name.setVisibility(View.VISIBLE);
            name.setText(userName);
        }
        TransferMode();
        SetListener();
        LoadBank();
    }

    private void LoadBank() {
        bankList.add("Select Bank");
        SharedPreferences prefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
        // Reads the company bank list cached as JSON, and Gson turns it back into a
        // CompanyBankResponse whose accounts feed the spinner.
        String json = prefs.getString(ApplicationConstant.INSTANCE.bankListPref, null);
        companyBankResponse = new Gson().fromJson(json, CompanyBankResponse.class);
        bankAccounts = companyBankResponse.getBankAccount();
        // With no accounts the spinner holds only the placeholder, so bank_id can never be set and
        // a bank request cannot pass Validate.
        if (bankAccounts != null && bankAccounts.size() > 0) {
            for (int i = 0; i < bankAccounts.size(); i++) {
                bankList.add(bankAccounts.get(i).getBankName());
            }
        }
        bank_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Spinner index 3, for example, resolves to bankAccounts index 2; choosing the
                // placeholder clears bank_id, so validation fails again.
                if (!parent.getItemAtPosition(pos).toString().equals("Select Bank")) {
                    // position 0 is the "Select Bank" placeholder
                    bank_id = bankAccounts.get(pos - 1).getId();
                } else {
                    bank_id = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter aa = new ArrayAdapter(this, R.layout.spinner_item, bankList);
        bank_spinner.setAdapter(aa);
    }


    private void SetListener() {
        submit.setOnClickListener(this);
        recharge.setOnClickListener(this);
        utility.setOnClickListener(this);
        getName.setOnClickListener(this);
    }

    private void TransferMode() {
        // The mode labels come from the transfer_type array resource. The listener below matches
        // them by text, so "Cheque" and "Cash" must be spelled that way there to get their own
        // field layouts.
        adapter = ArrayAdapter.createFromResource(this, R.array.transfer_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mode_spinner.setAdapter(adapter);
        mode_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                transfer_mode = parent.getItemAtPosition(pos).toString();
                // Cheque shows the cheque-number field, Cash shows neither reference field, and
                // any other mode asks for a transaction id.
                if (transfer_mode.equalsIgnoreCase("Cheque")) {
                    til_transaction_id.setVisibility(View.GONE);
                    til_ChequeNo.setVisibility(View.VISIBLE);
                } else if (transfer_mode.equalsIgnoreCase("Cash")) {
                    til_transaction_id.setVisibility(View.GONE);
                    til_ChequeNo.setVisibility(View.GONE);
                } else {
                    til_transaction_id.setVisibility(View.VISIBLE);
                    til_ChequeNo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View view) {

        // The radios are set by hand so that exactly one wallet stays checked, with the balance
        // label and walletType following the choice.
        if(view==recharge){
            recharge.setChecked(true);
            utility.setChecked(false);
            user_bal.setText("Balance: " + getResources().getString(R.string.rupiya) + ". " + Prepaid);
            Log.e("Bal ", " " + Prepaid);

            walletType = "R";
            Log.e("abcrecharge ", "  recharge "+walletType);
        }
        if (view == utility){
            utility.setChecked(true);
            recharge.setChecked(false);
            user_bal.setText("Balance " + getResources().getString(R.string.rupiya) + ". " + Utility);
            Log.e("Bal ", " " + Utility);

            walletType = "U";
            Log.e("abcrecharge ", "  utility "+walletType);

        }

        // The network check runs before validation; with no network, only the error dialog
        // appears.
        if (view == submit) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(FranchiseePaymentRequest.this)) {
                if (Type.equalsIgnoreCase("direct_request")) {


                    // Any argument other than "Verify" skips the bank and mode checks, so a direct
                    // request needs only amount and remark.
                    if (Validate(" ") == 0) {
                        Log.e("Verify", "Verify000000000000");
                        SweetAlertDialog alertDialog = new SweetAlertDialog(FranchiseePaymentRequest.this);
                        alertDialog.setTitle("Are You sure to process");
                        alertDialog.setContentText("User : " + user.getText().toString().trim() + " ,   Amount : " + amount.getText().toString().trim() + " , \n  Remark : " + remark.getText().toString().trim());
                        // Cancelling sends nothing and just closes the dialog.
                        alertDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                alertDialog.dismiss();
                                loader.dismiss();
                            }
                        });
                        alertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // A fresh Loader, separate from the field of the same name, is
                                // shown and handed to the request call.
                                Loader loader = new Loader(FranchiseePaymentRequest.this, android.R.style.Theme_Translucent_NoTitleBar);
                                loader.show();
                                loader.setCancelable(false);
                                loader.setCanceledOnTouchOutside(false);
                                // The call gets the fixed arguments "0", "Select" and an empty
                                // string, alongside the typed amount, the remark, the chosen
                                // walletType and the user id from the field.
                                UtilMethods.INSTANCE.FundRequestFranchiseeToUser(FranchiseePaymentRequest.this, "0", "Select", amount.getText().toString().trim(), "", remark.getText().toString().trim(), walletType, user.getText().toString().trim(), loader);
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    if (Validate("Verify") == 0) {
                        Log.e("Verify", "Verify Verify");

                        // transfer_mode is non-null here because Validate("Verify") counts a null
                        // mode as an error. For Cheque the reference is the cheque number;
                        // otherwise it is the transaction id, which may be empty for Cash.
                        if (transfer_mode.equalsIgnoreCase("Cheque")) {
                            tr_id = ChequeNo.getText().toString().trim();
                        } else {
                            tr_id = transaction_id.getText().toString().trim();
                        }
                        // Sends the bank request with the shared loader; the bus handler closes
                        // the screen when a "PaymentRequest" message arrives.
                        UtilMethods.INSTANCE.FundRequestFranchisee(FranchiseePaymentRequest.this, bank_id, transfer_mode, amount.getText().toString().trim(), tr_id, remark.getText().toString().trim(), loader);
                    }
                }
            } else {
                UtilMethods.INSTANCE.NetworkError(FranchiseePaymentRequest.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }
        // Looks up the typed user id; the name and balances come back later as a "UserDetails"
        // message.
        if (view == getName) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(FranchiseePaymentRequest.this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.GetFetchUserDetail(FranchiseePaymentRequest.this, user.getText().toString().trim(), loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(FranchiseePaymentRequest.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }
    }

    /**
     * Returns the number of failed checks and shows a toast for each; callers go ahead only on
     * zero. With "Verify" and every field empty the count is 6, because amount and remark are
     * checked in both blocks. A direct request with only amount empty returns 1.
     */
    public int Validate(String s) {
        int i = 0;
        if (s.equalsIgnoreCase("Verify")) {
            Log.e("Verifyaaaaaa", "Verify");
            if (bank_id == null || bank_id.trim().length() <= 0) {
                Toast.makeText(FranchiseePaymentRequest.this, "Please Enter " + "Bank Id", Toast.LENGTH_LONG).show();
                i++;
            }
            if (transfer_mode == null || transfer_mode.trim().length() <= 0) {
                Toast.makeText(FranchiseePaymentRequest.this, "Please Enter " + "Transfer Mode", Toast.LENGTH_LONG).show();
                i++;
            }
            if (amount == null || amount.getText().toString().trim().length() <= 0) {
                Toast.makeText(FranchiseePaymentRequest.this, "Please Enter " + "Amount", Toast.LENGTH_LONG).show();
                i++;
            }
            if (remark == null || remark.getText().toString().trim().length() <= 0) {
                Toast.makeText(FranchiseePaymentRequest.this, "Please Enter " + "remark", Toast.LENGTH_LONG).show();
                i++;
            }
        }
        if (amount == null || amount.getText().toString().trim().length() <= 0) {
            Toast.makeText(FranchiseePaymentRequest.this, "Please Enter " + "Amount", Toast.LENGTH_LONG).show();
            i++;
        }
        if (remark == null || remark.getText().toString().trim().length() <= 0) {
            Toast.makeText(FranchiseePaymentRequest.this, "Please Enter " + "Remark", Toast.LENGTH_LONG).show();
            i++;
        }
        return i;
    }


    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage mMessage) {
        // This message closes the screen the same way the toolbar back arrow does.
        if (mMessage.getMessage().equalsIgnoreCase("PaymentRequest")) {
            onBackPressed();
        }
        // The getFrom payload must split into at least three comma-separated parts. For example,
        // "Name,100,50" sets the name label to Name, Prepaid to 100 and Utility to 50.
        if (mMessage.getMessage().equalsIgnoreCase("UserDetails")) {
            name.setVisibility(View.VISIBLE);
            // payload format: name,prepaidBalance,utilityBalance
            String[] data = mMessage.getFrom().split(",");
            Prepaid = data[1];
            Utility = data[2];
            name.setText(data[0]);
            // Refreshes the label for the wallet currently selected, and keeps the other fetched
            // balance so a later radio switch shows it.
            if(recharge.isChecked()){
                user_bal.setText("Balance " + getResources().getString(R.string.rupiya) + ". " + Prepaid);
            } else {
                user_bal.setText("Balance " + getResources().getString(R.string.rupiya) + ". " + Utility);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts until onDestroy rather than onStop, so bus messages are handled even
        // while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }
}
