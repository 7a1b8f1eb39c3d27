/*
 * Home screen that reads the stored RoleId once to decide between retailer and franchisee, then
 * uses that flag to pick the menu array, the balance call and the report calls. Balances are
 * fetched in onResume: the franchisee call returns through a callback into setBalance, while a
 * "Balance" bus message reaches the same setBalance through onActivityActivityMessage. The menu's
 * click handler opens plain screens directly and, for report items, checks the network, shows the
 * loader and hands off to a UtilMethods fetch. The screen is subscribed to GlobalBus from onStart
 * until onDestroy.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.DTHBooking.ui.DTHBooking;
import com.melvevia.arsen_franchisee.Dashboard.dto.BalanceResponse;
import com.melvevia.arsen_franchisee.Dashboard.dto.Data;
import com.melvevia.arsen_franchisee.Dashboard.dto.SliderImage;
import com.melvevia.arsen_franchisee.PaymentRequest.ui.PaymentRequest;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Recharge.ui.OperatorListScreen;
import com.melvevia.arsen_franchisee.Recharge.ui.RechargeActivity;
import com.melvevia.arsen_franchisee.Utils.ActivityActivityMessage;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home screen: balances and news from the server, the slider, and one entry per job. The stored
 * RoleId ("User" for a retailer) picks the entries and the calls.
 */
public class Dashboard extends AppCompatActivity implements AdapterView.OnItemClickListener {
    TextView tv_recharge_balance, tv_utility_balance, tv_news;
    ViewPager viewPager;
    ListView dashboard_list;
    Loader loader;
    boolean isUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        GetId();
    }

    private void GetId() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
        tv_recharge_balance = findViewById(R.id.tv_recharge_balance);
        tv_utility_balance = findViewById(R.id.tv_utility_balance);
        tv_news = findViewById(R.id.tv_news);
        viewPager = findViewById(R.id.viewPager);
        dashboard_list = findViewById(R.id.dashboard_list);
        // A missing RoleId reads as "" and so counts as a franchisee; the comparison ignores case,
        // so "user" also means a retailer.
        isUser = "User".equalsIgnoreCase(getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.RoleId, ""));
        // The adapter is built from the string array itself, so the item labels must match the
        // case strings in onItemClick exactly, or a tap falls through to the default report call.
        dashboard_list.setAdapter(ArrayAdapter.createFromResource(this,
                isUser ? R.array.dashboard_user : R.array.dashboard_franchisee, android.R.layout.simple_list_item_1));
        dashboard_list.setOnItemClickListener(this);
        // The slider is fetched once per creation and only when online; when offline the pager
        // keeps no adapter and onResume shows the network error.
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            UtilMethods.INSTANCE.GetSliderImage(this, object ->
                    viewPager.setAdapter(new CustomPagerAdapter(((SliderImage) object).getSliderList(), Dashboard.this)));
        }
    }

    /**
     * The balances are fetched again each time the screen comes back, so they show what a recharge
     * or transfer changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // BalanceCheck is passed no callback, unlike the franchisee call;
            // onActivityActivityMessage is where this class shows a balance that arrives as a
            // message.
            if (isUser) {
                UtilMethods.INSTANCE.BalanceCheck(this, loader);
            } else {
                UtilMethods.INSTANCE.GetFranchiseeBalance(this, loader, object -> setBalance((BalanceResponse) object));
            }
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    private void setBalance(BalanceResponse balanceResponse) {
        // Only the first Data entry is shown; the news text comes from that same entry.
        Data data = balanceResponse.getData().get(0);
        tv_recharge_balance.setText("Recharge " + getResources().getString(R.string.rupiya) + " " + data.getRechargeBalance());
        tv_utility_balance.setText("Utility " + getResources().getString(R.string.rupiya) + " " + data.getUtilityBalance());
        tv_news.setText(data.getNews());
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityMessage) {
        // The message's from field carries the BalanceResponse JSON, parsed here into the same
        // setBalance path the franchisee callback uses.
        if (activityMessage.getMessage().equalsIgnoreCase("Balance")) {
            setBalance(new Gson().fromJson(activityMessage.getFrom(), BalanceResponse.class));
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
        // Unregistering only in onDestroy keeps the screen receiving messages while other screens
        // are in front of it.
        GlobalBus.getBus().unregister(this);
    }

    /**
     * Screens that take their data with them are opened through the UtilMethods call that fetches
     * it; the others are opened directly.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = parent.getItemAtPosition(position).toString();
        // Items in this first switch need no data up front, so they open without the network check
        // or loader and return before the fetch path below.
        switch (item) {
            case "Mobile Recharge":
                startActivity(new Intent(this, RechargeActivity.class));
                return;
            case "Postpaid":
            case "DTH":
            case "Electricity":
            case "Landline":
            case "Gas":
            case "Insurance":
                // The six bill services share one operator list screen, told which service through
                // the "from" extra set to the item label.
                startActivity(new Intent(this, OperatorListScreen.class).putExtra("from", item));
                return;
            case "DTH Booking":
                startActivity(new Intent(this, DTHBooking.class));
                return;
            case "Payment Request":
                // Retailers and franchisees have different payment request screens; the franchisee
                // one is given "bank_request" as its Type.
                startActivity(isUser ? new Intent(this, PaymentRequest.class)
                        : new Intent(this, FranchiseePaymentRequest.class).putExtra("Type", "bank_request"));
                return;
            case "Add Sub Franchisee":
                startActivity(new Intent(this, AddSubFranchaisee.class));
                return;
            case "Profile":
                startActivity(new Intent(this, ProfileActivity.class));
                return;
        }
        // Only data-fetching items reach this point, so the network error is shown only for them.
        if (!UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            return;
        }
        loader.show();
        loader.setCancelable(false);
        loader.setCanceledOnTouchOutside(false);
        switch (item) {
            case "Ledger Report":
                if (isUser) {
                    UtilMethods.INSTANCE.LedgerReport(this, "", "", "R", "Dashboard", null, loader);
                } else {
                    UtilMethods.INSTANCE.getLedgerReportFranchisee(this, "", "", "Dashboard", loader);
                }
                break;
            case "Day Book":
                UtilMethods.INSTANCE.UserDaybook(this, "", "", "Daybook", "Dashboard", null, loader);
                break;
            case "E-Pin Report":
            case "E-Pin Transfer Report":
                // Both E-Pin items share the call and differ only in the tag: "E-Pin Report" sends
                // "Dashboard", "E-Pin Transfer Report" sends "Transfer".
                String from = item.equals("E-Pin Report") ? "Dashboard" : "Transfer";
                if (isUser) {
                    UtilMethods.INSTANCE.GetEPinReport(this, "", "", from, loader);
                } else {
                    UtilMethods.INSTANCE.getEPinReportFranchisee(this, "", "", from, loader);
                }
                break;
            case "Sub Franchise Commission Report":
                UtilMethods.INSTANCE.ReportSubFranchiseCommissionService(this, loader);
                break;
            case "SubFranchise Report":
            case "Map Franchise Retailer Report":
                // The item label itself is passed, so the two franchise reports are told apart by
                // that string.
                UtilMethods.INSTANCE.FranchiseReport(this, item, loader);
                break;
            case "Notifications":
                UtilMethods.INSTANCE.GetNotification(this, loader);
                break;
            default:
                // Any other label is sent to Report as is with page "1"; ReportListScreen later
                // asks for pages 2, 3 and on through the same call with its Type.
                UtilMethods.INSTANCE.Report(this, item, "1", loader);
        }
    }
}
