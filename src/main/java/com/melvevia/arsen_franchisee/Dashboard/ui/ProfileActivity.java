/*
 * Shows the signed-in user's stored profile and lets the user edit and submit it. Setup reads the
 * cached user JSON into read-only labels and matching edit fields, then builds the country, bank,
 * state and city spinners. Preselecting India starts a state request. State and city lists arrive
 * as bus messages whose JSON fills their spinners, and picking a state requests that state's
 * cities. The chosen ids are kept in state_id, city_id and bank_id. The floating button swaps the
 * read-only panel for the edit form, and submit sends the edited values as a user or franchisee
 * update, depending on the stored role.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.DMR.dto.BankListObject;
import com.melvevia.arsen_franchisee.DMR.dto.BankListResponse;
import com.melvevia.arsen_franchisee.Dashboard.dto.UserData;
import com.melvevia.arsen_franchisee.Dashboard.dto.UserResponse;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Register.dto.CityList;
import com.melvevia.arsen_franchisee.Register.dto.StateResponse;
import com.melvevia.arsen_franchisee.Register.dto.States;
import com.melvevia.arsen_franchisee.Utils.ActivityActivityMessage;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView opImage;
    TextView name;
    TextView mobile;
    TextView email;
    TextView userId;
    TextView gender;
    TextView dob;
    TextView nomineeName;
    TextView nomineeRelation;
    TextView panNumber;
    TextView accountName;
    TextView accountNo;
    TextView ifsc;
    TextView bankname;
    TextView branchName;
    TextView address;
    TextView area;
    TextView pincode;
    Loader loader;
    RadioButton male, female;
    LinearLayout user_data, update;
    String counrty_name;
    ArrayAdapter<String> spinnerAdapter;
    ArrayAdapter<CharSequence> adapter;
    Spinner country_spinner, state_spinner, city_spinner, bank_spinner;
    /**
     * Ids of the current selections sent on submit; an empty value means a placeholder entry is
     * selected. state_id and city_id are first set from the profile when their lists load, then
     * replaced by any user choice.
     */
    String state_id = "", stateName = "";
    String city_id = "", cityName = "";
    String bank_id = "";
    Button submit;
    StateResponse stateResponse;
    FloatingActionButton floatingActionButton;
    BankListResponse bankResponse = new BankListResponse();
    /**
     * Parsed state, city and bank records. Each lines up with its name list below shifted by one,
     * because entry 0 of each name list is a placeholder or the profile's bank.
     */
    ArrayList<States> state_list = new ArrayList<>();
    ArrayList<CityList> city_list = new ArrayList<>();
    ArrayList<BankListObject> bank_List = new ArrayList<>();
    /**
     * Names shown by the spinners, in the same order as the parsed records after entry 0.
     */
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<String> cityList = new ArrayList<>();
    ArrayList<String> bankList = new ArrayList<>();
    RelativeLayout ed_dob;
    TextView dateofbirth;
    EditText et_area, et_pincode, mentionby, et_accountholdername,
            et_bankname, et_branchname, et_address, nomineename, et_nomineerelation, et_ifsccode, et_panno, et_accountno;
    /**
     * Gender sent on submit; starts as Male and is replaced by the profile's value in SetData.
     */
    String Gender = "Male";
    UserResponse userResponse;
    /**
     * Holds the date picked for birth date. It starts at the current date, so the picker opens on
     * today rather than on the stored birth date.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * Writes the picked year, month and day into myCalendar and then formats it into the editable
     * date. monthOfYear is zero-based like Calendar.MONTH, so it can be stored as is.
     */
    final DatePickerDialog.OnDateSetListener DateDialog = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            dobResult();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // GetId binds every view and runs all the setup steps.
        GetId();
    }

    @SuppressLint("WrongViewCast")
    private void GetId() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("User Profile");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Shown during network requests; built with a translucent no-title theme.
        loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
        country_spinner = findViewById(R.id.country_spinner);
        state_spinner = findViewById(R.id.state_spinner);
        city_spinner = findViewById(R.id.city_spinner);
        bank_spinner = findViewById(R.id.bank_spinner);
        opImage = findViewById(R.id.opImage);
        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        email = findViewById(R.id.email);
        userId = findViewById(R.id.userId);
        gender = findViewById(R.id.gender);
        dob = findViewById(R.id.dob);
        nomineeName = findViewById(R.id.nomineeName);
        nomineeRelation = findViewById(R.id.nomineeRelation);
        panNumber = findViewById(R.id.panNumber);
        accountName = findViewById(R.id.accountName);
        accountNo = findViewById(R.id.accountNo);
        ifsc = findViewById(R.id.ifsc);
        bankname = findViewById(R.id.bankname);
        branchName = findViewById(R.id.branchName);
        address = findViewById(R.id.address);
        area = findViewById(R.id.area);
        pincode = findViewById(R.id.pincode);

        et_address = findViewById(R.id.et_address);
        et_area = findViewById(R.id.et_area);
        et_pincode = findViewById(R.id.et_pincode);
        mentionby = findViewById(R.id.mentionby);
        nomineename = findViewById(R.id.nomineename);
        et_nomineerelation = findViewById(R.id.et_nomineerelation);
        et_accountholdername = findViewById(R.id.et_accountholdername);
        et_accountno = findViewById(R.id.et_accountno);
        et_ifsccode = findViewById(R.id.et_ifsccode);
        et_panno = findViewById(R.id.et_panno);
        et_bankname = findViewById(R.id.et_bankname);
        et_branchname = findViewById(R.id.et_branchname);
        ed_dob = findViewById(R.id.ed_dob);
        dateofbirth = findViewById(R.id.dateofbirth);
        user_data = findViewById(R.id.user_data);
        update = findViewById(R.id.update);
        submit = findViewById(R.id.submit);
        floatingActionButton = findViewById(R.id.floatingActionButton);
        // Only the floating button gets its listener here; the date row and submit button get
        // theirs in SetListener.
        floatingActionButton.setOnClickListener(this);

        // SetData must run first: it fills userResponse, which SetState, setCity and the bank
        // listener read, and it puts entry 0 into bankList before LoadBankData appends the bank
        // names. CountryName's preselection of India is what starts the state load.
        SetData();
        SetListener();
        CountryName();
        LoadBankData();
    }

    private void SetListener() {
        ed_dob.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void CountryName() {
        //Creating the ArrayAdapter instance having the country list
        adapter = ArrayAdapter.createFromResource(this, R.array.country, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        country_spinner.setAdapter(adapter);
        // Preselects India so the listener below requests its states without any user action.
        int pos = ((ArrayAdapter) country_spinner.getAdapter()).getPosition("India");
        country_spinner.setSelection(pos);
        country_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                counrty_name = parent.getItemAtPosition(position).toString();
                // Only India triggers a state request, with country id "1"; other countries leave
                // the state and city spinners as they were.
                if (counrty_name.equalsIgnoreCase("India")) {
                    LoadState("1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void SetData() {
        // Reads the user JSON saved under userPref. Every field below comes from getData().get(0),
        // so a stored record with at least one entry is required.
        SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
        String user = sharedPreferences.getString(ApplicationConstant.INSTANCE.userPref, null);
        Gson gson = new Gson();
        userResponse = gson.fromJson(user, UserResponse.class);

        // If the photo cannot be loaded, the error drawable is shown instead.
        Glide.with(ProfileActivity.this)
                .load("" + userResponse.getData().get(0).getUserPhoto())
                .asBitmap()
                .centerCrop()
                .error(R.drawable.ic_customer_service)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(opImage) {
                    // Wraps the loaded bitmap in a circular drawable so the photo shows as a
                    // circle.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        opImage.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // Concatenating with "" turns a null field into the text "null" rather than leaving the
        // view empty.
        name.setText("" + userResponse.getData().get(0).getUserName());
        mobile.setText("" + userResponse.getData().get(0).getMobile());
        email.setText("" + userResponse.getData().get(0).getEmail());
        userId.setText("" + userResponse.getData().get(0).getUserId());
        gender.setText("" + userResponse.getData().get(0).getGender());
        Gender = userResponse.getData().get(0).getGender();
        // Keeps only the text before the first space. For example, "1990-01-12 00:00:00" becomes
        // "1990-01-12", which is shown in both the label and the editable date.
        String[] birthDate = userResponse.getData().get(0).getDateOfBirth().split(" ");
        dob.setText("" + birthDate[0]);
        dateofbirth.setText("" + birthDate[0]);
        nomineeName.setText("" + userResponse.getData().get(0).getNomineeName());
        nomineename.setText("" + userResponse.getData().get(0).getNomineeName());
        nomineeRelation.setText("" + userResponse.getData().get(0).getNomineeRelation());
        et_nomineerelation.setText("" + userResponse.getData().get(0).getNomineeRelation());
        panNumber.setText("" + userResponse.getData().get(0).getPanNumber());
        et_panno.setText("" + userResponse.getData().get(0).getPanNumber());
        accountName.setText("" + userResponse.getData().get(0).getAccountHolderName());
        et_accountholdername.setText("" + userResponse.getData().get(0).getAccountHolderName());
        accountNo.setText("" + userResponse.getData().get(0).getAccountNo());
        et_accountno.setText("" + userResponse.getData().get(0).getAccountNo());
        ifsc.setText("" + userResponse.getData().get(0).getIFSCCode());
        et_ifsccode.setText("" + userResponse.getData().get(0).getIFSCCode());
        bankname.setText("" + userResponse.getData().get(0).getBankName2());
        et_bankname.setText("" + userResponse.getData().get(0).getBankName2());
        branchName.setText("" + userResponse.getData().get(0).getBranchName());
        et_branchname.setText("" + userResponse.getData().get(0).getBranchName());
        address.setText("" + userResponse.getData().get(0).getAddress());
        et_address.setText("" + userResponse.getData().get(0).getAddress());
        area.setText("" + userResponse.getData().get(0).getAreaName());
        et_area.setText("" + userResponse.getData().get(0).getAreaName());
        pincode.setText("" + userResponse.getData().get(0).getPincode());
        et_pincode.setText("" + userResponse.getData().get(0).getPincode());
        // The city spinner starts with only its placeholder until a city list arrives.
        cityList.add("Select City");
        // Entry 0 of bankList is the profile's bank name when one is set, otherwise "Select Bank".
        // LoadBankData later appends the bank names after it.
        if (userResponse.getData().get(0).getBankName2() != null && !userResponse.getData().get(0).getBankName2().equalsIgnoreCase("")) {
            bankList.add("" + userResponse.getData().get(0).getBankName2());
        } else {
            bankList.add("Select Bank");
        }
        // spinnerAdapter is reused; it ends pointing at the bank adapter, which LoadBankData
        // replaces again.
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, cityList);
        city_spinner.setAdapter(spinnerAdapter);
        spinnerAdapter = new
                ArrayAdapter<>(this, R.layout.spinner_item, bankList);
        bank_spinner.setAdapter(spinnerAdapter);
    }

    private void LoadState(String id) {
        // When offline, a network error dialog is shown and no request is made. The loader is made
        // non-cancelable, so back or an outside touch cannot dismiss it while the request runs;
        // the same loader is passed along with the request.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.GetState(ProfileActivity.this, id, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(ProfileActivity.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Receives bus messages while registered, from onStart to onDestroy. Message text is compared
     * case-insensitively, and getFrom() carries the JSON that the list loaders parse.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityMessage) {
        if (activityMessage.getMessage().equalsIgnoreCase("StateList")) {
            LoadStateData(activityMessage.getFrom());
        }
        if (activityMessage.getMessage().equalsIgnoreCase("CityList")) {
            LoadCityData(activityMessage.getFrom());
        }
        // A Registration message leaves the screen through the normal back handling.
        if (activityMessage.getMessage().equalsIgnoreCase("Registration")) {
            onBackPressed();
        }
    }

    private void LoadStateData(String from) {
        // stateList is reset so that a repeated StateList message does not stack names; the
        // placeholder always sits at position 0.
        stateList.clear();
        stateList.add("Select State");
        // The listener is attached before SetState sets the adapter and selection, so the
        // preselected profile state is handled like a user choice.
        state_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder clears state_id. Any other position maps to state_list[position
                // - 1]; for example, position 3 reads state_list.get(2). Choosing a state clears
                // cityList and city_id before requesting its cities, so cities from the old state
                // are dropped.
                if (parent.getItemAtPosition(position).toString().equals("Select State")) {
                    state_id = "";
                } else {
                    state_id = state_list.get(position - 1).getStateId();
                    stateName = state_list.get(position - 1).getStateName();
                    cityList.clear();
                    city_id = "";
                    LoadCity(state_list.get(position - 1).getStateId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        SetState(from);
    }

    public void SetState(String from) {
        // The StateList JSON is parsed as a StateResponse, and its states replace state_list.
        stateResponse = new Gson().fromJson(from, StateResponse.class);
        state_list = stateResponse.getStates();
        // state_id is reset to the profile's state so that state is preselected. For example, if
        // the second state's id matches, i is 1 and position becomes 2. When nothing matches,
        // position stays 0, the placeholder.
        state_id = userResponse.getData().get(0).getStateId();
        int position = 0;
        // If the list is null or empty, the spinner keeps its previous adapter and selection.
        if (state_list != null && state_list.size() > 0) {
            for (int i = 0; i < state_list.size(); i++) {
                stateList.add(state_list.get(i).getStateName());
                if (state_id.equalsIgnoreCase(state_list.get(i).getStateId())) {
                    position = i + 1;
                }
            }
            ArrayAdapter adapter = new ArrayAdapter<>(ProfileActivity.this, R.layout.spinner_item, stateList);
            state_spinner.setAdapter(adapter);
            state_spinner.setSelection(position);
        }
    }

    private void LoadCity(String id) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(ProfileActivity.this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.GetCity(ProfileActivity.this, id, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(ProfileActivity.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    private void LoadCityData(String from) {
        // Adds the placeholder at position 0; cityList has already been cleared by the state
        // listener before the request.
        cityList.add("Select City");
        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder clears city_id; any other position maps to city_list[position -
                // 1].
                if (parent.getItemAtPosition(position).toString().equals("Select City")) {
                    city_id = "";
                } else {
                    city_id = city_list.get(position - 1).getCityId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setCity(from);
    }

    public void setCity(String from) {
        // Cities come back in the same StateResponse shape and are read with getCities.
        stateResponse = new Gson().fromJson(from, StateResponse.class);
        city_list = stateResponse.getCities();
        // city_id is reset to the profile's city so that city is preselected when it is in the
        // list; matching ignores case.
        city_id = userResponse.getData().get(0).getCityId();
        int position = 0;
        if (city_list != null && city_list.size() > 0) {
            for (int i = 0; i < city_list.size(); i++) {
                cityList.add(city_list.get(i).getCityName());
                if (city_id.equalsIgnoreCase(city_list.get(i).getCityId())) {
                    position = i + 1;
                }
                // The adapter and selection are set on each pass, so once the loop ends the
                // spinner holds every name and the last matched position.
                ArrayAdapter adapter = new ArrayAdapter<String>(ProfileActivity.this, R.layout.spinner_item, cityList);
                city_spinner.setAdapter(adapter);
                city_spinner.setSelection(position);
            }
        }
    }

    private void LoadBankData() {
        // Reads the bank list JSON saved under bankPref; its banks replace bank_List.
        SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
        String bank = sharedPreferences.getString(ApplicationConstant.INSTANCE.bankPref, null);
        Gson gson = new Gson();
        bankResponse = gson.fromJson(bank, BankListResponse.class);
        bank_List = bankResponse.getBanks();
        // Names are appended after entry 0, so bank_List[i] appears at spinner position i + 1.
        if (bank_List != null && bank_List.size() > 0) {
            for (int i = 0; i < bank_List.size(); i++) {
                bankList.add(bank_List.get(i).getBankName());
            }
        }
        bank_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder clears bank_id.
                if (parent.getItemAtPosition(position).toString().equals("Select Bank")) {
                    bank_id = "";
                } else {
                    // Entry 0 is the stored profile's bank, so bank_id is then the profile's
                    // getBankName() value. Any other entry is a bank from bank_List.
                    if (position == 0) {
                        bank_id = userResponse.getData().get(0).getBankName();
                    } else {
                        bank_id = bank_List.get(position - 1).getBankId();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The adapter is rebuilt so the spinner shows the newly appended bank names.
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, bankList);
        bank_spinner.setAdapter(spinnerAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with GlobalBus unless the default EventBus already lists this activity.
        // Unregistering happens only in onDestroy, so messages keep arriving while the activity is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Switches to edit mode: hides the read-only panel and the floating button, and shows the
        // form and submit button.
        if (v == floatingActionButton) {
            user_data.setVisibility(View.GONE);
            update.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
        }
        // The picker opens at myCalendar's date, and the chosen date comes back through
        // DateDialog.
        if (v == ed_dob) {
            new DatePickerDialog(ProfileActivity.this, DateDialog, myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }
        if (v == submit) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(ProfileActivity.this)){
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE);
                // Reads the role saved at login; a stored RoleId is required, because a null
                // roleId would fail on the comparison below.
                String roleId = sharedPreferences.getString(ApplicationConstant.INSTANCE.RoleId, null);
                // A role of "User" (in any case) sends a user update, and any other role sends a
                // franchisee update. Both calls get the same arguments: name, mobile and email
                // from the read-only labels, the edit field values, the selected ids, and country
                // id "1".
                if (roleId.equalsIgnoreCase("User")){
                    UtilMethods.INSTANCE.UpdateUserDetail(ProfileActivity.this,
                        name.getText().toString().trim(),mobile.getText().toString().trim(),email.getText().toString().trim(),
                        Gender,et_address.getText().toString().trim(),city_id,state_id,"1",et_area.getText().toString().trim(),
                        et_pincode.getText().toString().trim(),dateofbirth.getText().toString().trim(),mentionby.getText().toString().trim(),
                        nomineename.getText().toString().trim(),et_nomineerelation.getText().toString().trim(),et_accountholdername.getText().toString().trim(),
                        et_accountno.getText().toString().trim(),et_ifsccode.getText().toString().trim(),et_panno.getText().toString().trim(),
                        bank_id,et_branchname.getText().toString().trim(),loader);
                }else {
                    UtilMethods.INSTANCE.UpdateFranchiseeDetail(ProfileActivity.this,
                            name.getText().toString().trim(),mobile.getText().toString().trim(),email.getText().toString().trim(),
                            Gender,et_address.getText().toString().trim(),city_id,state_id,"1",et_area.getText().toString().trim(),
                            et_pincode.getText().toString().trim(),dateofbirth.getText().toString().trim(),mentionby.getText().toString().trim(),
                            nomineename.getText().toString().trim(),et_nomineerelation.getText().toString().trim(),et_accountholdername.getText().toString().trim(),
                            et_accountno.getText().toString().trim(),et_ifsccode.getText().toString().trim(),et_panno.getText().toString().trim(),
                            bank_id,et_branchname.getText().toString().trim(),loader);
                }
            }else {
                UtilMethods.INSTANCE.NetworkError(ProfileActivity.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }

        }
    }

    /**
     * Formats the picked date with English month abbreviations because of Locale.US. For example,
     * 5 March 1990 becomes "05/Mar/1990", and submit sends that text.
     */
    public void dobResult() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        dateofbirth.setText(dateFormat.format(myCalendar.getTime()));
    }
}
