/*
 * Drives the DTH booking form: cascading spinners for provider, set-top box and package, spinners
 * for country, state and city, and customer text fields. Each choice starts a network request
 * through UtilMethods with the shared loader dialog, and the activity listens on the event bus for
 * named messages carrying JSON, which it parses to refill the next spinner. Every spinner list
 * keeps a placeholder at index 0, so a chosen position p maps to item p - 1 of the parsed list,
 * and an empty id string means nothing has been chosen. Submit runs Validate, then sends the
 * collected ids and trimmed fields through BookDTH.
 */
package com.melvevia.arsen_franchisee.DTHBooking.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.DTHBooking.dto.GetPackage;
import com.melvevia.arsen_franchisee.DTHBooking.dto.Serviceprovider;
import com.melvevia.arsen_franchisee.DTHBooking.dto.ServiceproviderResponse;
import com.melvevia.arsen_franchisee.DTHBooking.dto.Settopbox;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Register.dto.CityList;
import com.melvevia.arsen_franchisee.Register.dto.StateResponse;
import com.melvevia.arsen_franchisee.Register.dto.States;
import com.melvevia.arsen_franchisee.Utils.ActivityActivityMessage;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DTHBooking extends AppCompatActivity implements View.OnClickListener {

    Spinner country_spinner, state_spinner, city_spinner, provider_spinner, settop_spinner, package_spinner;
    ArrayAdapter<CharSequence> adapter;
    String counrty_name;
    /**
     * Holds the last parsed state or city reply; LoadStateData and LoadCityData each overwrite it.
     */
    StateResponse stateResponse;
    /**
     * Ids of the current choices. An empty string marks a field as not chosen, which makes
     * Validate fail for it; the listeners set these back to "" when the placeholder is picked or
     * when a choice higher up the cascade changes.
     */
    String state_id = "", city_id = "", provider_id = "", settopboxes_id = "", package_id = "";
    /**
     * Parsed server items. A spinner position p greater than 0 refers to item p - 1 of the
     * matching list.
     */
    ArrayList<States> state_list = new ArrayList<>();
    ArrayList<CityList> city_list = new ArrayList<>();


    /**
     * Display labels backing the spinner adapters. Each starts with its placeholder text, which
     * the selection listeners compare against to tell "nothing chosen" from a real item.
     */
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<String> cityList = new ArrayList<>();
    /**
     * Shared by the provider, set-top box and package replies; each Load...Data method replaces it
     * with its own parse.
     */
    ServiceproviderResponse serviceproviderResponse;
    ArrayList<Serviceprovider> provider_list = new ArrayList<>();
    ArrayList<Settopbox> settopboxes_list = new ArrayList<>();
    ArrayList<GetPackage> packages_list = new ArrayList<>();
    ArrayList<String> providerList = new ArrayList<>();
    ArrayList<String> settopboxesList = new ArrayList<>();
    ArrayList<String> packagesList = new ArrayList<>();

    EditText name, mobile, landmark, address, district, pincode, price, ret_price, comission;
    Button submit;
    Loader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthbooking);
        GetId();
        // LoadProvider shows the loader built in GetId, so GetId must run first. Providers are
        // fetched at once, while states wait for a selection in the country spinner.
        LoadProvider();

    }

    private void GetId() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("DTH Booking");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        // The toolbar's back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // One translucent dialog shared by every request. Each caller shows it and makes it
        // non-cancelable before handing it to UtilMethods.
        loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
        country_spinner = findViewById(R.id.country_spinner);
        state_spinner = findViewById(R.id.state_spinner);
        city_spinner = findViewById(R.id.city_spinner);
        provider_spinner = findViewById(R.id.provider_spinner);
        settop_spinner = findViewById(R.id.settop_spinner);
        package_spinner = findViewById(R.id.package_spinner);

        name = findViewById(R.id.name);
        mobile = findViewById(R.id.mobile);
        landmark = findViewById(R.id.ladnmark);
        address = findViewById(R.id.address);
        district = findViewById(R.id.district);
        pincode = findViewById(R.id.pincode);

        price = findViewById(R.id.price);
        ret_price = findViewById(R.id.ret_price);
        comission = findViewById(R.id.comission);


        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
        // Every label list is seeded with its placeholder before its adapter is built, so each
        // spinner starts on index 0 with no id chosen.
        stateList.add("Select State");
        cityList.add("Select City");
        providerList.add("Select Provider");
        settopboxesList.add("Select Settop Box");
        packagesList.add("Select Package");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, stateList);
        state_spinner.setAdapter(adapter);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, cityList);
        city_spinner.setAdapter(adapter2);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, providerList);
        provider_spinner.setAdapter(adapter3);
        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item, settopboxesList);
        settop_spinner.setAdapter(adapter4);
        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item, packagesList);
        package_spinner.setAdapter(adapter5);
        // The country spinner is set up after the state spinner exists, because its listener can
        // call LoadState.
        CountryName();
    }

    private void CountryName() {
        // Countries come from a string array resource, not from the server.
        adapter = ArrayAdapter.createFromResource(this, R.array.country, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        country_spinner.setAdapter(adapter);
        country_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                counrty_name = adapter.getItemAtPosition(position).toString();
                // Only India starts a state lookup, passing country id "1". Any other country
                // leaves the state list as it is.
                if (counrty_name.equalsIgnoreCase("India")) {
                    LoadState("1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });

    }

    private void LoadState(String country_id) {
        // Every request helper here has the same shape. When the network is up, it shows a
        // non-cancelable loader and passes it to UtilMethods; otherwise it shows the network error
        // dialog and sends nothing.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.GetState(this, country_id, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }

    }

    private void LoadProvider() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.SErviceprovider(this, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }


    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityMessage) {
        // Each message name is checked in turn. Because the names all differ, a single message
        // triggers at most one branch.
        if (activityMessage.getMessage().equalsIgnoreCase("StateList")) {
            LoadStateData(activityMessage.getFrom());
        }
        if (activityMessage.getMessage().equalsIgnoreCase("CityList")) {
            LoadCityData(activityMessage.getFrom());
        }
        if (activityMessage.getMessage().equalsIgnoreCase("ProviderList")) {
            LoadProviderData(activityMessage.getFrom());
        }
        if (activityMessage.getMessage().equalsIgnoreCase("SetTopBoxList")) {
            LoadSetTopBoxData(activityMessage.getFrom());
        }
        if (activityMessage.getMessage().equalsIgnoreCase("SetPackageList")) {
            LoadPackageData(activityMessage.getFrom());
        }
        if (activityMessage.getMessage().equalsIgnoreCase("SetPriceList")) {
            // The price reply is a comma-separated string read by position: index 0 goes to price,
            // 1 to commission and 2 to retailer price. For "500,20,480", price shows 500,
            // commission shows 20 and retailer price shows 480. A string with fewer than three
            // parts throws ArrayIndexOutOfBoundsException here.
            String info = activityMessage.getFrom();
            String[] price_list = info.split(",");
            price.setText("" + price_list[0]);
            ret_price.setText("" + price_list[2]);
            comission.setText("" + price_list[1]);
        }
        // A "Registration" message closes the screen through onBackPressed.
        if (activityMessage.getMessage().equalsIgnoreCase("Registration")) {
            onBackPressed();
        }
    }

    private void LoadPackageData(String from) {
        // Package names are appended after whatever packagesList already holds. The set-top box
        // and provider listeners reset that list to its placeholder before requesting, which keeps
        // its labels one position ahead of packages_list.
        serviceproviderResponse = new Gson().fromJson(from, ServiceproviderResponse.class);
        packages_list = serviceproviderResponse.getGetPackage();
        if (packages_list != null && packages_list.size() > 0) {
            for (int i = 0; i < packages_list.size(); i++) {
                packagesList.add(packages_list.get(i).getPackageName());
            }
        }

        // Choosing a package stores its id and fetches its price, while the placeholder clears
        // package_id. For example, position 2 picks packages_list item 1.
        package_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                String setPackage_name = adapter.getItemAtPosition(position).toString();
                if (setPackage_name.equals("Select Package")) {
                    package_id = "";
                } else {
                    package_id = packages_list.get(position - 1).getID();
                    GetPrice(package_id);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        // A fresh adapter is installed so the spinner shows the refilled list. The listener is
        // attached before the adapter goes in.
        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item, packagesList);
        package_spinner.setAdapter(adapter5);
    }

    private void GetPrice(String package_id) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // The price depends on both the set-top box and the package, so the current
            // settopboxes_id field is passed along with the package id.
            UtilMethods.INSTANCE.GetPrice(this, settopboxes_id, package_id, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Parses the set-top box reply and appends each STBName to settopboxesList, which the provider
     * listener resets to its placeholder before requesting.
     */
    private void LoadSetTopBoxData(String from) {
        serviceproviderResponse = new Gson().fromJson(from, ServiceproviderResponse.class);
        settopboxes_list = serviceproviderResponse.getSettopbox();
        if (settopboxes_list != null && settopboxes_list.size() > 0) {
            for (int i = 0; i < settopboxes_list.size(); i++) {
                settopboxesList.add(settopboxes_list.get(i).getSTBName());
            }
        }

        // Picking a box first resets packagesList to its placeholder and clears package_id, so an
        // earlier package choice is dropped. Only then does it request the packages for the new
        // box.
        settop_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                String setTopBox_name = adapter.getItemAtPosition(position).toString();
                if (setTopBox_name.equals("Select Settop Box")) {
                    settopboxes_id = "";
                } else {
                    packagesList.clear();
                    packagesList.add("Select Package");
                    package_id = "";
                    // Here position - 1 skips the placeholder: with boxes A and B listed, position
                    // 2 picks B at index 1.
                    settopboxes_id = settopboxes_list.get(position - 1).getID();
                    GetPackege(settopboxes_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item, settopboxesList);
        settop_spinner.setAdapter(adapter4);
    }


    private void GetPackege(String settopboxes_id) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.GetPackage(this, settopboxes_id, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    private void LoadProviderData(String from) {
        // Parses the provider reply, which LoadProvider requests once in onCreate, and appends
        // each operator name after the placeholder.
        serviceproviderResponse = new Gson().fromJson(from, ServiceproviderResponse.class);
        provider_list = serviceproviderResponse.getServiceprovider();
        if (provider_list != null && provider_list.size() > 0) {
            for (int i = 0; i < provider_list.size(); i++) {
                providerList.add(provider_list.get(i).getOperator());
            }
        }

        // Picking a provider empties both downstream label lists back to their placeholders and
        // clears package_id, then requests set-top boxes for the provider at position - 1. The old
        // entries stay on screen until LoadSetTopBoxData installs a new adapter.
        provider_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                String provider_name = adapter.getItemAtPosition(position).toString();
                if (provider_name.equals("Select Provider")) {
                    provider_id = "";
                } else {
                    packagesList.clear();
                    packagesList.add("Select Package");
                    settopboxesList.clear();
                    settopboxesList.add("Select Settop Box");
                    package_id = "";

                    provider_id = provider_list.get(position - 1).getId();
                    GetSetTopBox(provider_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, providerList);
        provider_spinner.setAdapter(adapter3);
    }

    private void GetSetTopBox(String provider_id) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.GetSetTopBoxdetail(this, provider_id, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }


    private void LoadCityData(String from) {
        // Appends city names to cityList, which the state listener resets to its placeholder
        // before requesting. This makes position p in the city spinner map to city_list item p -
        // 1.
        stateResponse = new Gson().fromJson(from, StateResponse.class);
        city_list = stateResponse.getCities();
        if (city_list != null && city_list.size() > 0) {
            for (int i = 0; i < city_list.size(); i++) {
                cityList.add(city_list.get(i).getCityName());
            }
        }

        // The placeholder clears city_id; any other position stores that city's id for Validate
        // and BookDTH.
        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                String city_name = adapter.getItemAtPosition(position).toString();
                if (city_name.equals("Select City")) {
                    city_id = "";
                } else {
                    city_id = city_list.get(position - 1).getCityId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, cityList);
        city_spinner.setAdapter(adapter2);


    }

    private void LoadStateData(String from) {
        // Unlike the other loaders, this one clears its own label list. A repeated India selection
        // therefore rebuilds the state list rather than adding to it.
        stateResponse = new Gson().fromJson(from, StateResponse.class);
        state_list = stateResponse.getStates();
        stateList.clear();
        stateList.add("Select State");
        if (state_list != null && state_list.size() > 0) {
            for (int i = 0; i < state_list.size(); i++) {
                stateList.add(state_list.get(i).getStateName());
            }
        }

        state_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                String state_name = adapter.getItemAtPosition(position).toString();
                if (state_name.equals("Select State")) {
                    state_id = "";
                } else {
                    // cityList is reset before LoadCity so the reply appends to a clean list.
                    // city_id is cleared so a city from the previously chosen state cannot be
                    // submitted.
                    cityList.clear();
                    cityList.add("Select City");
                    state_id = state_list.get(position - 1).getStateId();
                    LoadCity(state_id);
                    city_id = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, stateList);
        state_spinner.setAdapter(adapter1);
    }

    private void LoadCity(String state_id) {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.GetCity(this, state_id, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so registration is guarded by an
        // isRegistered check. The bus is released only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is wired to this listener. The booking is sent only when Validate
        // reports zero errors and the network is up.
        if (v == submit) {
            if (Validate() == 0) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    // Arguments go to BookDTH in this order: package id, name, mobile, state id,
                    // address, city id, district, pincode, landmark, then the loader. Every text
                    // value is trimmed first.
                    UtilMethods.INSTANCE.BookDTH(this, package_id, name.getText().toString().trim(), mobile.getText().toString().trim(), state_id, address.getText().toString().trim(), city_id, district.getText().toString().trim(), pincode.getText().toString().trim(), landmark.getText().toString().trim(), loader);
                } else {
                    UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        }
    }


    /**
     * Counts failed checks instead of stopping at the first, so every bad field shows its error at
     * once. Each requestFocus moves focus, which leaves it on the last failing text field. Missing
     * spinner choices are reported by toasts. Returns 0 only when all checks pass; district is
     * sent but not checked here.
     */
    public int Validate() {
        int error = 0;
        if (name.getText() == null || name.getText().toString().trim().length() <= 0) {
            name.setError(getResources().getString(R.string.name_error));
            name.requestFocus();
            error++;
        }
        // The mobile number needs at least 10 characters after trimming; longer input still
        // passes.
        if (mobile.getText() == null || mobile.getText().toString().trim().length() <= 0 || mobile.getText().toString().trim().length() < 10) {
            mobile.setError(getResources().getString(R.string.mobilenumber_error));
            mobile.requestFocus();
            error++;
        }
        if (landmark.getText() == null || landmark.getText().toString().trim().length() <= 0) {
            landmark.setError(getResources().getString(R.string.input_error));
            landmark.requestFocus();
            error++;
        }
        if (address.getText() == null || address.getText().toString().trim().length() <= 0) {
            address.setError(getResources().getString(R.string.input_error));
            address.requestFocus();
            error++;
        }

        // The pincode must be exactly 6 characters after trimming. Its characters are not checked
        // to be digits.
        if (pincode.getText() == null || pincode.getText().toString().trim().length() != 6) {
            pincode.setError(getResources().getString(R.string.pincode_error));
            pincode.requestFocus();
            error++;
        }
        // Spinner ids stay empty until a real item is picked, so these checks catch a spinner left
        // on its placeholder.
        if (provider_id == null || provider_id.trim().length() <= 0) {
            Toast.makeText(this, "Please select Service Provider", Toast.LENGTH_LONG).show();
            error++;
        }
        if (settopboxes_id == null || settopboxes_id.trim().length() <= 0) {
            Toast.makeText(this, "Please select Sattop Boxxxxxxxxxxxxxxxxxxxxxxxxxx", Toast.LENGTH_LONG).show();
            error++;
        }
        if (package_id == null || package_id.trim().length() <= 0) {
            Toast.makeText(this, "Please select Package", Toast.LENGTH_LONG).show();
            error++;
        }
        if (state_id == null || state_id.trim().length() <= 0) {
            Toast.makeText(this, "Please select State", Toast.LENGTH_LONG).show();
            error++;
        }
        if (city_id == null || city_id.trim().length() <= 0) {
            Toast.makeText(this, "Please select City", Toast.LENGTH_LONG).show();
            error++;
        }

        return error;
    }
}
