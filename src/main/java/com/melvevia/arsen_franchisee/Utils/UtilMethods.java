/*
 * Wraps the app's Retrofit endpoints in one enum singleton, so a screen makes each server action
 * through a single method. Most methods read the user id and password from the login preferences,
 * build a Call through api() and pass it to call(), which checks RESPONSESTATUS before it runs a
 * short lambda. That lambda does one of several things: posts an ActivityActivityMessage on
 * GlobalBus, calls an ApiCallBack, caches the JSON in the pref file, opens a screen with the JSON
 * as an extra, or casts the context to the screen that asked and hands it the JSON. Login writes
 * the credentials that every later call reads, so until Login succeeds those calls send empty
 * strings.
 */
package com.melvevia.arsen_franchisee.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvevia.arsen_franchisee.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.arsen_franchisee.Dashboard.dto.UserData;
import com.melvevia.arsen_franchisee.Dashboard.dto.UserResponse;
import com.melvevia.arsen_franchisee.Dashboard.ui.Dashboard;
import com.melvevia.arsen_franchisee.Dashboard.ui.LedgerReport;
import com.melvevia.arsen_franchisee.Dashboard.ui.LiNotificationFragment;
import com.melvevia.arsen_franchisee.Dashboard.ui.ReportListScreen;
import com.melvevia.arsen_franchisee.EPin.dto.EPinReportResponse;
import com.melvevia.arsen_franchisee.EPin.ui.EPinReportScreen;
import com.melvevia.arsen_franchisee.EPin.ui.EPinTransfetReport;
import com.melvevia.arsen_franchisee.FranchiseReports.ui.FranchiseReports;
import com.melvevia.arsen_franchisee.Recharge.dto.NumberList;
import com.melvevia.arsen_franchisee.Recharge.dto.NumberListResponse;

import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every server call of the app. Each call sends the stored user id and password, dismisses the
 * loader (and any dialog it is handed) when the reply comes, shows the server's message when the
 * reply is a refusal, and hands an accepted reply on the way its caller listens for it.
 */
public enum UtilMethods {
    /**
     * The one constant makes the enum a process-wide singleton, so every caller shares the client
     * cache in clients.
     */
    INSTANCE;

    /**
     * Callers that pass this get the parsed reply body, or, in transferWalletAmt, only its message
     * text. It runs on the main thread, like every reply here.
     */
    public interface ApiCallBack {
        void onSucess(Object object);
    }

    /**
     * What a caller does with an accepted reply; json is the reply as the server sent it.
     */
    private interface Reply<T> {
        /**
         * body is the typed reply object. json is Gson's re-serialisation of that object, and
         * call() also parses it to check the status.
         */
        void on(T body, String json);
    }

    /**
     * Keyed by base URL, so the default, plan and offer bases each build their service once and
     * reuse it.
     */
    private final Map<String, EndPointInterface> clients = new HashMap<>();

    private EndPointInterface api(String baseUrl) {
        // A base URL seen before reuses its stored service, so the Gson converter and the callback
        // executor are set up only once per URL.
        if (!clients.containsKey(baseUrl)) {
            Handler main = new Handler(Looper.getMainLooper());
            // Replies are handed on on the main thread, as the screens they touch expect.
            clients.put(baseUrl, new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build().create(EndPointInterface.class));
        }
        return clients.get(baseUrl);
    }

    private EndPointInterface api() {
        // The default base URL is taken from NetworkUtils on every call; after the first call the
        // map lookup returns the cached service.
        return api(NetworkUtils.stringFromJNI());
    }

