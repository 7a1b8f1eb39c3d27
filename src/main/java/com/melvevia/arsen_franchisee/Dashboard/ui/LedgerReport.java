/*
 * Shows a ledger or daybook list in a RecyclerView, built from a JSON string that the launching
 * Intent passes under "Response", while the "Type" extra picks the toolbar title and whether the
 * wallet radio group shows. onCreate reads both extras first, then runs GetId (which calls
 * SetListener), sets up two date pickers that write dd/MMM/yyyy text into toDate and fromDate, and
 * finally parses the first JSON into the list. The filter menu item shows or hides the search
 * panel. Tapping the search icon reads the stored role and sends one of three UtilMethods requests
 * with the two date texts and the Loader. specificReportList rebuilds the list from a new JSON
 * string through the same dataParse path.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.Dashboard.dto.LedgerResponse;
import com.melvevia.arsen_franchisee.Dashboard.dto.PurchaseProductReport;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class LedgerReport extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout searchIconContainer;
    /**
     * True means the next filter-menu tap shows the search panel; false means it hides it.
     */
    boolean filter = true;
    RadioGroup radio_group;
    RadioButton prepaid, utility;
    LinearLayout search;
    TextView toDate, fromDate;
    RecyclerView recycler_view;
    LedgerReportAdapter adapter;
    LinearLayoutManager mLayoutManager;
    LedgerResponse ledgerResponse;
    Loader loader;
    /**
     * Wallet code sent only with User-role ledger searches: "R" by default or after tapping
     * prepaid, "U" after tapping utility.
     */
    String wallet = "R";
    /**
     * Compared, ignoring case, with "ledger", "franchisee" and "Daybook"; it is null when the
     * extra is absent.
     */
    String Type;
    String res;

    ArrayList<PurchaseProductReport> purchaseProductReports = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_report);
        // The launching Intent must carry extras, because getExtras() returns null without them
        // and this line would then throw.
        res = getIntent().getExtras().getString("Response");
        Type = getIntent().getExtras().getString("Type");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Any non-null Type other than "Daybook" gives "Ledger Report"; a null Type falls to the
        // else branch and shows "User Daybook".
        if(Type != null && !Type.equalsIgnoreCase("Daybook")) {
            toolbar.setTitle("Ledger Report");
        }else {
            toolbar.setTitle("User Daybook");
        }
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must run after Type is read, because it sets the radio group's visibility from Type, and
        // before the date listeners below, which use the toDate and fromDate views it finds.
        GetId();

        //ToDATE PICKER
        final Calendar myCalendarTo = Calendar.getInstance();
        // The captured Calendar keeps the last picked day, so reopening the picker starts there;
        // Locale.US keeps the month abbreviation in English on any device.
        final DatePickerDialog.OnDateSetListener dateTo = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendarTo.set(Calendar.YEAR, year);
            myCalendarTo.set(Calendar.MONTH, monthOfYear);
            myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MMM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            toDate.setText(sdf.format(myCalendarTo.getTime()));
        };
        // The first time it opens, the picker shows today, because myCalendarTo starts as
        // Calendar.getInstance().
        toDate.setOnClickListener(view -> {
            new DatePickerDialog(LedgerReport.this, dateTo, myCalendarTo
                    .get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                    myCalendarTo.get(Calendar.DAY_OF_MONTH)).show();
        });

        //FROMDDATE

        final Calendar myCalendarFrom = Calendar.getInstance();
        // A separate Calendar keeps the from date apart from the to date, so picking one never
        // moves the other.
        final DatePickerDialog.OnDateSetListener dateFrom = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendarFrom.set(Calendar.YEAR, year);
            myCalendarFrom.set(Calendar.MONTH, monthOfYear);
            myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd/MMM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            fromDate.setText(sdf.format(myCalendarFrom.getTime()));
        };
        fromDate.setOnClickListener(view -> {
            new DatePickerDialog(LedgerReport.this, dateFrom, myCalendarFrom
                    .get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
                    myCalendarFrom.get(Calendar.DAY_OF_MONTH)).show();
        });

        // The first list comes from the Intent's JSON, before any search runs.
        dataParse(res);

    }

    /**
     * Each call builds a new adapter and layout manager, so a search result replaces the whole
     * list instead of adding to it. The response must be JSON that Gson can map to LedgerResponse,
     * because a null result would make the next line throw.
     */
    private void dataParse(String response) {
        ledgerResponse =
                new Gson().fromJson(response, LedgerResponse.class);
        purchaseProductReports = ledgerResponse.getPurchaseProductReport();
        adapter = new LedgerReportAdapter(purchaseProductReports, this);
        mLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapter);
    }

    /**
     * Type has no else chain here, but its values don't overlap, so at most one branch runs; any
     * other Type keeps the layout's own visibility.
     */
    private void GetId() {
        loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
        prepaid = findViewById(R.id.prepaid);
        utility = findViewById(R.id.utility);
        radio_group = findViewById(R.id.radio_group);
        toDate = findViewById(R.id.toDate);
        fromDate = findViewById(R.id.fromDate);
        search = findViewById(R.id.search);
        searchIconContainer = findViewById(R.id.searchIconContainer);
        recycler_view = findViewById(R.id.recycler_view);
        if(Type != null && Type.equalsIgnoreCase("ledger")) {
            radio_group.setVisibility(View.VISIBLE);
        }if(Type != null && Type.equalsIgnoreCase("franchisee")) {
            radio_group.setVisibility(View.GONE);
        }if(Type != null && Type.equalsIgnoreCase("Daybook")) {
            radio_group.setVisibility(View.GONE);
        }

        SetListener();

    }

    /**
     * The activity is the single listener for all three views; onClick tells them apart by
     * comparing references.
     */
    private void SetListener() {
        prepaid.setOnClickListener(this);
        utility.setOnClickListener(this);
        searchIconContainer.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }


    /**
     * Only the search panel's visibility flips between the two branches; the radio group gets the
     * same Type-based visibility in both.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            if (filter == true) {
                filter = false;
                search.setVisibility(View.VISIBLE);
                if(Type != null && Type.equalsIgnoreCase("ledger")) {
                    radio_group.setVisibility(View.VISIBLE);
                }if(Type != null && Type.equalsIgnoreCase("franchisee")) {
                    radio_group.setVisibility(View.GONE);
                }if(Type != null && Type.equalsIgnoreCase("Daybook")) {
                    radio_group.setVisibility(View.GONE);
                }

            } else {
                filter = true;
                search.setVisibility(View.GONE);
                if(Type != null && Type.equalsIgnoreCase("ledger")){
                    radio_group.setVisibility(View.VISIBLE);
                }if(Type != null && Type.equalsIgnoreCase("franchisee")) {
                    radio_group.setVisibility(View.GONE);
                }if(Type != null && Type.equalsIgnoreCase("Daybook")) {
                    radio_group.setVisibility(View.GONE);
                }
            }
            // Returning true marks the filter tap as handled, so the superclass never sees it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        // Both buttons are set by hand so exactly one stays checked and wallet always matches the
        // checked one.
        if (view == prepaid) {
            utility.setChecked(false);
            prepaid.setChecked(true);
            wallet = "R";
        }
        if (view == utility) {
            utility.setChecked(true);
            prepaid.setChecked(false);
            wallet = "U";
        }
        if (view == searchIconContainer)
        {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this))
            {
                loader.show();
                // The loader is shown and made non-cancellable before the request starts, so the
                // user can't dismiss it while the search runs.
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE);
                // The login preferences must hold RoleId; with the null default, the
                // equalsIgnoreCase call below would throw.
                String RoleId = sharedPreferences.getString(ApplicationConstant.INSTANCE.RoleId, null);
                // A User with Type not "Daybook" gets LedgerReport with wallet; a User with Type
                // "Daybook" or null gets UserDaybook; any other role gets the franchisee ledger,
                // which ignores both wallet and Type.
                if (RoleId.equalsIgnoreCase("User")) {
                    if(Type != null && !Type.equalsIgnoreCase("Daybook")) {
                        // The to-date text goes before the from-date text, and each is an empty
                        // string if no date was picked.
                        UtilMethods.INSTANCE.LedgerReport(this, toDate.getText().toString().trim(), fromDate.getText().toString().trim(),
                                wallet, "Search", null,
                                loader);
                    }else {
                        UtilMethods.INSTANCE.UserDaybook(this, toDate.getText().toString().trim(), fromDate.getText().toString().trim(),
                                "Daybook", "Search", null,
                                loader);
                    }
                } else {
                    UtilMethods.INSTANCE.getLedgerReportFranchisee(this, toDate.getText().toString().trim(), fromDate.getText().toString().trim(),
                            "Search", loader);
                }
            }
            else
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }
    /**
     * Public entry that replaces the shown rows with a new JSON response, without reading the
     * Intent again.
     */
    public void specificReportList(String response) {
        dataParse(response);
    }
}
