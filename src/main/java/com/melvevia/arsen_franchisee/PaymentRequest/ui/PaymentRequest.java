/*
 * Lets a user raise a fund request to either an admin or a franchisee. GetId, run from onCreate,
 * binds the views and then sets up the transfer-mode spinner, the role spinner, the click
 * listeners and a bank spinner built from a cached JSON list. Spinner callbacks keep
 * transfer_mode, role and bank_id current and toggle which inputs are shown. The submit click
 * reads those fields plus walletType, checks them through Validate and passes the values and the
 * loader to UtilMethods. A GlobalBus message named PaymentRequest closes the screen.
 */
package com.melvevia.arsen_franchisee.PaymentRequest.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

public class PaymentRequest extends AppCompatActivity implements View.OnClickListener {

    Spinner bank_spinner;
    Spinner mode_spinner;
    /**
     * Shared by TransferMode and SelectRole. After both run, it holds the role adapter, while each
     * spinner keeps the adapter it was given.
     */
    ArrayAdapter<CharSequence> adapter;
    Spinner role_spinner;
    EditText amount, remark, transaction_id, ChequeNo, frenchisee, MobileNoInBank;
    /**
     * bank_id starts empty, so admin validation fails until a real bank is picked. transfer_mode
     * and role stay null until their spinners report a selection.
     */
    String bank_id = "", transfer_mode, role;
    TextInputLayout til_transaction_id,til_ChequeNo, til_franchisee;
    Button submit;
    Loader loader;
    CompanyBankResponse companyBankResponse;
    /**
     * LoadBank replaces this with the parsed list, or with null when no list is cached. Its order
     * matches bankList shifted by one.
     */
    ArrayList<BankAccount> bankAccounts = new ArrayList<>();
    /**
     * Spinner labels: the placeholder at index 0, then one bank name per account, in bankAccounts
     * order.
     */
    ArrayList<String> bankList = new ArrayList<>();
    RadioButton recharge, utility;
    LinearLayout admin_layout;
    /**
     * Defaults to "R", the same value the recharge button sets, so a wallet type exists before
     * either radio button is clicked.
     */
    String walletType = "R";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        GetId();
    }

    private void GetId() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Payment Request");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        loader = new Loader(PaymentRequest.this, android.R.style.Theme_Translucent_NoTitleBar);


        bank_spinner = findViewById(R.id.bank_spinner);
        mode_spinner = findViewById(R.id.mode_spinner);
        role_spinner = findViewById(R.id.role_spinner);
        recharge = findViewById(R.id.recharge);
        utility = findViewById(R.id.utility);
        admin_layout = findViewById(R.id.admin_layout);
        til_franchisee = findViewById(R.id.til_franchisee);
        til_transaction_id = findViewById(R.id.til_transaction_id);
        til_ChequeNo = findViewById(R.id.til_ChequeNo);
        submit = findViewById(R.id.submit);
        amount = findViewById(R.id.amount);
        remark = findViewById(R.id.remark);
        frenchisee = findViewById(R.id.frenchisee);
        transaction_id = findViewById(R.id.transaction_id);
        ChequeNo = findViewById(R.id.ChequeNo);
        MobileNoInBank = findViewById(R.id.MobileNoInBank);

        // These calls attach the spinner callbacks that fill transfer_mode and role, which onClick
        // reads later.
        TransferMode();
        SelectRole();
        SetListener();
        LoadBank();
    }

    /**
     * Builds the bank spinner from the JSON cached under bankListPref. When nothing is stored,
     * getString returns null, Gson returns null for it, and the spinner holds only the
     * placeholder. For example, two cached accounts A and B give the labels [Select Bank, A's
     * name, B's name].
     */
    private void LoadBank() {

        bankList.add("Select Bank");

        SharedPreferences pref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
        String bankListPref = pref.getString(ApplicationConstant.INSTANCE.bankListPref,null);

        companyBankResponse = new Gson().fromJson(bankListPref,CompanyBankResponse.class);
        // When parsing yields no response, bankAccounts stays null. Only the placeholder can then
        // be selected, so the listener's else branch never reads the null list.
        bankAccounts = companyBankResponse != null ? companyBankResponse.getBankAccount() : null;

        if(bankAccounts!=null){
            if(bankAccounts.size()>0) {
                for(int i=0;i<bankAccounts.size();i++){

                    bankList.add(bankAccounts.get(i).getBankName());
                }
            }
        }

        bank_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The placeholder is matched by its label and clears bank_id. For example, with
                // accounts [A, B], choosing position 2 reads bankAccounts.get(1), which is B's id.
                if(adapterView.getItemAtPosition(i).toString().equals("Select Bank"))
                {
                    bank_id ="";
                }
                else
                {
                    // Position 0 is the "Select Bank" placeholder, so accounts are shifted by one
                    bank_id= bankAccounts.get(i-1).getId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> bankAdapter = new ArrayAdapter<String>(PaymentRequest.this, R.layout.spinner_item,bankList);
        bank_spinner.setAdapter(bankAdapter);
    }

    private void SetListener() {

        recharge.setOnClickListener(PaymentRequest.this);
        utility.setOnClickListener(PaymentRequest.this);
        submit.setOnClickListener(PaymentRequest.this);
    }


    /**
     * Fills mode_spinner from R.array.transfer_type and keeps transfer_mode equal to the chosen
     * label.
     */
    private void TransferMode() {

        adapter = ArrayAdapter.createFromResource(this, R.array.transfer_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mode_spinner.setAdapter(adapter);
        mode_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                transfer_mode = parent.getItemAtPosition(position).toString();

                // A case-insensitive label match decides which reference input is visible: Cheque
                // shows the cheque number, Cash shows neither, and any other mode shows the
                // transaction id. onClick uses the same Cheque test to choose which reference it
                // sends.
                if (transfer_mode.equalsIgnoreCase("Cheque")) {
                    til_transaction_id.setVisibility(View.GONE);
                    til_ChequeNo.setVisibility(View.VISIBLE);

                }else if (transfer_mode.equalsIgnoreCase("Cash")) {
                    til_transaction_id.setVisibility(View.GONE);
                    til_ChequeNo.setVisibility(View.GONE);

                }
                else {
                    til_transaction_id.setVisibility(View.VISIBLE);
                    til_ChequeNo.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills role_spinner from R.array.request_to. role decides both which inputs are shown and
     * which request onClick sends.
     */
    private void SelectRole() {

        adapter = ArrayAdapter.createFromResource(this, R.array.request_to, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        role_spinner.setAdapter(adapter);
        role_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                role = parent.getItemAtPosition(position).toString();

                // Admin requests need the bank and transfer details in admin_layout. Any other
                // label hides them and asks for a franchisee instead.
                if (role.equalsIgnoreCase("Admin")) {
                    admin_layout.setVisibility(View.VISIBLE);
                    til_franchisee.setVisibility(View.GONE);
                } else {
                    admin_layout.setVisibility(View.GONE);
                    til_franchisee.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public void onClick(View view) {

        if (view == recharge) {

            recharge.setChecked(true);
            utility.setChecked(false);
            walletType = "R";
        }
        if (view == utility) {

            recharge.setChecked(false);
            utility.setChecked(true);
            walletType = "U";
        }

        // Submit branches on role. Admin goes through the full checks and FundRequestUsertoadmin;
        // anything else goes through the Verify checks and FundRequestUsertoFranchisee. Nothing is
        // sent when Validate returns a nonzero count or no network is available.
        if (view == submit) {

            if (role.equalsIgnoreCase("Admin")) {
                int errorCount = Validate("");

                if (errorCount == 0) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(PaymentRequest.this)) {
                        // The loader is made non-cancelable before the call, so a back press or an
                        // outside touch cannot dismiss it while the request is being made.
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);

                        // In Cash mode neither reference input is shown, yet the else branch still
                        // sends whatever text the transaction id field holds.
                        String reference;
                        if(transfer_mode.equalsIgnoreCase("Cheque"))
                        {
                            reference = ChequeNo.getText().toString().trim();
                        }else {
                            reference = transaction_id.getText().toString().trim();
                        }

                        UtilMethods.INSTANCE.FundRequestUsertoadmin(PaymentRequest.this, bank_id,transfer_mode,amount.getText().toString().trim(),
                                reference,remark.getText().toString().trim(),walletType,loader);
                    } else {
                        UtilMethods.INSTANCE.NetworkError(PaymentRequest.this, getResources().getString(R.string.err_msg_network_title),
                                getResources().getString(R.string.err_msg_network));
                    }
                }
            } else {
                // The argument "Verify" selects the franchisee rule set in Validate; it is not a
                // role value.
                int errorCount = Validate("Verify");
                if (errorCount == 0) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(PaymentRequest.this)) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.FundRequestUsertoFranchisee(PaymentRequest.this, amount.getText().toString().trim(), remark.getText().toString().trim(),frenchisee.getText().toString().trim(),
                                walletType,loader);
                    } else {
                        UtilMethods.INSTANCE.NetworkError(PaymentRequest.this, getResources().getString(R.string.err_msg_network_title),
                                getResources().getString(R.string.err_msg_network));
                    }
                }
            }
        }
    }

    /**
     * Counts missing inputs, shows one toast per failure and returns the count; callers go ahead
     * only on zero. The parameter shadows the role field. "Verify" checks amount, remark,
     * franchisee and walletType; any other value checks bank_id, transfer_mode, remark, amount and
     * walletType. For example, the franchisee path with an empty amount and remark returns 2 and
     * shows two toasts.
     */
    public int Validate(String role) {
        int totalerr = 0;

        if(!role.equalsIgnoreCase("Verify"))
        {
            // bank_id stays empty while the placeholder is selected, so this check catches a bank
            // that was never chosen.
            if (bank_id == null || bank_id.trim().length() <= 0) {
                Toast.makeText(PaymentRequest.this, "Please Enter Bank Id", Toast.LENGTH_LONG).show();
                totalerr = totalerr + 1;
            }

            if (transfer_mode == null || transfer_mode.trim().length() <= 0) {
                Toast.makeText(PaymentRequest.this, "Please Enter Transfer Mode", Toast.LENGTH_LONG).show();
                totalerr = totalerr + 1;
            }

            if (remark == null || remark.getText().toString().trim().length() <= 0) {
                Toast.makeText(PaymentRequest.this, "Please Enter Remark", Toast.LENGTH_LONG).show();
                totalerr = totalerr + 1;
            }

            if (amount == null || amount.getText().toString().trim().length() <= 0) {
                Toast.makeText(PaymentRequest.this, "Please Enter Amount", Toast.LENGTH_LONG).show();
                totalerr = totalerr + 1;
            }

            if (walletType == null || walletType.trim().length() <= 0) {
                Toast.makeText(PaymentRequest.this, "Please select Wallet Type", Toast.LENGTH_LONG).show();
                totalerr = totalerr + 1;
            }
        }
        else
        {
            if (amount == null || amount.getText().toString().trim().length() <= 0) {
                Toast.makeText(PaymentRequest.this, "Please Enter Amount", Toast.LENGTH_LONG).show();
                totalerr = totalerr + 1;
            }

            if (remark == null || remark.getText().toString().trim().length() <= 0) {
                Toast.makeText(PaymentRequest.this, "Please Enter Remark", Toast.LENGTH_LONG).show();
                totalerr = totalerr + 1;
            }

            if (frenchisee == null || frenchisee.getText().toString().trim().length() <= 0) {
                Toast.makeText(PaymentRequest.this, "Please Enter Frenchisee", Toast.LENGTH_LONG).show();
                totalerr = totalerr + 1;
            }

            if (walletType == null || walletType.trim().length() <= 0) {
                Toast.makeText(PaymentRequest.this, "Please select Wallet Type", Toast.LENGTH_LONG).show();
                totalerr = totalerr + 1;
            }
        }

        return totalerr;
    }


    /**
     * Bus callback. A message whose text is PaymentRequest, compared case-insensitively, closes
     * this screen through onBackPressed; other messages are ignored.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityMessage) {
        if (activityMessage.getMessage().equalsIgnoreCase("PaymentRequest")){
            onBackPressed();
        }
    }

    /**
     * Registering on start lets the bus deliver messages to onActivityActivityMessage; the
     * matching unregister is in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister from the event bus.
        GlobalBus.getBus().unregister(this);
    }
}