    /**
     * loader and dialog may be null. Both are dismissed before the reply is handled, so a later
     * dialog or screen is not left underneath them.
     */
    private <T> void call(final Context context, Call<T> call, final Dialog loader, final Dialog dialog, final Reply<T> reply) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                dismiss(loader);
                dismiss(dialog);
                // A null body, as Retrofit gives for a non-2xx status, becomes "{}". That has no
                // RESPONSESTATUS, so it falls to the error branch.
                String json = response.body() == null ? "{}" : new Gson().toJson(response.body());
                JsonObject object = JsonParser.parseString(json).getAsJsonObject();
                // Only the string "1" counts as accepted. A missing field or any other value, such
                // as "0", shows an error, and reply is not called.
                if (object.has("RESPONSESTATUS") && object.get("RESPONSESTATUS").getAsString().equals("1")) {
                    reply.on(response.body(), json);
                } else {
                    // Without a message field the dialog reads "Error " plus the HTTP code, for
                    // example "Error 500" for a server failure with no body.
                    Error(context, object.has("message") ? object.get("message").getAsString() : "Error " + response.code(), 0);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                dismiss(loader);
                dismiss(dialog);
                // Transport failures, such as no connection, a timeout or a body the converter
                // cannot parse, show a warning with the exception's own text.
                NetworkError(context, "Network Error", t.getMessage());
            }
        });
    }

    private void dismiss(Dialog dialog) {
        // Accepts null and dialogs that are already closed, so call() can pass whatever it was
        // given.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void post(String message, String from) {
        // Callers pass the event name first, so it lands in message and the JSON lands in from.
        // For example, post("Balance", json) gives message "Balance".
        GlobalBus.getBus().post(new ActivityActivityMessage(message, from));
    }

    /**
     * Shows the server's message; its confirm button then posts the bus message "then".
     */
    private void done(Context context, String message, final ActivityActivityMessage then) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText("Success");
        alertDialog.setContentText(message);
        // Not cancelable, so the confirm button is the only way to close the dialog, and that
        // button is what posts the follow-up message.
        alertDialog.setCancelable(false);
        alertDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            GlobalBus.getBus().post(then);
        });
        alertDialog.show();
    }

    private String login(Context context, String key) {
        // Reads loginPref, where Login stores the credentials. An unset key gives "" rather than
        // null.
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).getString(key, "");
    }

    private String password(Context context) {
        return login(context, ApplicationConstant.INSTANCE.UPassword);
    }

    private boolean isUser(Context context) {
        // A RoleId of "User", in any case, picks the user endpoints. Any other role, including the
        // empty one before login, takes the franchisee endpoints.
        return login(context, ApplicationConstant.INSTANCE.RoleId).equalsIgnoreCase("User");
    }

    private String version(Context context) {
        // This is the installed package's versionName. Any lookup failure gives "", so the balance
        // calls still go out.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private void open(Context context, Class<?> screen, String... extras) {
        Intent intent = new Intent(context, screen);
        // extras are read as key, value pairs: ("Response", json, "Type", "DTH") sets two extras.
        // The count must be even, or reading the last value would index past the end.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        context.startActivity(intent);
    }

    public boolean isNetworkAvialable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the method answers false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void NetworkError(Context context, String title, String message) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText(title);
        alertDialog.setContentText(message);
        alertDialog.show();
    }

    public void Successful(Context context, String message, int type) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText("Success");
        alertDialog.setContentText(message);
        alertDialog.show();
    }

    /**
     * call() shows this for every refused reply, with the server's message or the HTTP code.
     */
    public void Error(Context context, String message, int type) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("Error");
        alertDialog.setContentText(message);
        alertDialog.show();
    }

    public String getUserId(Context context) {
        // The user id is the mobile number that Login stored under UMobile.
        return login(context, ApplicationConstant.INSTANCE.UMobile);
    }

    public String getUserName(Context context) {
        String user = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.userPref, null);
        // Gson returns null for a null string, so with no stored details the method answers null.
        // Otherwise it takes the first entry of the data list.
        UserResponse userResponse = new Gson().fromJson(user, UserResponse.class);
        return userResponse == null ? null : userResponse.getData().get(0).getUserName();
    }

    /**
     * Looks the 4-digit prefix up in the stored number series and answers
     * "operatorName,operatorCode,circleCode,circleName", or "" when no series matches.
     */
    public String fetchOperator(Context context, String prefix) {
        // The number series come from the list that Login caches under numberListPref. Before that
        // the JSON is null, and the method answers "".
        String json = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.numberListPref, null);
        NumberListResponse numberListResponse = new Gson().fromJson(json, NumberListResponse.class);
        if (numberListResponse != null && numberListResponse.getNumberList() != null) {
            for (NumberList number : numberListResponse.getNumberList()) {
                // The first matching series wins. For example, prefix "9876" matching a series
                // with operator "Op", codes "11" and "22" and circle "Cir" gives "Op,11,22,Cir".
                if (prefix.equals(number.getSeries())) {
                    return number.getOperator() + "," + number.getIReffOp() + "," + number.getIReffCircle() + "," + number.getCircle();
                }
            }
        }
        return "";
    }

    /**
     * Logs in, then stores what the screens read (user details, operators, number series, company
     * banks and banks) and opens the Dashboard once all of it is stored.
     */
    public void Login(final Context context, final String userId, final String password, final Loader loader) {
        // ANDROID_ID identifies the device to the login endpoint.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        call(context, api().secureLogin(userId, password, deviceId), loader, null, (body, json) -> {
            // Committed synchronously before the follow-up calls, because isUser below reads
            // RoleId from these preferences to choose the detail endpoint.
            context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit()
                    .putString(ApplicationConstant.INSTANCE.UMobile, userId)
                    .putString(ApplicationConstant.INSTANCE.UPassword, password)
                    .putString(ApplicationConstant.INSTANCE.RoleId, body.getRoleId())
                    .commit();
            final SharedPreferences pref = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
            // A one-element array lets the lambdas count replies. They all run on the main thread,
            // so the increments do not interleave.
            final int[] stored = {0};
            // keys[i] names where the JSON from calls[i] is cached, so the two arrays must keep
            // the same length and order.
            final String[] keys = {ApplicationConstant.INSTANCE.userPref, ApplicationConstant.INSTANCE.operatorListPref,
                    ApplicationConstant.INSTANCE.numberListPref, ApplicationConstant.INSTANCE.bankListPref, ApplicationConstant.INSTANCE.bankPref};
            Call<?>[] calls = {isUser(context) ? api().GetUserDetail(userId, password) : api().GetFranchiseeDetail(userId, password),
                    api().GetOperators(userId), api().GetNumberList(userId),
                    api().GetCompanyBankAccountList(userId, password), api().BankList(userId)};
            // All five requests go out together without a loader. Each accepted reply is cached
            // under its key in whatever order the replies arrive.
            for (int i = 0; i < calls.length; i++) {
                final String key = keys[i];
                call(context, calls[i], null, null, (list, listJson) -> {
                    pref.edit().putString(key, listJson).commit();
                    // The Dashboard opens when the fifth reply is stored. A refused or failed
                    // request leaves the count below five, so the login screen stays and shows the
                    // error.
                    if (++stored[0] == keys.length) {
                        Intent intent = new Intent(context, Dashboard.class);
                        // context must be an Activity here. Finishing it after Dashboard starts
                        // removes the login screen, so going back does not return to it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                });
            }
        });
    }

    /**
     * Refreshes the stored user details, so that a later profile shows what was changed, and then
     * shows the update's message.
     */
    private void storeUser(final Context context, final String message) {
        String userId = getUserId(context);
        // Uses the stored credentials, and picks the user or franchisee detail endpoint by the
        // stored role, as Login does.
        call(context, isUser(context) ? api().GetUserDetail(userId, password(context)) : api().GetFranchiseeDetail(userId, password(context)),
                null, null, (body, json) -> {
                    context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                            .putString(ApplicationConstant.INSTANCE.userPref, json).commit();
                    // The update's message is carried in from of a "Registration" event, which is
                    // posted once the user confirms.
                    done(context, message, new ActivityActivityMessage("Registration", message));
                });
    }

    /**
     * The retailer's balances, posted as ("Balance", reply JSON).
     */
    public void BalanceCheck(Context context, Loader loader) {
        // The app's versionName, or "" if it cannot be read, is sent with the credentials.
        call(context, api().BalanceCheck(getUserId(context), password(context), version(context)), loader, null,
                (body, json) -> post("Balance", json));
    }

    public void GetFranchiseeBalance(Context context, Loader loader, final ApiCallBack callBack) {
        // callBack gets the typed body, not JSON. It is not called when the reply is refused or
        // the call fails.
        call(context, api().GetFranchiseeBalance(getUserId(context), password(context), version(context)), loader, null,
                (body, json) -> callBack.onSucess(body));
    }

    public void GetSliderImage(Context context, final ApiCallBack callBack) {
        call(context, api().getSLiderImage(getUserId(context)), null, null, (body, json) -> callBack.onSucess(body));
    }

    /**
     * Stores the notifications under ApplicationConstant.Notification and shows them in a sheet.
     */
    public void GetNotification(final Context context, Loader loader) {
        call(context, api().GetNotification(getUserId(context), password(context)), loader, null, (body, json) -> {
            // The JSON is committed under the Notification key before the sheet is shown, so
            // anything that reads that key afterwards finds this reply. context must be an
            // AppCompatActivity for its fragment manager.
            Preferences pref = new Preferences(context);
            pref.set(ApplicationConstant.INSTANCE.Notification, json);
            pref.commit();
            new LiNotificationFragment().show(((AppCompatActivity) context).getSupportFragmentManager(), "Notification");
        });
    }

    public void GetState(Context context, String countryId, Loader loader) {
        // The state and city lists are posted as raw JSON under the names "StateList" and
        // "CityList".
        call(context, api().GetStateList(getUserId(context), countryId), loader, null, (body, json) -> post("StateList", json));
    }

    public void GetCity(Context context, String stateId, Loader loader) {
        call(context, api().GetCityList(getUserId(context), stateId), loader, null, (body, json) -> post("CityList", json));
    }

    public void SErviceprovider(Context context, Loader loader) {
        call(context, api().SErviceprovider(getUserId(context), password(context)), loader, null, (body, json) -> post("ProviderList", json));
    }

    public void GetSetTopBoxdetail(Context context, String providerId, Loader loader) {
        // GetSetTopBoxdetail takes a provider id, GetPackage takes a set-top id and GetPrice takes
        // both the set-top and package ids, each posting its own event name.
        call(context, api().GetSetTopBoxdetail(getUserId(context), password(context), providerId), loader, null,
                (body, json) -> post("SetTopBoxList", json));
    }

    public void GetPackage(Context context, String setTopId, Loader loader) {
        call(context, api().GetPackage(getUserId(context), password(context), setTopId), loader, null,
                (body, json) -> post("SetPackageList", json));
    }

    public void GetPrice(Context context, String setTopId, String packageId, Loader loader) {
        // Posts three fields joined by commas in the order price, commission, retailer price, for
        // example "499,20,479". A null field prints as "null".
        call(context, api().GetPrice(getUserId(context), password(context), setTopId, packageId), loader, null,
                (body, json) -> post("SetPriceList", body.getPrice() + "," + body.getCommission() + "," + body.getRetailerPrice()));
    }

    public void BookDTH(final Context context, String packageId, String name, String mobile, String stateId, String address,
                        String cityId, String district, String pincode, String landmark, Loader loader) {
        // The arguments are reordered for the endpoint: address and pincode go before state, city,
        // district and landmark.
        call(context, api().DTHBooking(getUserId(context), password(context), packageId, name, mobile, address, pincode,
                stateId, cityId, district, landmark), loader, null, (body, json) -> done(context, body.getMessage(), new ActivityActivityMessage("Registration", body.getMessage())));
    }

    public void AddSubFranchise(final Context context, String name, String mobile, String email, String gender, String address,
                                String cityId, String area, String pincode, String dob, String password, String otherCity,
                                String outletName, Loader loader) {
        // The password parameter is the new sub-franchise's password, while password(context)
        // still calls the method that reads the caller's own. The four trailing fields are sent
        // empty.
        call(context, api().AddSubFranchise(getUserId(context), password(context), name, dob, gender, email, mobile, address,
                cityId, area, pincode, password, otherCity, outletName, "", "", "", ""), loader, null,
                (body, json) -> done(context, body.getMessage(), new ActivityActivityMessage("Registration", body.getMessage())));
    }

    public void UpdateUserDetail(final Context context, String name, String mobile, String email, String gender, String address,
                                 String cityId, String stateId, String countryId, String area, String pincode, String dob,
                                 String mentionBy, String nomineeName, String nomineeRelation, String accountHolderName,
                                 String accountNo, String ifsc, String panNo, String bankId, String branchName, Loader loader) {
        // On acceptance, storeUser re-fetches the details before any dialog appears, so the stored
        // profile already matches the edit.
        call(context, api().UpdateUserDetail(getUserId(context), password(context), name, mobile, email, gender, address, cityId,
                stateId, countryId, area, pincode, dob, mentionBy, nomineeName, nomineeRelation, accountHolderName, accountNo,
                ifsc, panNo, bankId, branchName), loader, null, (body, json) -> storeUser(context, body.getMessage()));
    }

    public void UpdateFranchiseeDetail(final Context context, String name, String mobile, String email, String gender, String address,
                                       String cityId, String stateId, String countryId, String area, String pincode, String dob,
                                       String mentionBy, String nomineeName, String nomineeRelation, String accountHolderName,
                                       String accountNo, String ifsc, String panNo, String bankId, String branchName, Loader loader) {
        call(context, api().UpdateFranchiseeDetail(getUserId(context), password(context), name, mobile, email, gender, address,
                cityId, stateId, countryId, area, pincode, dob, mentionBy, nomineeName, nomineeRelation, accountHolderName,
                accountNo, ifsc, panNo, bankId, branchName), loader, null, (body, json) -> storeUser(context, body.getMessage()));
    }

    public void FundRequestUsertoadmin(final Context context, String bankId, String mode, String amount, String reference,
                                       String remark, String walletType, Loader loader) {
        // Every fund request ends with a "PaymentRequest" event that carries the server's message
        // once the user confirms.
        call(context, api().FundRequestUsertoadmin(getUserId(context), password(context), bankId, mode, amount, reference,
                remark, walletType), loader, null, (body, json) -> done(context, body.getMessage(), new ActivityActivityMessage("PaymentRequest", body.getMessage())));
    }

    public void FundRequestUsertoFranchisee(final Context context, String amount, String remark, String franchiseeId,
                                            String walletType, Loader loader) {
        // Bank, mode and reference are sent empty; only the amount, remark, target franchisee and
        // wallet type come from the caller.
        call(context, api().FundRequestUsertoFranchisee(getUserId(context), password(context), "", "", amount, "", remark,
                franchiseeId, walletType), loader, null, (body, json) -> done(context, body.getMessage(), new ActivityActivityMessage("PaymentRequest", body.getMessage())));
    }

    public void FundRequestFranchisee(final Context context, String bankId, String mode, String amount, String reference,
                                      String remark, Loader loader) {
        call(context, api().FundRequestFranchisee(getUserId(context), password(context), bankId, mode, amount, reference, remark),
                loader, null, (body, json) -> done(context, body.getMessage(), new ActivityActivityMessage("PaymentRequest", body.getMessage())));
    }

    public void FundRequestFranchiseeToUser(final Context context, String id, String mode, String amount, String reference,
                                            String remark, String walletType, String toUser, Loader loader) {
        call(context, api().FundRequestFranchiseeToUser(getUserId(context), password(context), id, mode, amount, reference,
                remark, walletType, toUser), loader, null, (body, json) -> done(context, body.getMessage(), new ActivityActivityMessage("PaymentRequest", body.getMessage())));
    }

    /**
     * Posts ("UserDetails", "name,prepaidBalance,utilityBalance") for the given user.
     */
    public void GetFetchUserDetail(Context context, String userId, Loader loader) {
        call(context, api().GetFetchUserDetail(getUserId(context), password(context), userId), loader, null, (body, json) -> {
            // Only the first entry of data is read. The post looks like "Shop,1500.00,200.00".
            UserData user = body.getData().get(0);
            post("UserDetails", user.getUserName() + "," + user.getBalanceAmount() + "," + user.getUtilityBalance());
        });
    }

    public void Recharge(final Context context, String number, String amount, String operatorId, String type, String option1,
                         String option2, String option3, String option4, Loader loader) {
        // Unlike the other events, this one puts the server's message in message and the tag
        // "recharge_done" in from.
        call(context, api().Recharge(getUserId(context), password(context), number, amount, operatorId, type, option1, option2,
                option3, option4), loader, null, (body, json) -> done(context, body.getMessage(), new ActivityActivityMessage(body.getMessage(), "recharge_done")));
    }

    /**
     * Tag "FiveRecharge" posts ("FiveRecharge", reply JSON); any other tag lists every recharge.
     */
    public void RechargeReport(final Context context, String number, String fromDate, String toDate, final String from, Loader loader) {
        call(context, api().getRechargeReport(getUserId(context), password(context), number, fromDate, toDate), loader, null,
                (body, json) -> {
                    // The tag is compared ignoring case.
                    if (from.equalsIgnoreCase("FiveRecharge")) {
                        post("FiveRecharge", json);
                    } else {
                        // ReportListScreen receives the JSON as "Response" and the report name as
                        // "Type".
                        open(context, ReportListScreen.class, "Response", json, "Type", "Recharge Report");
                    }
                });
    }

    /**
     * Posts ("BillAmount", the server's text holding "Rs." and the amount).
     */
    public void BSNLPostpaidBill(Context context, String number, Loader loader) {
        call(context, api().getBSNLPostpaidBill(getUserId(context), password(context), number), loader, null,
                (body, json) -> post("BillAmount", body.getMessage()));
    }

    /**
     * Shows the lines of the electricity bill.
     */
    public void ViewBill(Context context, String number, String operatorId, String option1, String option2, Loader loader) {
        call(context, api().getElectricitybill(getUserId(context), password(context), number, operatorId, option1, option2),
                loader, null, (body, json) -> {
                    StringBuilder bill = new StringBuilder();
                    // Each bill line's MESSAGE is followed by a newline, and trim drops the last
                    // one, so the lines "A" and "B" show as "A\nB".
                    for (int i = 0; i < body.getBillDetail().size(); i++) {
                        bill.append(body.getBillDetail().get(i).getMESSAGE()).append("\n");
                    }
                    Successful(context, bill.toString().trim(), 0);
                });
    }

    /**
     * Hands the plans of an operator and circle to the plan screen that asked for them.
     */
    public void RechargePlans(final Context context, String operator, String circle, Loader loader) {
        // Plans use their own base URL and client, and send the app id instead of the password.
        // context must be the BrowsePlanScreen that asked, since the reply is cast to it.
        call(context, api(NetworkUtils.rechargePlanBaseUrl()).RechargePlans(getUserId(context), NetworkUtils.APP_ID(), operator, circle),
                loader, null, (body, json) -> ((BrowsePlanScreen) context).specificReportList(json));
    }

    public void DTHPlans(final Context context, String planCode, Loader loader) {
        // The fourth argument is sent empty. The result opens a new BrowsePlanScreen with Type
        // "DTH" instead of refreshing one.
        call(context, api(NetworkUtils.rechargePlanBaseUrl()).DTHPlans(getUserId(context), NetworkUtils.APP_ID(), planCode, ""),
                loader, null, (body, json) -> open(context, BrowsePlanScreen.class, "Response", json, "Type", "DTH"));
    }

    public void GetROffer(final Context context, String number, String operatorCode, Loader loader) {
        // Offers come from a separate base URL and open BrowsePlanScreen with Type "ROffer".
        call(context, api(NetworkUtils.ROfferURL()).RofferPlans(getUserId(context), NetworkUtils.APP_ID(), number, operatorCode),
                loader, null, (body, json) -> open(context, BrowsePlanScreen.class, "Response", json, "Type", "ROffer"));
    }

    /**
     * With from "Search" the rows go to the LedgerReport that asked; otherwise LedgerReport opens
     * with them. Note the to-date comes first.
     */
    public void LedgerReport(Context context, String toDate, String fromDate, String wallet, String from, Dialog dialog, Loader loader) {
        // fromDate and toDate are put back into the endpoint's order here. The wallet "Daybook",
        // in any case, opens the screen as "Daybook"; every other wallet opens it as "ledger".
        ledger(context, api().getLedgerReport(getUserId(context), password(context), fromDate, toDate, wallet), from,
                wallet.equalsIgnoreCase("Daybook") ? "Daybook" : "ledger", dialog, loader);
    }

    public void UserDaybook(Context context, String toDate, String fromDate, String type, String from, Dialog dialog, Loader loader) {
        // type is used as the wallet, so type "Daybook" gives the daybook view.
        LedgerReport(context, toDate, fromDate, type, from, dialog, loader);
    }

    public void getLedgerReportFranchisee(Context context, String toDate, String fromDate, String from, Loader loader) {
        // The franchisee ledger takes no wallet or dialog, and outside "Search" it opens as
        // "franchisee".
        ledger(context, api().getLedgerReportFranchisee(getUserId(context), password(context), fromDate, toDate), from,
                "franchisee", null, loader);
    }

    private <T> void ledger(final Context context, Call<T> call, final String from, final String type, Dialog dialog, Loader loader) {
        // dialog is dismissed along with the loader. On "Search", context must be a LedgerReport,
        // since it is cast.
        call(context, call, loader, dialog, (body, json) -> {
            if (from.equalsIgnoreCase("Search")) {
                ((LedgerReport) context).specificReportList(json);
            } else {
                open(context, LedgerReport.class, "Response", json, "Type", type);
            }
        });
    }

    /**
     * From the transfer report screen, or with from "Transfer", the E-Pin transfers are fetched.
     */
    public void GetEPinReport(Context context, String toDate, String fromDate, String from, Loader loader) {
        ePin(context, false, toDate, fromDate, from, loader);
    }

    public void getEPinReportFranchisee(Context context, String toDate, String fromDate, String from, Loader loader) {
        ePin(context, true, toDate, fromDate, from, loader);
    }

    private void ePin(final Context context, boolean franchisee, String toDate, String fromDate, final String from, Loader loader) {
        String userId = getUserId(context);
        // The transfer report takes priority over the franchisee flag: from an EPinTransfetReport
        // screen, or with "Transfer", franchisee is ignored.
        final boolean transfer = context instanceof EPinTransfetReport || from.equalsIgnoreCase("Transfer");
        // The empty strings fill the filter fields that the endpoints take; only the credentials
        // and dates are set.
        Call<EPinReportResponse> call = transfer ? api().getEPinTransferReport(userId, password(context), "", "", fromDate, toDate)
                : franchisee ? api().getEPinReportFranchisee(userId, password(context), "", "", "", fromDate, toDate)
                : api().GetEPinReport(userId, password(context), "", "", "", fromDate, toDate);
        call(context, call, loader, null, (body, json) -> {
            // On "Search" the context is cast to the screen that matches transfer, so the search
            // must come from that screen.
            if (from.equalsIgnoreCase("Search")) {
                if (transfer) {
                    ((EPinTransfetReport) context).specificReportList(json);
                } else {
                    ((EPinReportScreen) context).specificReportList(json);
                }
            } else {
                // Only "Response" is passed; the screen class chosen by transfer is what tells the
                // transfer report from the plain one.
                open(context, transfer ? EPinTransfetReport.class : EPinReportScreen.class, "Response", json);
            }
        });
    }

    public void ReportSubFranchiseCommissionService(Context context, Loader loader) {
        FranchiseReport(context, "Sub Franchise Commission Report", loader);
    }

    /**
     * Opens FranchiseReports with the report named by from; a FranchiseReports that asks is
     * replaced by the fresh one.
     */
    public void FranchiseReport(final Context context, final String from, Loader loader) {
        String userId = getUserId(context);
        // Names are compared ignoring case. "SubFranchise Report" and "Map Franchise Retailer
        // Report" pick their own endpoints, and anything else, such as "Sub Franchise Commission
        // Report", fetches the commission report.
        Call<SubFranchiseCommission> call = from.equalsIgnoreCase("SubFranchise Report")
                ? api().ReportSubFranchiseService(userId, password(context), "", "")
                : from.equalsIgnoreCase("Map Franchise Retailer Report")
                ? api().MapFranchiseRetailerReport(userId, password(context), "")
                : api().ReportSubFranchiseCommissionService(userId, password(context));
        call(context, call, loader, null, (body, json) -> {
            // The new screen starts before the asking one finishes, so a refresh replaces
            // FranchiseReports without going back to the screen below it.
            open(context, FranchiseReports.class, "response", json, "from", from);
            if (context instanceof FranchiseReports) {
                ((Activity) context).finish();
            }
        });
    }

    public void UpdateSubFranchiseCommissionService(final Context context, String subFranchise, String rechargeCommission,
                                                    String utilityCommission, String ePinCommission, Loader loader, Dialog dialog) {
        // The edit dialog is dismissed when the reply comes. On acceptance, the context, which
        // must be FranchiseReports, reloads through Update().
        call(context, api().UpdateSubFranchiseCommissionService(getUserId(context), password(context), subFranchise,
                rechargeCommission, utilityCommission, ePinCommission), loader, dialog, (body, json) -> ((FranchiseReports) context).Update());
    }

    public void transferWalletAmt(Context context, Loader loader, String subFranchiseId, double amount, final ApiCallBack callBack) {
        // amount is sent as a double, and callBack gets only the server's message text.
        call(context, api().walletTransferToSubFranchiseUser(getUserId(context), password(context), subFranchiseId, amount),
                loader, null, (body, json) -> callBack.onSucess(body.getMessage()));
    }

    /**
     * Approves ("A") or rejects ("R") a retailer's fund request, then reloads the list.
     */
    public void ApproveFundRequestReportRetailer(final Context context, String requestId, String amount, String toUser,
                                                 String status, Dialog dialog, Loader loader) {
        call(context, api().ApproveFundRequestReportRetailer(getUserId(context), password(context), requestId, amount, toUser, status),
                loader, dialog, (body, json) -> {
                    Successful(context, body.getMessage(), 0);
                    // The reload passes page "1" and no loader. Report then refreshes the list in
                    // place when the context is a ReportListScreen.
                    Report(context, "Retailer Fund Requests", "1", null);
                });
    }

    /**
     * Fetches the report named by type (the Dashboard entry's name; any other name lists the
     * company banks) and hands it to the ReportListScreen that asked (a next page, or a reload),
     * or opens one.
     */
    public void Report(final Context context, final String type, String pageIndex, Loader loader) {
        String userId = getUserId(context);
        String password = password(context);
        Call<?> call;
        // Exact, case-sensitive matches on the name pick the endpoint. Only "Downline" uses
        // pageIndex, and "Fund Request Report" splits by role, as Login does.
        if (type.equals("Retailer Fund Requests")) {
            call = api().FundRequestReportRetailerFranchisee(userId, password, "", "", "");
        } else if (type.equals("Fund Request Report")) {
            call = isUser(context) ? api().FundRequestReport(userId, password, "", "") : api().FundRequestReportFranchisee(userId, password, "", "");
        } else if (type.equals("Downline")) {
            call = api().GetDownlineReport(userId, password, pageIndex, "", "");
        } else if (type.equals("Money Transfer Report")) {
            call = api().MoneyTransferReport(userId, password, "", "");
        } else if (type.equals("Sales Day Book")) {
            call = api().getFranchiseesalseReport(userId, password, "", "");
        } else {
            // Any unmatched type, for example "Company Bank", lists the company bank accounts.
            call = api().GetCompanyBankAccountList(userId, password);
        }
        call(context, call, loader, null, (body, json) -> {
            // A ReportListScreen that asked gets the JSON in place. From any other screen, a new
            // ReportListScreen opens with Type set to type.
            if (context instanceof ReportListScreen) {
                ((ReportListScreen) context).specificReportList(json);
            } else {
                open(context, ReportListScreen.class, "Response", json, "Type", type);
            }
        });
    }
}
