// Stands in for the company web service (the real server can't be had): the endpoints of the
// replacement server that the app's jobs call, each answer computed from the State and the request.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static stubs.State.*;

final class Api {

    private static final String SECURE = "/Webservices/SecureService.asmx/";
    private static final String[] REPORT_KEYS = {"Franchiseeid", "UserName", "Rechargewallet", "Utilitywallet", "Epincommission", "Mobile", "Email", "CityName"};
    private static final String[] EPIN_KEYS = {"EPinNo", "Amount", "MentionDate", "MentionBy", "planname", "UsedUserId", "UsedUserName", "EPinStatus", "transferUser"};
    private static final String[] FUND_KEYS = {"id", "UserId", "UserName", "Amount", "Status", "ApproveDate", "MentionDate", "RequestTo", "RequestType1"};
    private static final String[] RECHARGE_KEYS = {"Operator", "TransactionID", "RechargeMobile", "RechargeAmount", "Amount", "Status", "Entrydate", "balanceamount", "LiveID", "disputestatus"};

    private final State st;
    /** Path -> endpoint. */
    final Map<String, Function<Req, JsonObject>> routes = new LinkedHashMap<>();

    Api(State st) {
        this.st = st;
        secure("Login", this::login);
        secure("GetUserDetail", this::userDetail);
        secure("GetFranchiseeDetail", this::userDetail);
        secure("UpdateUserDetail", r -> updateDetail(r, true));
        secure("UpdateFranchiseeDetail", r -> updateDetail(r, false));
        secure("getOperator", r -> copy(st.db.getAsJsonObject("operators"), ok("Success")));
        secure("GeNumberList", r -> ok("Success", "NumberList", st.array("numberSeries").deepCopy()));
        secure("GetCompanyBankAccountList", r -> { st.auth(r); return ok("Success", "BankAccount", st.array("companyBanks").deepCopy()); });
        secure("GetBankList", r -> ok("Success", "Banks", st.array("banks").deepCopy()));
        secure("GetUserBalance", this::balanceCheck);
        secure("GetFranchiseeBalance", this::balanceCheck);
        secure("getSLiderImage", r -> ok("Success", "SliderList", images()));
        secure("GetNotification", this::notifications);
        secure("Recharge", this::recharge);
        secure("getRechargeReport", this::rechargeReport);
        routes.put("/plansservices.asmx/RechargePlans", this::rechargePlans);
        routes.put("/plansservices.asmx/DTHPlans", this::dthPlans);
        routes.put("/api/ROfferPlan.asmx/BestOffer", this::bestOffer);
        secure("getBSNLPostpaidBill", this::bsnlBill);
        secure("getElectricitybill", this::electricityBill);
        secure("GetStateList", this::states);
        secure("GetCityList", this::cities);
        secure("GetSErviceprovider", r -> { st.auth(r); return ok("Success", "Serviceprovider", pickAll(st.rows("dthProviders"), "Id", "Operator")); });
        secure("GetSetTopBoxdetail", this::setTopBoxes);
        secure("GetPackage", this::packages);
        secure("GetPrice", this::price);
        secure("DTHBooking", this::dthBooking);
        secure("FundRequestUsertoadmin", r -> fundRequest(r, st.retailer(r), "Admin", r.get("Type")));
        secure("FundRequestUsertoFranchisee", this::requestToFranchisee);
        secure("FundRequestFranchisee", r -> fundRequest(r, st.franchisee(r), "Admin", "R"));
        secure("FundRequestFranchiseeToUser", this::directTransfer);
        secure("FundRequestReport", r -> fundReport(r, st.auth(r), true));
        secure("FundRequestReportFranchisee", r -> fundReport(r, st.auth(r), true));
        secure("FundRequestReportRetailerFranchisee", r -> fundReport(r, st.franchisee(r), false));
        secure("ApproveFundRequestReportRetailer", this::approve);
        secure("GetFetchUserDetail", this::fetchUser);
        secure("AddSubFranchise", this::addSubFranchise);
        secure("ReportSubFranchiseCommissionService", this::commissionReport);
        secure("UpdateSubFranchiseCommissionService", this::updateCommission);
        secure("ReportSubFranchiseService", this::subFranchiseReport);
        secure("MapFranchiseRetailerReport", this::mappedRetailerReport);
        secure("WalletTransferToSubFranchiseUser", this::walletTransfer);
        secure("getLedgerReport", r -> ledgerReport(r, r.get("Type")));
        secure("getLedgerReportFranchisee", r -> ledgerReport(r, ""));
        secure("getEPinReport", this::epinReport);
        secure("getEPinReportFranchisee", this::epinReport);
        secure("getEPinTransferReport", this::epinTransferReport);
        secure("GetDownlineReport", this::downlineReport);
        secure("MoneyTransferReport", this::moneyTransferReport);
        secure("getFranchiseesalseReport", this::salesReport);
    }

