/*
 * Collects a new sub franchisee's details in a form and sends them with
 * UtilMethods.AddSubFranchise. Choosing India in the country spinner requests the states. State
 * and city lists arrive later as ActivityActivityMessage events on GlobalBus, whose JSON payloads
 * are parsed into StateResponse to refill the spinners. Picking a state requests its cities, and
 * the two city spinners then record city_id and OtherCity. Submit sends the form only when
 * Validate reports no errors and a network is available, and a "Registration" message then closes
 * the screen.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Register.dto.CityList;
import com.melvevia.arsen_franchisee.Register.dto.StateResponse;
import com.melvevia.arsen_franchisee.Register.dto.States;
import com.melvevia.arsen_franchisee.Utils.ActivityActivityMessage;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddSubFranchaisee extends AppCompatActivity implements View.OnClickListener {
    Spinner country_spinner, state_spinner, city_spinner, OtherCity_spinner;
    EditText name, address, mobile, email, area, pincode, outletName;
    ArrayAdapter<CharSequence> adapter;
    /**
     * state_id and city_id start empty. An empty city_id means no city has been chosen, and
     * Validate then refuses to submit.
     */
    String counrty_name, state_id = "", city_id = "";
    TextView dateofbirth;
    Loader loader;
    RadioButton male, female;
    RelativeLayout dob;
    /**
     * gender defaults to "Male", so a form submitted without touching the radio buttons sends
     * "Male". OtherCity stays empty unless a real entry is picked in OtherCity_spinner.
     */
    String gender = "Male", OtherCity = "";
    Button submit;
    String PanCardNo = "", PanImage = "", gstNo = "", gstImg = "";
    StateResponse stateResponse;
    /**
     * The display lists keep a placeholder at index 0, so spinner position p maps to index p - 1
     * in state_list or city_list.
     */
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<String> cityList = new ArrayList<>();
    ArrayList<States> state_list = new ArrayList<>();
    ArrayList<CityList> city_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sub_franchaisee);
        GetId();
    }

    private void GetId() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Sub Franchisee");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
        country_spinner = findViewById(R.id.country_spinner);
        state_spinner = findViewById(R.id.state_spinner);
        city_spinner = findViewById(R.id.city_spinner);
        OtherCity_spinner = findViewById(R.id.OtherCity_spinner);
        dob = findViewById(R.id.dob);
        dateofbirth = findViewById(R.id.dateofbirth);
        submit = findViewById(R.id.submit);
        name = findViewById(R.id.name);
        outletName = findViewById(R.id.outletName);
        mobile = findViewById(R.id.mobile);
        email = findViewById(R.id.email);
        address = findViewById(R.id.address);
        area = findViewById(R.id.area);
        pincode = findViewById(R.id.pincode);
        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
        stateList.add("Select State");
        cityList.add("Select City");
        // Until a state or city response arrives, these spinners show only their placeholder
        // entry.
        ArrayAdapter<String> StateAdabter = new ArrayAdapter<String>(AddSubFranchaisee.this, R.layout.spinner_item, stateList);
        state_spinner.setAdapter(StateAdabter);

        ArrayAdapter<String> CityAdabter = new ArrayAdapter<String>(AddSubFranchaisee.this, R.layout.spinner_item, cityList);
        city_spinner.setAdapter(CityAdabter);

        // OtherCity_spinner shares city_spinner's adapter and cityList, so both offer the same
        // entries.
        OtherCity_spinner.setAdapter(CityAdabter);

        CountryName();
        SetListener();

    }

    private void SetListener() {
        dob.setOnClickListener(this);
        submit.setOnClickListener(this);
        male.setOnClickListener(this);
        female.setOnClickListener(this);

    }

    private void CountryName() {
        adapter = ArrayAdapter.createFromResource(this,
                R.array.country, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        country_spinner.setAdapter(adapter);
        country_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner reports its initial selection once its adapter is set, so the first
                // entry of R.array.country is handled without any user action.
                counrty_name = parent.getItemAtPosition(position).toString();
                // States are only loaded for India, whose country id is "1"
                if (counrty_name.equalsIgnoreCase("India")) {
                    LoadState("1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void LoadState(String id) {
        // Nothing is returned here. States reach the screen only through a "StateList" message in
        // onActivityActivityMessage, and the loader is made non-cancelable while that is pending.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.GetState(this, id,loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    private void LoadCityData(String from) {
        // from is a JSON string. city_list is replaced as a whole by the parsed cities of the
        // chosen state.
        stateResponse = new Gson().fromJson(from, StateResponse.class);
        city_list = stateResponse.getCities();

        // Drop the cities of a previously selected state
        cityList.clear();
        cityList.add("Select City");
        if (city_list != null && city_list.size() > 0) {
            for (int i = 0; i < city_list.size(); i++) {
                cityList.add(city_list.get(i).getCityName());
            }
        }
        // Worked example: with cities [A, B], cityList becomes [Select City, A, B]. Choosing B at
        // position 2 sets city_id to city_list.get(1).getCityId().
        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String city_name = parent.getItemAtPosition(position).toString();
                if (city_name.equals("Select City")) {
                    city_id = "";
                } else {
                    city_id = city_list.get(position - 1).getCityId();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // OtherCity stores the city's name rather than its id, using the same p - 1 mapping as
        // city_spinner.
        OtherCity_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String city_name = parent.getItemAtPosition(position).toString();
                if (city_name.equals("Select City")) {
                    OtherCity = "";
                } else {
                    OtherCity = city_list.get(position - 1).getCityName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A new adapter is built over the refilled cityList so both spinners show the new state's
        // cities.
        ArrayAdapter<String> CityAdabter = new ArrayAdapter<String>(AddSubFranchaisee.this, R.layout.spinner_item, cityList);
        city_spinner.setAdapter(CityAdabter);
        OtherCity_spinner.setAdapter(CityAdabter);
    }

    private void LoadStateData(String from) {
        stateResponse = new Gson().fromJson(from, StateResponse.class);
        state_list = stateResponse.getStates();
        stateList.clear();
        stateList.add("Select State");
        if (state_list != null && state_list.size() > 0) {
            for (int i = 0; i < state_list.size(); i++) {
                stateList.add(state_list.get(i).getStateName());
            }
        }
        // The listener is installed only once states have arrived, so its p - 1 lookup always has
        // a state_list to read.
        state_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String state_name = parent.getItemAtPosition(position).toString();
                if (state_name.equals("Select State")) {
                    state_id = "";
                } else {
                    state_id = state_list.get(position - 1).getStateId();
                    LoadCity(state_id);
                    // city_id is cleared because a city of the previously chosen state must not be
                    // submitted. A new city has to be picked after the city request returns.
                    city_id = "";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<String> StateAdabter = new ArrayAdapter<String>(AddSubFranchaisee.this, R.layout.spinner_item, stateList);
        state_spinner.setAdapter(StateAdabter);
    }

    /**
     * Cities reach the screen only through a "CityList" message handled in
     * onActivityActivityMessage.
     */
    private void LoadCity(String id) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.GetCity(this, id,loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }


    /**
     * Routes bus messages by their text, ignoring case. A "Registration" message leaves the screen
     * through onBackPressed.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {
        if (event.getMessage().equalsIgnoreCase("StateList")) {
            LoadStateData(event.getFrom());
        }
        if (event.getMessage().equalsIgnoreCase("CityList")) {
            LoadCityData(event.getFrom());
        }
        if (event.getMessage().equalsIgnoreCase("Registration")) {
            onBackPressed();
        }
    }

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
        // Unregistering only in onDestroy, not in onStop, lets the screen keep receiving list and
        // registration messages while it is in the background.
        GlobalBus.getBus().unregister(this);
    }

    /**
     * myCalendar starts at the current date and both seeds the picker and holds the chosen date.
     * Reopening the dialog therefore shows the last date picked.
     */
    final Calendar myCalendar = Calendar.getInstance();

    final DatePickerDialog.OnDateSetListener DateDialog = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            dobResult();
        }
    };

    private void dobResult() {

        // Example: 5 March 2001 becomes "05/Mar/2001". Locale.US keeps the month abbreviation in
        // English on any device language, and this text is what gets submitted as the date of
        // birth.
        String myFormat = "dd/MMM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateofbirth.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields registered in SetListener.
        if (view == dob) {
            new DatePickerDialog(this, DateDialog, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }
        if (view == submit) {
            // Validate returns a count of failed checks, and only zero lets the form go out.
            if (Validate() == 0) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // Random 10-digit initial password for the new sub franchisee
                    String password = String.valueOf(1000000000 + new SecureRandom().nextInt(900000000));
                    // nextInt(900000000) yields 0 to 899999999, so the password lies between
                    // 1000000000 and 1899999999. outletName is the only field sent untrimmed.
                    UtilMethods.INSTANCE.AddSubFranchise(AddSubFranchaisee.this, name.getText().toString().trim(), mobile.getText().toString().trim(), email.getText().toString().trim(), gender, address.getText().toString().trim(), city_id, area.getText().toString().trim(), pincode.getText().toString().trim(), dateofbirth.getText().toString().trim(), password, OtherCity, outletName.getText().toString(), loader);
                } else {
                    UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }

        }
        // Gender is kept in the field rather than read from the buttons. Each handler explicitly
        // unchecks the other button.
        if (view == male) {
            male.setChecked(true);
            female.setChecked(false);
            gender = "Male";
        }
        if (view == female) {
            male.setChecked(false);
            female.setChecked(true);
            gender = "Female";
        }
    }

    /**
     * Every check runs rather than stopping at the first failure, so all errors show at once. Each
     * failure calls requestFocus, so focus ends on the last failing field; for example, an empty
     * name plus a 5-digit pincode returns 2.
     */
    public int Validate() {
        int err_count = 0;
        if ((name.getText() == null) || (name.getText().toString().trim().length() <= 0)) {
            name.setError(getResources().getString(R.string.name_error));
            name.requestFocus();
            err_count++;
        }
        if ((outletName.getText() == null) || (outletName.getText().toString().trim().length() <= 0)) {
            outletName.setError(getResources().getString(R.string.name_error));
            outletName.requestFocus();
            err_count++;
        }

        // Requires at least 10 characters after trimming. Longer input is accepted, and the
        // characters are not checked to be digits.
        if ((mobile.getText() == null) || (mobile.getText().toString().trim().length() <= 0) || (mobile.getText().toString().trim().length() < 10)) {
            mobile.setError("Enter Mobile Number ");
            mobile.requestFocus();
            err_count++;
        }
        if ((email.getText() == null) || (email.getText().toString().trim().length() <= 0)) {
            email.setError("Enter Email");
            email.requestFocus();
            err_count++;
        }
        if ((address.getText() == null) || (address.getText().toString().trim().length() <= 0)) {
            address.setError("Enter Address");
            address.requestFocus();
            err_count++;
        }
        if ((area.getText() == null) || (area.getText().toString().trim().length() <= 0)) {
            area.setError("Enter Area");
            area.requestFocus();
            err_count++;
        }
        // The pincode must be exactly 6 characters after trimming, so both 5 and 7 characters
        // fail.
        if ((pincode.getText() == null) || (pincode.getText().toString().trim().length() != 6)) {
            pincode.setError("Enter Pincode");
            pincode.requestFocus();
            err_count++;
        }
        if ((area.getText() == null) || (area.getText().toString().trim().length() <= 0)) {
            area.setError("Enter Area");
            area.requestFocus();
            err_count++;
        }
        // city_id becomes non-empty only through city_spinner. A Toast is used because a Spinner
        // has no error text like an EditText.
        if ((city_id == null) || (city_id.trim().length() <= 0)) {
            Toast.makeText(this, "Please select City", Toast.LENGTH_LONG).show();
            err_count++;
        }
        if ((area.getText() == null) || (area.getText().toString().trim().length() <= 0)) {
            area.setError("Enter Area");
            area.requestFocus();
            err_count++;
        }



        return err_count;
    }

}
