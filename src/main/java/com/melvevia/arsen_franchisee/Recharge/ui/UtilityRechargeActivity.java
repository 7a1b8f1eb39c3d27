/*
 * Shows a recharge or bill-payment form for one operator, set up entirely from the launching
 * Intent's extras: operator id and name, provider category, a hint for the account field, up to
 * four extra field labels and an optional note. The provider category decides which lookup buttons
 * appear. For DTH, the plan button is shown and a plan code is picked from the operator name. For
 * Electricity, the bill button is shown. Pressing pay checks that account and amount are filled
 * and hands all inputs to UtilMethods.Recharge. Results come back on the event bus, which clears
 * the form after a recharge or fills in the amount of a chosen plan, and every resume starts a
 * balance check.
 */
package com.melvevia.arsen_franchisee.Recharge.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.ActivityActivityMessage;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UtilityRechargeActivity extends AppCompatActivity implements View.OnClickListener{
    Button bt_pay;
    EditText ed_mobile,ed_amount;
    TextView view_plane,view_bill, tv_displaynote;
    String ImgUrl, OpId;
    Loader loader;
    int pay = 0;
    AlertDialog.Builder alertBuilder;
    String displaynote;
    /**
     * Wrappers and inputs are paired by index, so til_optionN always hides or shows together with
     * optionN.
     */
    TextInputLayout til_option1, til_option2, til_option3, til_option4;
    EditText option1, option2, option3, option4;
    /**
     * The original labels from the Intent are kept here so the form can be rebuilt with the same
     * fields after a recharge completes.
     */
    String part1, part2, part3, part4, AccountDisplay;
    /**
     * Set only when the provider is DTH and the operator name matches one of the listed names;
     * otherwise it stays null and is passed to DTHPlans as null.
     */
    String planCode;
    /**
     * Copies of the labels currently applied, overwritten on each ShowOption call.
     */
    String paramValue1 = "";
    String paramValue2 = "";
    String paramValue3 = "";
    String paramValue4 = "";
    String OpName,ProviderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_recharge);
        GetValues();
    }

    /**
     * The launching Intent must carry extras, since getExtras() is dereferenced directly. Any
     * missing key simply yields a null field.
     */
    private void GetValues(){
        OpName=getIntent().getExtras().getString("selected");
        OpId=getIntent().getExtras().getString("selectedId");
        ImgUrl=getIntent().getExtras().getString("url");

        part1=getIntent().getExtras().getString("param1");
        part2=getIntent().getExtras().getString("param2");
        part3=getIntent().getExtras().getString("param3");
        part4=getIntent().getExtras().getString("param4");

        ProviderName=getIntent().getExtras().getString("ProviderName");
        AccountDisplay=getIntent().getExtras().getString("AccountDisplay");
        displaynote=getIntent().getExtras().getString("displaynote");

        // Views are bound in GetId before Visible and ShowOption run, because both of those touch
        // the views.
        GetId();
        Visible();
        ShowOption(part1,part2,part3,part4);
    }
    /**
     * Hides all four extra fields and wipes what was typed. After a recharge, ShowOption is then
     * called to show again only the fields that have labels.
     */
    public  void hide_EditText(){
        til_option1.setVisibility(View.GONE);
        til_option2.setVisibility(View.GONE);
        til_option3.setVisibility(View.GONE);
        til_option4.setVisibility(View.GONE);
        option1.setText("");
        option2.setText("");
        option3.setText("");
        option4.setText("");
    }

    /**
     * A field is shown, with its label as hint, only when its label is non-null and non-empty. For
     * example, labels "Customer ID", "", null, "" leave only option1 visible.
     */
    private void ShowOption(String paramValue1, String paramValue2, String paramValue3, String paramValue4) {
        this.paramValue1 = paramValue1;
        this.paramValue2 = paramValue2;
        this.paramValue3 = paramValue3;
        this.paramValue4 = paramValue4;
        ed_mobile.setHint(AccountDisplay);
        if (this.paramValue1!=null&&this.paramValue1.length()>0){
            option1.setHint(this.paramValue1);
            til_option1.setVisibility(View.VISIBLE);
        } else {
            til_option1.setVisibility(View.GONE);
        }
        if (this.paramValue2!=null&&this.paramValue2.length()>0){
            option2.setHint(this.paramValue2);
            til_option2.setVisibility(View.VISIBLE);
        } else {
            til_option2.setVisibility(View.GONE);
        }
        if (this.paramValue3!=null&&this.paramValue3.length()>0){
            option3.setHint(this.paramValue3);
            til_option3.setVisibility(View.VISIBLE);
        } else {
            til_option3.setVisibility(View.GONE);
        }

        if (this.paramValue4!=null&&this.paramValue4.length()>0){
            option4.setHint(this.paramValue4);
            til_option4.setVisibility(View.VISIBLE);
        } else {
            til_option4.setVisibility(View.GONE);
        }
    }


    /**
     * Binds the views, sets up the toolbar back arrow and the shared dialog builder, and shows the
     * note. It must run before anything reads the view fields.
     */
    private void GetId(){
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setTitle(""+OpName);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        alertBuilder=new AlertDialog.Builder(UtilityRechargeActivity.this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This single loader is shared by the pay action and the balance check in onResume. The
        // plan and bill buttons make their own.
        loader=new Loader(this,android.R.style.Theme_Translucent_NoTitleBar);


        view_plane =  findViewById(R.id.view_plane);
        view_bill =  findViewById(R.id.view_bill);

        tv_displaynote = findViewById(R.id.tv_displaynote);

        ed_mobile =  findViewById(R.id.ed_mobile);
        ed_amount =  findViewById(R.id.ed_amount);

        option1 =  findViewById(R.id.option1);
        option2 =  findViewById(R.id.option2);
        option3 =  findViewById(R.id.option3);
        option4 =  findViewById(R.id.option4);

        til_option1 =  findViewById(R.id.til_option1);
        til_option2 =  findViewById(R.id.til_option2);
        til_option3 =  findViewById(R.id.til_option3);
        til_option4 =  findViewById(R.id.til_option4);

        bt_pay =  findViewById(R.id.bt_pay);
        // Listeners are attached only after bt_pay, view_plane and view_bill are bound, or
        // setOnClickListener would hit null views.
        SetListener();

        // The note text view is shown only for a non-null, non-empty note.
        if (displaynote!=null&&!displaynote.equalsIgnoreCase("")){
            tv_displaynote.setText(displaynote);
            tv_displaynote.setVisibility(View.VISIBLE);
        } else {
            tv_displaynote.setVisibility(View.GONE);
        }

    }
    private void SetListener(){
        bt_pay.setOnClickListener(this);
        view_plane.setOnClickListener(this);
        view_bill.setOnClickListener(this);
    }

    /**
     * ProviderName must be non-null here. The DTH branch leaves view_bill at its layout
     * visibility, while other providers hide the plan button and show the bill button only for
     * Electricity.
     */
    private void Visible(){
        if (ProviderName.equalsIgnoreCase("DTH")){
            view_plane.setVisibility(View.VISIBLE);
            bt_pay.setText("Recharge");
            if (OpName.equalsIgnoreCase("Airtel Digital TV")){
                planCode = "AD";
            } else if (OpName.equalsIgnoreCase("Dish TV")){
                planCode = "DT";
            } else if (OpName.equalsIgnoreCase("Reliance Digital TV")){
                planCode = "DB";
            } else if (OpName.equalsIgnoreCase("Sun Direct")){
                planCode = "SD";
            } else if (OpName.equalsIgnoreCase("Tata Sky")){
                planCode = "TS";
            } else if (OpName.equalsIgnoreCase("Videocon d2h")){
                planCode = "VD";
            }
        } else {
            view_plane.setVisibility(View.GONE);
            if (ProviderName.equalsIgnoreCase("Electricity")){
                view_bill.setVisibility(View.VISIBLE);
            } else{
                view_bill.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dispatches on view identity, and the three checks are independent, so each click matches at
     * most one of the bound views.
     */
    @Override
    public void onClick(View v) {
        if (v == bt_pay){
            // Zero errors means both the account and amount fields have non-blank text.
            if (validationForm("")==0){
                if(UtilMethods.INSTANCE.isNetworkAvialable(UtilityRechargeActivity.this)){
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);

                    // All text inputs are trimmed before sending, and the shared loader is passed
                    // along.
                    UtilMethods.INSTANCE.Recharge(UtilityRechargeActivity.this,
                            ed_mobile.getText().toString().trim(),
                            ed_amount.getText().toString().trim(),
                            OpId.trim(),
                            ProviderName,
                            option1.getText().toString().trim(),
                            option2.getText().toString().trim(),
                            option3.getText().toString().trim(),
                            option4.getText().toString().trim(),
                            loader);
                }else {
                    UtilMethods.INSTANCE.NetworkError(UtilityRechargeActivity.this,
                            getResources().getString(R.string.err_msg_network_title),
                            getResources().getString(R.string.err_msg_network));
                }
            }
        }

        // A fresh local loader is made for each plan lookup, separate from the field loader.
        if (v == view_plane){
            if (UtilMethods.INSTANCE.isNetworkAvialable(UtilityRechargeActivity.this)){
                Loader loader=new Loader(UtilityRechargeActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);

                UtilMethods.INSTANCE.DTHPlans(UtilityRechargeActivity.this,planCode,loader);
            }else {
                UtilMethods.INSTANCE.NetworkError(UtilityRechargeActivity.this,
                        getResources().getString(R.string.err_msg_network_title),
                        getResources().getString(R.string.err_msg_network));
            }
        }

        if (v == view_bill){
            if (UtilMethods.INSTANCE.isNetworkAvialable(UtilityRechargeActivity.this)){
                Loader loader=new Loader(UtilityRechargeActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);

                // Electricity sends the account, operator id and the first two extra fields. Any
                // other provider fetches a postpaid bill from the account number alone.
                if (ProviderName.equalsIgnoreCase("Electricity")){
                    UtilMethods.INSTANCE.ViewBill(UtilityRechargeActivity.this,
                            ed_mobile.getText().toString().trim(),
                            OpId,
                            option1.getText().toString().trim(),
                            option2.getText().toString().trim(),
                            loader);
                } else {
                    UtilMethods.INSTANCE.BSNLPostpaidBill(UtilityRechargeActivity.this,
                            ed_mobile.getText().toString().trim(),
                            loader);
                }
            }else {
                UtilMethods.INSTANCE.NetworkError(UtilityRechargeActivity.this,
                        getResources().getString(R.string.err_msg_network_title),
                        getResources().getString(R.string.err_msg_network));
            }

        }

    }


    /**
     * Counts the blank required fields and flags each one with an error and focus. If both are
     * blank, the count is 2 and focus ends on the amount field, since it is requested last.
     * Whitespace-only input such as "  " counts as blank.
     */
    private int validationForm(String form) {
        int error_count=0;
        if(ed_mobile.getText()!=null&&ed_mobile.getText().toString().trim().length()>0){
        }else {
            ed_mobile.setError(getResources().getString(R.string.no_error));
            ed_mobile.requestFocus();
            error_count++;
        }
        if (ed_amount.getText()!=null&&ed_amount.getText().toString().trim().length()>0){

        } else {
            ed_amount.setError(getResources().getString(R.string.no_error));
            ed_amount.requestFocus();
            error_count++;
        }

        return error_count;
    }

    /**
     * A "recharge_done" sender resets the form. For a "planSelected" message, the sender field
     * carries the plan amount, which is copied into the amount box.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message){
        if(message.getFrom().equalsIgnoreCase("recharge_done")){
            ed_amount.setText("");
            ed_mobile.setText("");
            pay = 0;
            // Clearing and then reapplying the saved labels restores the initial field layout for
            // the next entry.
            hide_EditText();
            ShowOption(part1,part2,part3,part4);
        } else if (message.getMessage().equalsIgnoreCase("planSelected")){
            ed_amount.setText(message.getFrom());
        }
    }

    /**
     * Registers with GlobalBus when EventBus's default instance reports this activity as not
     * registered. Because unregistering happens only in onDestroy, events still arrive while the
     * activity is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)){
            GlobalBus.getBus().register(UtilityRechargeActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(UtilityRechargeActivity.this);
    }

    /**
     * Runs on every return to the screen, including right after onCreate, so the loader created in
     * GetId already exists. With no network, it shows the network error instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(UtilMethods.INSTANCE.isNetworkAvialable(UtilityRechargeActivity.this)){
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.BalanceCheck(UtilityRechargeActivity.this,loader);
        }else {
            UtilMethods.INSTANCE.NetworkError(UtilityRechargeActivity.this,
                    getResources().getString(R.string.err_msg_network_title),
                    getResources().getString(R.string.err_msg_network));
        }
    }
}