    private void secure(String name, Function<Req, JsonObject> endpoint) { routes.put(SECURE + name, endpoint); }

    private static JsonObject copy(JsonObject from, JsonObject into) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue().deepCopy()));
        return into;
    }

    JsonArray images() {
        JsonArray a = new JsonArray();
        st.array("sliderImages").forEach(e -> { JsonObject o = new JsonObject(); o.addProperty("imagename", e.getAsString()); a.add(o); });
        return a;
    }

    // ---- log-in, profile ---------------------------------------------------------------------

    private JsonObject login(Req r) {
        JsonObject u = st.auth(r);
        JsonObject o = ok("Login successful");
        o.addProperty("RoleId", isRetailer(u) ? "User" : "Franchisee");
        return o;
    }

    private JsonObject userData(JsonObject u) {
        JsonObject d = pick(u, PROFILE_KEYS.toArray(String[]::new));
        d.addProperty("BalanceAmount", money(balance(u, "R")));
        d.addProperty("utilityBalance", money(balance(u, "U")));
        d.addProperty("BankName2", s(st.find("banks", "BankId", s(u, "BankName")), "BankName"));
        String sponsor = s(u, "SponserId");
        d.addProperty("SponserName", st.user(sponsor) == null ? sponsor : st.name(sponsor));
        return d;
    }

    private JsonObject userDetail(Req r) {
        JsonArray a = new JsonArray();
        a.add(userData(st.auth(r)));
        return ok("Success", "data", a);
    }

    /** Form field -> stored profile key. */
    private static final String[][] FORM = {{"username", "UserName"}, {"mobile", "Mobile"}, {"email", "Email"},
            {"gender", "Gender"}, {"address", "Address"}, {"cityid", "CityId"}, {"stateid", "StateId"}, {"countryid", "CountryId"},
            {"areaname", "AreaName"}, {"pincode", "Pincode"}, {"dateofbirth", "DateOfBirth"}, {"nomineename", "NomineeName"},
            {"nomineerelation", "NomineeRelation"}, {"accountholdername", "AccountHolderName"}, {"accountno", "AccountNo"},
            {"ifsccode", "IFSCCode"}, {"panno", "PanNumber"}, {"bankname", "BankName"}, {"branchname", "BranchName"}};

    private JsonObject updateDetail(Req r, boolean retailerEndpoint) {
        JsonObject u = st.auth(r);
        if (isRetailer(u) != retailerEndpoint)
            throw new Fail("Use " + (isRetailer(u) ? "UpdateUserDetail" : "UpdateFranchiseeDetail") + " for this account");
        String mobile = r.get("mobile"), pincode = r.get("pincode"), city = r.get("cityid"), state = r.get("stateid");
        String bank = r.get("bankname"), dob = r.get("dateofbirth");
        if (!mobile.isEmpty() && !digits(mobile, 10)) throw new Fail("Mobile number must have 10 digits");
        JsonObject sameMobile = st.find("users", "Mobile", mobile);
        if (sameMobile != null && sameMobile != u) throw new Fail("Mobile number already registered");
        if (!pincode.isEmpty() && !digits(pincode, 6)) throw new Fail("Pincode must have 6 digits");
        if (!city.isEmpty() && st.find("cities", "CityId", city) == null) throw new Fail("Invalid city");
        if (!state.isEmpty() && st.find("states", "StateId", state) == null) throw new Fail("Invalid state");
        if (!bank.isEmpty() && st.find("banks", "BankId", bank) == null) throw new Fail("Invalid bank");
        if (!dob.isEmpty() && day(dob.split(" ")[0]) == null) throw new Fail("Invalid date of birth");
        for (String[] f : FORM) {
            String v = r.get(f[0]);
            if (!v.isEmpty()) u.addProperty(f[1], v);
        }
        if (!dob.isEmpty()) u.addProperty("DateOfBirth", day(dob.split(" ")[0]).atStartOfDay().format(ROW_DATE));
        if (!city.isEmpty() && state.isEmpty()) u.addProperty("StateId", s(st.find("cities", "CityId", city), "StateId"));
        return ok("Profile updated successfully");
    }

    // ---- dashboard ---------------------------------------------------------------------------

    private JsonObject balanceCheck(Req r) {
        JsonObject u = st.auth(r);
        JsonObject d = new JsonObject();
        d.addProperty("UserId", s(u, "UserId"));
        d.addProperty("RechargeBalance", money(balance(u, "R")));
        d.addProperty("UtilityBalance", money(balance(u, "U")));
        d.addProperty("Version", s(st.db, "appVersion"));
        JsonArray news = st.array("news");
        d.addProperty("News", news.isEmpty() ? "" : news.get(0).getAsString());
        JsonArray a = new JsonArray();
        a.add(d);
        return ok("Success", "data", a);
    }

    private JsonObject notifications(Req r) {
        st.auth(r);
        List<JsonObject> rows = st.rows("notifications");
        rows.sort((a, b) -> s(b, "entrydate").compareTo(s(a, "entrydate")));   // ISO dates sort as text
        return list("GetPackage", pickAll(rows, "NId", "Title", "DEscription", "entrydate", "Column1", "msg"));
    }

    // ---- recharge and bills ------------------------------------------------------------------

    private JsonObject operator(String opid) {
        if (opid.isEmpty()) return null;
        for (Map.Entry<String, JsonElement> e : st.db.getAsJsonObject("operators").entrySet())
            for (JsonElement op : e.getValue().getAsJsonArray())
                if (s(op.getAsJsonObject(), "OPID").equals(opid)) return op.getAsJsonObject();
        return null;
    }

    private JsonObject recharge(Req r) {
        JsonObject u = st.auth(r);
        String mobile = r.get("RechargeMobile"), type = r.get("RechargeType");
        if (mobile.isEmpty()) throw new Fail("Enter the mobile or account number");
        double amount = amount(r.get("RechargeAmount"));
        JsonObject op = operator(r.get("OperatorId"));
        if (op == null) throw new Fail("Invalid operator");
        String wallet = type.matches("(?i)prepaid|postpaid|dth") ? "R" : "U";
        String txn = st.nextTxn(), name = s(op, "OPNAME");
        st.debit(u, wallet, amount, "Recharge", name + " recharge of " + mobile, txn);
        JsonObject row = new JsonObject();
        row.addProperty("UserId", s(u, "UserId"));
        row.addProperty("TransactionID", txn);
        row.addProperty("Operator", name);
        row.addProperty("RechargeMobile", mobile);
        row.addProperty("RechargeAmount", money(amount));
        row.addProperty("Status", "SUCCESS");
        row.addProperty("Entrydate", now());
        row.addProperty("balanceamount", money(balance(u, wallet)));
        row.addProperty("Wallet", wallet);
        for (int i = 1; i <= 4; i++) row.addProperty("DispalyValue" + i, r.get("DispalyValue" + i));
        st.array("recharges").add(row);
        return ok("Recharge of Rs. " + money(amount) + " to " + mobile + " successful");
    }

    private JsonObject rechargeReport(Req r) {
        String id = s(st.auth(r), "UserId"), mobile = r.get("RechargeMobile");
        Predicate<String> when = period(r);
        List<JsonObject> rows = st.newestFirst("recharges", "Entrydate", o -> s(o, "UserId").equals(id)
                && (mobile.isEmpty() || s(o, "RechargeMobile").equals(mobile)) && when.test(s(o, "Entrydate")));
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject p = pick(o, RECHARGE_KEYS);
            p.addProperty("Amount", s(o, "RechargeAmount"));
            p.addProperty("LiveID", "L" + s(o, "TransactionID"));
            a.add(p);
        }
        return list("RechargeReport", a);
    }

    private JsonObject plans(JsonElement found, String what) {
        if (found == null || !found.isJsonArray() || found.getAsJsonArray().isEmpty()) return fail("No plans found for " + what);
        return ok("Success", "Plans", found.getAsJsonArray().deepCopy());
    }

    private JsonObject rechargePlans(Req r) {
        String op = r.get("OperatorID").toUpperCase(), zone = r.get("ZoneID").toUpperCase();
        JsonObject byOp = st.db.getAsJsonObject("plans").getAsJsonObject(op);
        if (byOp == null || !zone.isEmpty()) return plans(byOp == null ? null : byOp.get(zone), op + " / " + zone);
        // No circle chosen: the operator's plans of every circle.
        JsonArray all = new JsonArray();
        for (String circle : byOp.keySet()) all.addAll(byOp.getAsJsonArray(circle));
        return plans(all, op);
    }

    private JsonObject dthPlans(Req r) {
        String op = r.get("OperatorID").toUpperCase();
        return plans(st.db.getAsJsonObject("dthPlans").get(op), op);
    }

    private JsonObject bestOffer(Req r) {
        String number = r.get("number").replaceAll("\\D", ""), op = r.get("opcode").toUpperCase();
        if (number.length() > 10) number = number.substring(number.length() - 10);
        JsonObject series = number.length() < 4 ? null : st.find("numberSeries", "Series", number.substring(0, 4));
        JsonObject byOp = st.db.getAsJsonObject("offers").getAsJsonObject(op);
        JsonElement offers = series == null || byOp == null ? null : byOp.get(s(series, "IReffCircle"));
        if (offers == null || offers.getAsJsonArray().isEmpty()) return fail("No offers found for this number");
        return ok("Success", "Offers", offers.getAsJsonArray().deepCopy());
    }

    private JsonObject bill(String account, Predicate<JsonObject> operatorTest) {
        for (JsonObject b : st.rows("bills"))
            if (s(b, "Account").equals(account) && operatorTest.test(b)) return b;
        throw new Fail("No bill found");
    }

    private JsonObject bsnlBill(Req r) {
        st.auth(r);
        JsonObject b = bill(r.get("MobileNo"), o -> s(operator(s(o, "OperatorId")), "OPNAME").equalsIgnoreCase("BSNL PostPaid"));
        return ok("Bill Amount Rs. " + money(num(b, "Amount")));
    }

    private JsonObject electricityBill(Req r) {
        st.auth(r);
        String opid = r.get("OPID"), option = r.get("optional1");
        JsonObject b = bill(r.get("MobileNo"), o -> s(o, "OperatorId").equals(opid)
                && (option.isEmpty() || s(o, "Option1").isEmpty() || s(o, "Option1").equalsIgnoreCase(option)));
        JsonArray a = new JsonArray();
        for (String line : new String[]{"Customer Name : " + s(b, "CustomerName"), "Account No : " + s(b, "Account"),
                "Bill Amount : Rs. " + money(num(b, "Amount")), "Due Date : " + s(b, "DueDate")}) {
            JsonObject o = new JsonObject();
            o.addProperty("MESSAGE", line);
            a.add(o);
        }
        return ok("Success", "BillDetail", a);
    }

    // ---- places, DTH booking -----------------------------------------------------------------

    private JsonObject states(Req r) {
        String country = r.get("_CountryId");
        List<JsonObject> rows = st.rows("states").stream().filter(o -> s(o, "CountryId").equals(country)).toList();
        return rows.isEmpty() ? fail("No states found") : ok("Success", "States", pickAll(rows, "StateId", "StateName"));
    }

    private JsonObject cities(Req r) {
        String state = r.get("_StateId");
        List<JsonObject> rows = st.rows("cities").stream().filter(o -> s(o, "StateId").equals(state)).toList();
        return rows.isEmpty() ? fail("No cities found") : ok("Success", "Cities", pickAll(rows, "CityId", "CityName"));
    }

    private JsonObject setTopBoxes(Req r) {
        st.auth(r);
        String provider = r.get("serviceproderid");
        List<JsonObject> rows = st.rows("setTopBoxes").stream().filter(o -> s(o, "ProviderId").equals(provider)).toList();
        return rows.isEmpty() ? fail("No set top box found") : ok("Success", "Settopbox", pickAll(rows, "ID", "STBName"));
    }

    private JsonObject packages(Req r) {
        st.auth(r);
        String box = r.get("SetTopid");
        List<JsonObject> rows = st.rows("dthPackages").stream().filter(o -> s(o, "SetTopId").equals(box)).toList();
        return rows.isEmpty() ? fail("No package found") : ok("Success", "GetPackage", pickAll(rows, "ID", "PackageName"));
    }

    /** {Price, Commission, RetailerPrice} of a package (on its set top box). */
    private double[] priceOf(JsonObject pack) {
        double price = round(num(st.find("setTopBoxes", "ID", s(pack, "SetTopId")), "Price") + num(pack, "Price"));
        double commission = round(price * num(st.db, "dthCommissionPercent") / 100);
        return new double[]{price, commission, round(price - commission)};
    }

    private JsonObject price(Req r) {
        st.auth(r);
        JsonObject pack = st.find("dthPackages", "ID", r.get("packageid"));
        if (pack == null || !s(pack, "SetTopId").equals(r.get("SetTopid"))) return fail("Package not offered for this set top box");
        double[] p = priceOf(pack);
        JsonObject o = ok("Success");
        o.addProperty("Price", money(p[0]));
        o.addProperty("Commission", money(p[1]));
        o.addProperty("RetailerPrice", money(p[2]));
        return o;
    }

    private JsonObject dthBooking(Req r) {
        JsonObject u = st.auth(r);
        JsonObject pack = st.find("dthPackages", "ID", r.get("_Packageid"));
        if (pack == null) throw new Fail("Invalid package");
        if (r.get("_FullName").isEmpty()) throw new Fail("Enter the customer name");
        if (!digits(r.get("_Mobileno"), 10)) throw new Fail("Mobile number must have 10 digits");
        if (!digits(r.get("_Pincode"), 6)) throw new Fail("Pincode must have 6 digits");
        double retailerPrice = priceOf(pack)[2];
        String txn = st.nextTxn();
        st.debit(u, "R", retailerPrice, "DTH Booking", "DTH booking " + s(pack, "PackageName") + " for " + r.get("_FullName"), txn);
        JsonObject b = new JsonObject();
        b.addProperty("BookingId", txn);
        b.addProperty("UserId", s(u, "UserId"));
        b.addProperty("PackageId", s(pack, "ID"));
        b.addProperty("Amount", money(retailerPrice));
        b.addProperty("MentionDate", now());
        for (String k : new String[]{"_FullName", "_Mobileno", "_Address", "_Pincode", "_state", "_City", "_District", "_Landmark"})
            b.addProperty(k.substring(1), r.get(k));
        st.array("dthBookings").add(b);
        return ok("DTH booking successful");
    }

    // ---- fund requests -----------------------------------------------------------------------

    private static String wallet(String type) {
        if (type.isEmpty() || type.equalsIgnoreCase("R")) return "R";
        if (type.equalsIgnoreCase("U")) return "U";
        throw new Fail("Invalid wallet type");
    }

    private JsonObject newRequest(JsonObject from, String to, double amount, String wallet, String mode, Req r) {
        JsonObject q = new JsonObject();
        q.addProperty("id", st.nextId("fundRequests", "id", ""));
        q.addProperty("UserId", s(from, "UserId"));
        q.addProperty("UserName", s(from, "UserName"));
        q.addProperty("Amount", money(amount));
        q.addProperty("Status", "Pending");
        q.addProperty("ApproveDate", "");
        q.addProperty("MentionDate", now());
        q.addProperty("RequestTo", to);
        boolean hasMode = !mode.isEmpty() && !mode.toLowerCase().startsWith("select");
        q.addProperty("RequestType1", wallet + (hasMode ? " / " + mode : ""));
        q.addProperty("Wallet", wallet);
        q.addProperty("BankId", r.get("Id"));
        q.addProperty("PaymentMode", hasMode ? mode : "");
        q.addProperty("Transactionid", r.get("Transactionid"));
        q.addProperty("Remark", r.get("Remark"));
        st.array("fundRequests").add(q);
        return q;
    }

    private JsonObject fundRequest(Req r, JsonObject from, String to, String type) {
        String wallet = wallet(type), bank = r.get("Id");
        double amount = amount(r.get("amount"));
        if (!bank.isEmpty() && !bank.equals("0") && st.find("companyBanks", "id", bank) == null) throw new Fail("Invalid bank account");
        JsonObject q = newRequest(from, to, amount, wallet, r.get("paymentMode"), r);
        return ok("Fund request of Rs. " + money(amount) + " sent to " + to + ". Request id " + s(q, "id"));
    }

    private JsonObject requestToFranchisee(Req r) {
        JsonObject u = st.retailer(r), f = st.user(r.get("franchiseeid"));
        if (f == null || isRetailer(f)) throw new Fail("Invalid franchisee id");
        return fundRequest(r, u, s(f, "UserId"), r.get("Type"));
    }

    /** Moves money from the franchisee's wallet to the same wallet of the requester (approve / direct transfer). */
    private void move(JsonObject f, JsonObject to, String wallet, double amount, String remark) {
        String txn = st.nextTxn();
        st.debit(f, wallet, amount, "Fund Transfer", "Transfer to " + s(to, "UserId") + " " + s(to, "UserName") + remark, txn);
        st.credit(to, wallet, amount, "Fund Received", "Transfer from " + s(f, "UserId") + " " + s(f, "UserName") + remark, txn);
    }

    private JsonObject directTransfer(Req r) {
        JsonObject f = st.franchisee(r);
        JsonObject to = st.reachable(f, r.get("ToUser"));
        String wallet = wallet(r.get("Type"));
        double amount = amount(r.get("amount"));
        move(f, to, wallet, amount, "");
        JsonObject q = newRequest(to, s(f, "UserId"), amount, wallet, r.get("paymentMode"), r);
        q.addProperty("Status", "Approved");
        q.addProperty("ApproveDate", s(q, "MentionDate"));
        return ok("Rs. " + money(amount) + " transferred to " + s(to, "UserName") + " (" + walletName(wallet) + " wallet)");
    }

    private JsonObject fundReport(Req r, JsonObject u, boolean own) {
        String id = s(u, "UserId"), filter = own ? "" : r.get("UserId");
        Predicate<String> when = period(r);
        return list("FundRequestReport", pickAll(st.newestFirst("fundRequests", "MentionDate", q ->
                (own ? s(q, "UserId").equalsIgnoreCase(id) : s(q, "RequestTo").equalsIgnoreCase(id)
                        && (filter.isEmpty() || s(q, "UserId").equalsIgnoreCase(filter))) && when.test(s(q, "MentionDate"))), FUND_KEYS));
    }

    private JsonObject approve(Req r) {
        JsonObject f = st.franchisee(r);
        JsonObject q = st.find("fundRequests", "id", r.get("RequestID"));
        if (q == null || !s(q, "RequestTo").equalsIgnoreCase(s(f, "UserId"))) throw new Fail("Request not found");
        if (!s(q, "Status").equalsIgnoreCase("Pending")) throw new Fail("Request is already " + s(q, "Status"));
        String toUser = r.get("ToUser"), status = r.get("Status").toUpperCase();
        if (!toUser.isEmpty() && !toUser.equalsIgnoreCase(s(q, "UserId"))) throw new Fail("Request does not belong to " + toUser);
        if (status.startsWith("R")) {
            q.addProperty("Status", "Rejected");
            return ok("Request " + s(q, "id") + " rejected");
        }
        if (!status.startsWith("A")) throw new Fail("Invalid status");
        JsonObject requester = st.user(s(q, "UserId"));
        if (requester == null) throw new Fail("User not found");
        move(f, requester, s(q, "Wallet"), num(q, "Amount"), " (request " + s(q, "id") + ")");
        q.addProperty("Status", "Approved");
        q.addProperty("ApproveDate", now());
        return ok("Request " + s(q, "id") + " approved: Rs. " + s(q, "Amount") + " transferred to " + s(requester, "UserName"));
    }

    private JsonObject fetchUser(Req r) {
        JsonObject f = st.franchisee(r);
        JsonArray a = new JsonArray();
        a.add(userData(st.reachable(f, r.get("retailerid"))));
        return ok("Success", "data", a);
    }

    // ---- sub franchisees ---------------------------------------------------------------------

    private JsonObject addSubFranchise(Req r) {
        JsonObject f = st.franchisee(r);
        String name = r.get("userName"), mobile = r.get("Mobile"), pincode = r.get("Pincode"), password = r.get("userPassword");
        JsonObject city = st.find("cities", "CityId", r.get("CityId"));
        if (name.isEmpty()) throw new Fail("Enter the name");
        if (!digits(mobile, 10)) throw new Fail("Mobile number must have 10 digits");
        if (!digits(pincode, 6)) throw new Fail("Pincode must have 6 digits");
        if (city == null) throw new Fail("Invalid city");
        if (password.isEmpty()) throw new Fail("Enter the password");
        if (st.find("users", "Mobile", mobile) != null) throw new Fail("Mobile number already registered");
        LocalDate dob = day(r.get("DOB"));
        JsonObject u = new JsonObject();
        u.addProperty("UserId", st.nextId("users", "UserId", "AF"));
        u.addProperty("Password", password);
        u.addProperty("RoleId", "Franchisee");
        u.addProperty("UserName", name);
        u.addProperty("SponserId", s(f, "UserId"));
        u.addProperty("ParentUserId", s(f, "UserId"));
        u.addProperty("DateOfBirth", dob == null ? "" : dob.atStartOfDay().format(ROW_DATE));
        u.addProperty("Gender", r.get("Gender"));
        u.addProperty("Email", r.get("Email"));
        u.addProperty("Mobile", mobile);
        u.addProperty("Address", r.get("Address"));
        u.addProperty("CityId", s(city, "CityId"));
        u.addProperty("StateId", s(city, "StateId"));
        u.addProperty("CountryId", "1");
        u.addProperty("AreaName", r.get("AreaName"));
        u.addProperty("Pincode", pincode);
        u.addProperty("PanNumber", r.get("PanCardNo"));
        u.addProperty("GstNo", r.get("gstNo"));
        u.addProperty("OutletName", r.get("outletName"));
        u.addProperty("OtherCity", r.get("OtherCity"));
        u.addProperty("RegDate", now());
        u.addProperty("ActiveStatus", "Active");
        u.addProperty("RechargeBalance", 0.0);
        u.addProperty("UtilityBalance", 0.0);
        JsonObject def = st.db.getAsJsonObject("defaultCommission");
        for (String k : new String[]{"RechargeCom", "UtilityCom", "EpinCom"}) u.addProperty(k, Math.min(num(def, k), num(f, k)));
        st.array("users").add(u);
        return ok("Sub franchisee " + name + " added. User Id: " + s(u, "UserId"));
    }

    private JsonObject reportRow(JsonObject u, boolean commissions) {
        JsonObject o = new JsonObject();
        o.addProperty("Franchiseeid", s(u, "UserId"));
        o.addProperty("UserName", s(u, "UserName"));
        o.addProperty("Rechargewallet", money(commissions ? num(u, "RechargeCom") : balance(u, "R")));
        o.addProperty("Utilitywallet", money(commissions ? num(u, "UtilityCom") : balance(u, "U")));
        o.addProperty("Epincommission", money(num(u, "EpinCom")));
        o.addProperty("Mobile", s(u, "Mobile"));
        o.addProperty("Email", s(u, "Email"));
        o.addProperty("CityName", st.cityName(s(u, "CityId")));
        return o;
    }

    private JsonObject commissionReport(Req r) {
        JsonObject f = st.franchisee(r);
        JsonArray a = new JsonArray();
        a.add(reportRow(f, true));
        st.subFranchisees(f).forEach(u -> a.add(reportRow(u, true)));
        return ok("Success", "Serviceprovider", a);
    }

    private JsonObject updateCommission(Req r) {
        JsonObject f = st.franchisee(r);
        JsonObject sub = st.user(r.get("subFranchise"));
        if (sub == null || !st.subFranchisees(f).contains(sub)) throw new Fail("Sub franchisee not found");
        String[][] fields = {{"rechargeCom", "RechargeCom"}, {"utilityCom", "UtilityCom"}, {"epinCom", "EpinCom"}};
        double[] values = new double[3];
        for (int i = 0; i < 3; i++) {
            String v = r.get(fields[i][0]);
            values[i] = v.isEmpty() ? num(sub, fields[i][1]) : commission(v);
            if (values[i] > num(f, fields[i][1])) throw new Fail("Invalid Amount: " + fields[i][0] + " is above your limit " + money(num(f, fields[i][1])));
        }
        for (int i = 0; i < 3; i++) sub.addProperty(fields[i][1], values[i]);
        return ok("Commission of " + s(sub, "UserName") + " updated");
    }

    private static double commission(String v) {
        try {
            double d = Double.parseDouble(v);
            if (d >= 0 && Double.isFinite(d)) return round(d);
        } catch (NumberFormatException ignored) { }
        throw new Fail("Invalid Amount");
    }

    private JsonObject subFranchiseReport(Req r) {
        JsonObject f = st.franchisee(r);
        Predicate<String> when = period(r);
        JsonArray a = new JsonArray();
        st.subFranchisees(f).stream().filter(u -> when.test(s(u, "RegDate"))).forEach(u -> a.add(reportRow(u, false)));
        return list("Serviceprovider", a);
    }

    private JsonObject mappedRetailerReport(Req r) {
        JsonObject f = st.franchisee(r);
        String id = r.get("RetailerID");
        JsonArray a = new JsonArray();
        st.mappedRetailers(f).stream().filter(u -> id.isEmpty() || s(u, "UserId").equalsIgnoreCase(id)).forEach(u -> a.add(reportRow(u, false)));
        return list("Serviceprovider", a);
    }

    private JsonObject walletTransfer(Req r) {
        JsonObject f = st.franchisee(r);
        JsonObject sub = st.user(r.get("SubFranchiseID"));
        if (sub == null || !st.subFranchisees(f).contains(sub)) throw new Fail("Sub franchisee not found");
        double amount = amount(r.get("Amount"));
        String txn = st.nextTxn();
        st.debit(f, "R", amount, "Sub Franchise Transfer", "Transfer to " + s(sub, "UserId") + " " + s(sub, "UserName"), txn);
        st.credit(sub, "R", amount, "Fund Received", "Transfer from " + s(f, "UserId") + " " + s(f, "UserName"), txn);
        return ok("Rs. " + money(amount) + " transferred to " + s(sub, "UserName"));
    }

    // ---- reports -----------------------------------------------------------------------------

    private JsonObject ledgerReport(Req r, String type) {
        String id = s(st.auth(r), "UserId");
        String wallet = type.equalsIgnoreCase("R") || type.equalsIgnoreCase("U") ? type.toUpperCase() : "";
        Predicate<String> when = period(r);
        return list("PurchaseProductReport", pickAll(st.newestFirst("ledger", "MentionDate", l -> s(l, "userID").equalsIgnoreCase(id)
                && (wallet.isEmpty() || s(l, "Wallet").equals(wallet)) && when.test(s(l, "MentionDate"))),
                "TransactionId", "TransactionType", "userID", "MentionDate", "DrAmount", "CrAmount", "CurrentBalance", "Remark", "Wallet"));
    }

    private JsonObject epinReport(Req r) {
        String id = s(st.auth(r), "UserId");
        String status = r.get("EPinStatus"), by = r.get("GenerateUserId"), used = r.get("UsedUserId");
        Predicate<String> when = period(r);
        return list("EPinReport", pickAll(st.newestFirst("epins", "MentionDate", p -> s(p, "Owner").equalsIgnoreCase(id)
                && (status.isEmpty() || s(p, "EPinStatus").equalsIgnoreCase(status))
                && (by.isEmpty() || s(p, "MentionBy").equalsIgnoreCase(by))
                && (used.isEmpty() || s(p, "UsedUserId").equalsIgnoreCase(used)) && when.test(s(p, "MentionDate"))), EPIN_KEYS));
    }

    private JsonObject epinTransferReport(Req r) {
        String id = s(st.auth(r), "UserId");
        String status = r.get("EPinStatus"), to = r.get("toUserId");
        Predicate<String> when = period(r);
        return list("EPinTransferReport", pickAll(st.newestFirst("epinTransfers", "MentionDate", p -> s(p, "FromUserId").equalsIgnoreCase(id)
                && (status.isEmpty() || s(p, "EPinStatus").equalsIgnoreCase(status))
                && (to.isEmpty() || s(p, "transferUser").equalsIgnoreCase(to)) && when.test(s(p, "MentionDate"))), EPIN_KEYS));
    }

    private JsonObject downlineReport(Req r) {
        JsonObject u = st.auth(r);
        Predicate<String> when = period(r);
        List<JsonObject> all = st.downline(u).stream().filter(d -> when.test(s(d, "RegDate"))).toList();
        int page = 1;
        try { page = Math.max(1, Integer.parseInt(r.get("pageindex"))); } catch (NumberFormatException ignored) { }
        JsonArray a = new JsonArray();
        for (JsonObject d : all.subList(Math.min(all.size(), (page - 1) * 5), Math.min(all.size(), page * 5))) {
            JsonObject o = new JsonObject();
            o.addProperty("userid", s(d, "UserId"));
            o.addProperty("username", s(d, "UserName"));
            o.addProperty("ParentUserId", s(d, "ParentUserId"));
            o.addProperty("parentname", st.name(s(d, "ParentUserId")));
            o.addProperty("REgdate", s(d, "RegDate"));
            a.add(o);
        }
        JsonObject o = list("DownlineReport", a);
        o.addProperty("Count", String.valueOf(all.size()));
        return o;
    }

    private JsonObject moneyTransferReport(Req r) {
        String id = s(st.auth(r), "UserId");
        Predicate<String> when = period(r);
        return list("MoneyTransferReport", pickAll(st.newestFirst("moneyTransfers", "creatd_date", m -> s(m, "UserId").equalsIgnoreCase(id)
                && when.test(s(m, "creatd_date"))), "SenderMobileNo", "AmountTransfer_To", "transaction_id", "amount", "Remark", "creatd_date", "type"));
    }

    private JsonObject salesReport(Req r) {
        JsonObject u = st.auth(r);
        String id = s(u, "UserId");
        Predicate<String> when = period(r);
        double purchase = 0, recharge = 0, utility = 0, pins = 0, toSubs = 0;
        for (JsonObject l : st.rows("ledger")) {
            if (!s(l, "userID").equalsIgnoreCase(id) || !when.test(s(l, "MentionDate"))) continue;
            double dr = num(l, "DrAmount");
            purchase += num(l, "CrAmount");
            switch (s(l, "TransactionType")) {
                case "Recharge" -> { if (s(l, "Wallet").equals("U")) utility += dr; else recharge += dr; }
                case "EPin" -> pins += dr;
                case "Sub Franchise Transfer" -> toSubs += dr;
                default -> { }
            }
        }
        double commission = (recharge * num(u, "RechargeCom") + utility * num(u, "UtilityCom") + pins * num(u, "EpinCom")) / 100;
        JsonObject row = new JsonObject();
        row.addProperty("Purchase", money(purchase));
        row.addProperty("Rechargesale", money(recharge));
        row.addProperty("utilitysale", money(utility));
        row.addProperty("pinsale", money(pins));
        row.addProperty("Totalcommission", money(commission));
        row.addProperty("Subfranchiseetransfer", money(toSubs));
        row.addProperty("msg", periodText(r));
        JsonArray a = new JsonArray();
        a.add(row);
        return ok("Success", "SalseReport", a);
    }
}
