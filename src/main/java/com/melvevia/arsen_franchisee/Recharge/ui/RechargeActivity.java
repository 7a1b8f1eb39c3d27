/*
 * Collects a mobile number, operator and amount for a prepaid or postpaid recharge and sends each
 * request through UtilMethods.INSTANCE with a shared Loader dialog. Typing exactly four characters
 * in prepaid mode runs SelectOperator, which splits the fetchOperator result into part1 to part4
 * and matches part1 against the operator list stored as JSON in shared preferences. validateMobile
 * and validateAmount read operatorSelectedId to switch the recharge button on or off. Results
 * arrive later as ActivityActivityMessage events on GlobalBus, and onActivityActivityMessage uses
 * them to fill the amount, rebuild the recent-recharge list or reset the form. ItemClick and
 * CircleClick are public callbacks that overwrite the same part fields and then post a "setValue"
 * FragmentActivityMessage.
 */
package com.melvevia.arsen_franchisee.Recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.arsen_franchisee.Dashboard.dto.LedgerResponse;
import com.melvevia.arsen_franchisee.Dashboard.dto.RechargeReportResponse;
import com.melvevia.arsen_franchisee.Dashboard.ui.FiveRechargeAdapter;
import com.melvevia.arsen_franchisee.Login.dto.GetOperatorResponse;
import com.melvevia.arsen_franchisee.Login.dto.OperatorObject;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.ActivityActivityMessage;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.FragmentActivityMessage;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends AppCompatActivity implements View.OnClickListener{
    EditText et_number,et_amount;
    TextView tv_operator,tv_refresh,view_bill,tv_r_offer,tv_recent_recharge,tv_see_more,tv_browse_plan;
    /**
     * operatorSelectedId holds "0" when the prefix lookup found no match, and the button checks
     * treat only "0" as unresolved. An empty id counts as resolved.
     */
    String operatorSelectedId = "", operatorSelectedName = "";
    String circleSelectedId = "";
    RecyclerView recycler_view;
    FiveRechargeAdapter adapter;
    LinearLayoutManager mLayoutManager;
    LedgerResponse ledgerResponse;
    RadioButton radio_prepaid,radio_postpaid;
    /**
     * These hold the four comma-separated fields from fetchOperator. part1 is matched against
     * operator names, part2 is the operator code sent to R-offer and the plan screen, and part3 is
     * the circle reference. ItemClick and CircleClick also overwrite part2 and part3.
     */
    String part1 = "", part2 = "", part3 = "", part4 = "";
    /**
     * Request code for the contact picker, checked again in onActivityResult.
     */
    static final int PICK_CONTACT = 1;
    Button bt_recharge;
    /**
     * Number is assigned only when a picked contact has a phone number, so it otherwise keeps the
     * value from an earlier pick.
     */
    String Number = "";
    ImageView iv_phone_book;
    /**
     * mobileFrom is either "prepaid" or "postpaid". It is passed as the tag of OperatorFragment
     * and as the type argument of the recharge call.
     */
    public String mobileFrom = "prepaid";
    String operatorSelected;
    String OpName;
    String res;
    Loader loader;
    ArrayList<RechargeReportResponse> rechargeReportResponses = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // GetId must run after setContentView, because every findViewById call in it needs the
        // inflated layout.
        GetId();
    }

    private void GetId() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Recharge");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // One translucent loader is shared by every network call and passed into UtilMethods along
        // with it.
        loader = new Loader(this,android.R.style.Theme_Translucent_NoTitleBar);
        et_number = findViewById(R.id.et_number);
        et_amount = findViewById(R.id.et_amount);
        iv_phone_book = findViewById(R.id.iv_phone_book);
        // The contact-picker icon starts hidden, but its click handler is still registered in
        // SetListener.
        iv_phone_book.setVisibility(View.GONE);
        tv_operator = findViewById(R.id.tv_operator);
        tv_refresh = findViewById(R.id.tv_refresh);
        tv_recent_recharge = findViewById(R.id.tv_recent_recharge);
        tv_see_more = findViewById(R.id.tv_see_more);
        tv_browse_plan = findViewById(R.id.tv_browse_plan);
        view_bill = findViewById(R.id.view_bill);
        tv_r_offer = findViewById(R.id.tv_r_offer);
        recycler_view = findViewById(R.id.recycler_view);
        radio_prepaid = findViewById(R.id.radio_prepaid);
        radio_postpaid = findViewById(R.id.radio_postpaid);
        bt_recharge = findViewById(R.id.bt_recharge);
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This fires whenever the text length becomes exactly 4, whether by typing or by
                // deleting back to 4. Typing "9876" looks up "9876", and a fifth digit does not
                // repeat the lookup. Pasting ten digits at once goes from 0 to 10 and skips the
                // lookup.
                if (charSequence.length() == 4){
                    String number = et_number.getText().toString();
                    if (radio_prepaid.isChecked()){
                        SelectOperator(number);
                    }else{
                        tv_browse_plan.setVisibility(View.GONE);
                        tv_r_offer.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Below 10 characters the button is always off. At 10 or more, validateMobile
                // decides.
                if (editable.length() < 10) {
                    bt_recharge.setEnabled(false);
                } else {
                    if (!validateMobile()){

                    }
                }
            }
        });
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!validateAmount()){

                }
            }

        });
        SetListener();
    }

    /**
     * If the number is empty, the button turns off and this returns false. Only an exact length of
     * 10 returns true.
     */
    private boolean validateMobile(){
        if (et_number.getText().toString().trim().isEmpty()) {
            bt_recharge.setEnabled(false);
            return false;
        } else {
            // At exactly 10 digits focus moves to the amount field. The button comes on only if
            // an amount is already entered and the operator is resolved.
            if (et_number.getText().toString().trim().length() == 10){
                et_amount.requestFocus();
                bt_recharge.setEnabled(!et_amount.getText().toString().isEmpty() && !operatorSelectedId.equalsIgnoreCase("0"));

                return true;
            }else{
                // From the watcher this branch runs only above 10 characters. It applies the same
                // amount-and-operator test without moving focus and still returns false.
                if (!et_amount.getText().toString().isEmpty() && !operatorSelectedId.equalsIgnoreCase("0")){
                    bt_recharge.setEnabled(true);

                }else{
                    bt_recharge.setEnabled(false);

                }
                return false;
            }
        }
    }

    /**
     * The button needs an amount, an untrimmed number of at least 10 characters and an id other
     * than "0". For example, number "9876543210", id "12" and amount "199" enable it, while id "0"
     * disables it.
     */
    private boolean validateAmount(){
        if (et_amount.getText().toString().trim().isEmpty()) {
            bt_recharge.setEnabled(false);
            return false;
        } else {
            if (et_number.getText().toString().length() >= 10 && !operatorSelectedId.equalsIgnoreCase("0")){
                bt_recharge.setEnabled(true);
            }else{
                bt_recharge.setEnabled(false);
            }

            return true;
        }
    }

    /**
     * Sends every clickable view to the single onClick below, which tells them apart by identity.
     */
    private void SetListener() {
        tv_operator.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        tv_recent_recharge.setOnClickListener(this);
        tv_see_more.setOnClickListener(this);
        radio_prepaid.setOnClickListener(this);
        radio_postpaid.setOnClickListener(this);
        iv_phone_book.setOnClickListener(this);
        bt_recharge.setOnClickListener(this);
        tv_browse_plan.setOnClickListener(this);
        tv_r_offer.setOnClickListener(this);
        view_bill.setOnClickListener(this);
    }

    /**
     * Stores the circle code as part2 and the circle id as part3, then opens the plan screen right
     * away with those values.
     */
    public void CircleClick(String circleName, String circleId, String  circleCode) {
        circleSelectedId = circleId;
        part2 = circleCode;
        part3 = circleId;
        ViewPlane();
        FragmentActivityMessage myMessage = new FragmentActivityMessage("ok", "setValue");
        GlobalBus.getBus().post(myMessage);
    }

    /**
     * Handles a manual operator choice. It sets the label, name and id, and replaces any result
     * from the prefix lookup.
     */
    public void ItemClick(String prepaidOperatorName, String prepaidOperatorId) {
        tv_operator.setText(prepaidOperatorName);
        operatorSelectedName = prepaidOperatorName;
        operatorSelectedId = prepaidOperatorId;
        OpName = "" + prepaidOperatorName;
        // Names are compared ignoring case, so "Airtel" maps to "AT". Any name outside this list
        // leaves part2 empty, and then a tap on R-offer does nothing.
        if (OpName.equalsIgnoreCase("VODAFONE")) {
            part2 = "VF";
        } else if (OpName.equalsIgnoreCase("AIRTEL")) {
            part2 = "AT";
        } else if (OpName.equalsIgnoreCase("BSNL")) {
            part2 = "BS";
        } else if (OpName.equalsIgnoreCase("IDEA")) {
            part2 = "ID";
        } else if (OpName.equalsIgnoreCase("RELIANCE JIO")) {
            part2 = "RJ";
        } else if (OpName.equalsIgnoreCase("TATA DOCOMO GSM")) {
            part2 = "TD";
        } else if (OpName.equalsIgnoreCase("TELENOR")) {
            part2 = "TN";
        } else {
            part2 = "";
        }
        // In postpaid mode the bill link appears only for the operator named "BSNL PostPaid". In
        // prepaid mode the plan and offer links are shown instead.
        if (radio_postpaid.isChecked()){
            if (OpName.equalsIgnoreCase("BSNL PostPaid")){
                view_bill.setVisibility(View.VISIBLE);

            }else{
                view_bill.setVisibility(View.GONE);
            }
        }else{
            tv_browse_plan.setVisibility(View.VISIBLE);
            tv_r_offer.setVisibility(View.VISIBLE);
            view_bill.setVisibility(View.GONE);
        }
        // Clears the circle reference and any amount entered so far.
        part3 = "";
        et_amount.setText("");
        FragmentActivityMessage myMessage = new FragmentActivityMessage("ok", "setValue");
        GlobalBus.getBus().post(myMessage);
    }

    /**
     * Each check is a separate if on view identity, so one click matches one branch.
     */
    @Override
    public void onClick(View view) {
        if (view == tv_operator){
            OperatorFragment dialogFragment = new OperatorFragment();
            dialogFragment.show(getSupportFragmentManager(), mobileFrom);
        }
        if (view == iv_phone_book){
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(contactPickerIntent, PICK_CONTACT);
        }

        // The two radio buttons are checked and unchecked by hand here, so each click leaves
        // exactly one of them selected.
        if (view == radio_prepaid){
            radio_postpaid.setChecked(false);
            radio_prepaid.setChecked(true);
            mobileFrom = "prepaid";
            if (!operatorSelectedName.equalsIgnoreCase("")){
                tv_browse_plan.setVisibility(View.VISIBLE);
                tv_r_offer.setVisibility(View.VISIBLE);
            }else{
                tv_browse_plan.setVisibility(View.GONE);
                tv_r_offer.setVisibility(View.GONE);
            }
        }
        if (view == radio_postpaid){
            radio_postpaid.setChecked(true);
            radio_prepaid.setChecked(false);
            mobileFrom = "postpaid";
            tv_browse_plan.setVisibility(View.GONE);
            tv_r_offer.setVisibility(View.GONE);
        }
        // ValidCircle returns 0 when part2 or part3 is non-empty, and then plans open at once.
        // Otherwise it shows the circle dialog, and CircleClick opens the plans later.
        if (view == tv_browse_plan){
            int circle = ValidCircle("");
            if (circle == 0) {
                ViewPlane();
            }
        }
        if (view == tv_r_offer){
            // R-offer needs an operator code in part2. With an empty code the click is ignored
            // without a message.
            if (part2 != null && !part2.equalsIgnoreCase("")){
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    UtilMethods.INSTANCE.GetROffer(RechargeActivity.this,et_number.getText().toString(),part2.trim(),loader);
                } else {
                    UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.network_error_title),getResources().getString(R.string.network_error_message));
                }
            }

        }
        if (view == tv_refresh){
            RecentRecharges();
        }
        // This makes the same report call as RecentRecharges, but passes an empty tag instead of
        // "FiveRecharge".
        if (view == tv_see_more){
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.RechargeReport(RechargeActivity.this,"","","","",loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),getResources().getString(R.string.err_msg_network));
            }

        }
        if (view == view_bill){
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.BSNLPostpaidBill(RechargeActivity.this,et_number.getText().toString().trim(),loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),getResources().getString(R.string.err_msg_network));
            }

        }

        // The recharge request is sent only when validationForm finds no empty field and the
        // network is available.
        if (view == bt_recharge){
           int form =  validationForm("");
           if (form == 0){
               if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                   loader.show();
                   loader.setCancelable(false);
                   loader.setCanceledOnTouchOutside(false);
                   UtilMethods.INSTANCE.Recharge(RechargeActivity.this,et_number.getText().toString().trim(),et_amount.getText().toString().trim(),
                           operatorSelectedId.trim(),mobileFrom,"","","","",loader);
               } else {
                   UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),getResources().getString(R.string.err_msg_network));
               }

           }

        }
    }

    /**
     * Counts the empty fields among number and amount and marks each one with an error. With
     * number empty and amount "100" it returns 1. If both are empty, focus ends on the amount
     * field because it is checked last.
     */
    private int validationForm(String source) {
        int errorCount = 0;
        if (et_number.getText() == null || et_number.getText().toString().trim().length() <= 0) {
            errorCount++;
            et_number.setError(getResources().getString(R.string.no_error));
            et_number.requestFocus();
        }if (et_amount.getText() == null || et_amount.getText().toString().trim().length() <= 0) {
            et_amount.setError(getResources().getString(R.string.no_error));
            et_amount.requestFocus();
            errorCount++;
        }
        return errorCount;
    }

    /**
     * Prefixing "" makes both extras strings. The plan screen receives the operator code, the
     * circle reference and an empty Type.
     */
    private void ViewPlane() {
        Intent intent = new Intent(this, BrowsePlanScreen.class);
        intent.putExtra("OpRefOp", "" + part2);
        intent.putExtra("OpRefCircle", "" + part3);
        intent.putExtra("Type", "");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the contact-picker request is handled, and only when the user confirmed a choice.
        if (requestCode == PICK_CONTACT)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                Uri contactData = data.getData();
                Cursor c = getContentResolver().query(contactData, null, null, null, null);

                if (c.moveToFirst())
                {
                    String contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                    String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                    // HAS_PHONE_NUMBER equal to "1" means the contact has phone rows. The query
                    // filters on CONTACT_ID, and the first returned row supplies the number.
                    if (hasNumber.equalsIgnoreCase("1"))

                    {
                        Cursor numbers = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                        numbers.moveToFirst();
                        // The field is cleared first because SetNumber appends to it instead of
                        // replacing its text.
                        et_number.setText("");
                        Number = (numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    }
                    c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    // An empty Number means no number was ever read from a picked contact, so the
                    // user gets a toast instead.
                    if (!Number.equals(""))
                    {
                        SetNumber(Number);
                    }
                    else
                    {
                        Toast.makeText(this, "Please select a valid number", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    }

    /**
     * Turns a picked number into digits. For example, "+91 98765-43210" becomes "9876543210".
     */
    public void SetNumber(String number) {
        // Strip country code and formatting characters from the picked number
        String digits = number.replace("+91", "").replace("(", "").replace(")", "")
                .replace(" ", "").replace("-", "").replace("_", "");
        // Appending fires the text watcher too, so the four-character lookup can already run while
        // the text is added.
        et_number.append(digits);

        String entered = et_number.getText().toString();
        if (entered.length() > 0)
        {
            // Uses at most the first four characters. A shorter entry such as "98" reaches
            // SelectOperator, which clears the operator state.
            String word4 = entered.substring(0, Math.min(4, entered.length()));
            if (radio_prepaid.isChecked()){
                SelectOperator(word4);
            }
        }
    }

    /**
     * fetchOperator returns a comma-separated string, and only a result with exactly four fields
     * is used. Any other shape clears part1 to part4. In both cases the id is reset to "0" before
     * matching.
     */
    private void SelectOperator(String word4) {
        if (word4.length() == 4){
            String res = UtilMethods.INSTANCE.fetchOperator(this,word4);
            Log.e("Operator"," "+res);
            String[]s=res.split(",");

            if (s.length==4){
                part1=s[0];
                part2=s[1];
                part3=s[2];
                part4=s[3];
                operatorSelected="";
                operatorSelectedId="0";

            }else{
                part1="";
                part2="";
                part3="";
                part4="";
                operatorSelected="";
                operatorSelectedId="0";
            }
            SharedPreferences sharedPref = this.getSharedPreferences(
                    ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
            String storedValue = sharedPref.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
            GetOperatorResponse getOperatorResponse = new Gson().fromJson(storedValue, GetOperatorResponse.class);
            List<OperatorObject> operatorObjects = getOperatorResponse.getPrepaidOperator();
            // Names are compared ignoring case. If several operators match part1, the last match
            // wins. With no match the id stays "0".
            for (OperatorObject operatorObject : operatorObjects) {
                if (operatorObject.getOPNAME().toUpperCase().equalsIgnoreCase(part1.toUpperCase().trim())){
                    operatorSelected = operatorObject.getOPNAME();
                    operatorSelectedId = operatorObject.getOPID();
                }
            }
            tv_operator.setText(""+operatorSelected);
            // An id of "0" hides the plan and offer links and shows the placeholder label. A match
            // records the name and shows both links.
            if (operatorSelectedId.equalsIgnoreCase("0") || operatorSelected == null){
                tv_operator.setText("Select Operator");
                tv_browse_plan.setVisibility(View.GONE);
                tv_r_offer.setVisibility(View.GONE);
            }else{
                tv_operator.setText(""+operatorSelected);
                operatorSelectedName = operatorSelected;
                tv_browse_plan.setVisibility(View.VISIBLE);
                tv_r_offer.setVisibility(View.VISIBLE);
                OpName = ""+part1;
            }

        }else{
            // A word under four characters clears the operator state, while a longer one leaves it
            // unchanged.
            if (word4.length() < 4){
                tv_operator.setText("");
                part1="";
                part2="";
                part3="";
                operatorSelected="";
                operatorSelectedId="0";
            }
        }
    }

    /**
     * Requests the recent-recharge report tagged "FiveRecharge". The event handler below parses
     * events whose message is "FiveRecharge".
     */
    private void RecentRecharges() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.RechargeReport(RechargeActivity.this,"","","","FiveRecharge",loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Some keys arrive in the message with the payload in from, and others the other way round.
     * The checks are separate ifs, so one event can match more than one of them.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {
        if (event.getMessage().equalsIgnoreCase("FiveRecharge")){
            dataParse(event.getFrom());
        }
        if (event.getMessage().equalsIgnoreCase("planSelected")){
            et_amount.setText(event.getFrom());
        }
        // A finished recharge clears the form and reloads recent recharges. The id is set to ""
        // here, not "0".
        if (event.getFrom().equalsIgnoreCase("recharge_done")){
            et_amount.setText("");
            et_number.setText("");
            tv_operator.setText("Select Operator");
            operatorSelectedId = "";
            RecentRecharges();
        }
        if (event.getFrom().equalsIgnoreCase("rOffer_Amount")){
            et_amount.setText(event.getMessage());
        }
        // The payload must contain "Rs." followed by an amount. Example: "Amount Rs. 450.75" sets
        // "450.75" and "Amount Rs. 450" sets "450". Without "Rs." the array indexing throws.
        if (event.getMessage().equalsIgnoreCase("BillAmount")){
            String bill = event.getFrom();
            String[] split = bill.split("Rs.");
            String[] split1 = split[1].trim().split("\\.");
            et_amount.setText(split1.length > 1 ? split1[0].trim()+"."+split1[1].trim() : split1[0].trim());
        }
    }
    /**
     * Shows at most five rows. A report of 8 entries passes 5 to the adapter, and one of 3 passes
     * 3. A new layout manager and adapter replace the old ones on each call.
     */
    private void dataParse(String from) {
        ledgerResponse = new Gson().fromJson(from, LedgerResponse.class);
        rechargeReportResponses = ledgerResponse.getRechargeReport();
        int size = ledgerResponse.getRechargeReport().size();
        if (size >= 5){
            adapter = new FiveRechargeAdapter(rechargeReportResponses,RechargeActivity.this,5);
        }else{
            adapter = new FiveRechargeAdapter(rechargeReportResponses,RechargeActivity.this,size);
        }
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
        {
            // Registration happens in onStart and is undone only in onDestroy, so events still
            // arrive while the activity is stopped.
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Opens the operator dialog when the label still reads "Select Operator", but that does not
     * change the result. It returns 1 and also opens the circle dialog, tagged with OpName, only
     * when part2 and part3 are both empty. Both dialogs can open from one call.
     */
    private int ValidCircle(String from) {
        int out =0;
        if (tv_operator.getText().toString().equalsIgnoreCase("Select Operator")){
            OperatorFragment dialogFragment = new OperatorFragment();
            dialogFragment.show(getSupportFragmentManager(), mobileFrom);
        }
        if (part2.equalsIgnoreCase("") && part3.equalsIgnoreCase("")){
            CircleFragment dialogFragment = new CircleFragment();
            dialogFragment.show(getSupportFragmentManager(), OpName);
            out =1;
        }
        return out;
    }
}
