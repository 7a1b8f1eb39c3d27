// Stands in for the company web service (the real server can't be had): the in-memory data of the
// replacement server, seeded from stubs/data.json, plus the rules every endpoint shares (log-in check,
// wallets and ledger, dates, amounts, ids).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class State {

    /** A refused request: answered with RESPONSESTATUS "0" and this message. */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message, null, false, false); }
    }

    /** The request parameters (query string and form body), trimmed; a missing one reads as "". */
    record Req(Map<String, String> params) {
        String get(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null) return v.trim();
            }
            return "";
        }
    }

    static final DateTimeFormatter ROW_DATE = fmt("dd/MMM/yyyy HH:mm:ss");
    private static final DateTimeFormatter DAY = fmt("dd/MMM/yyyy");
    /** Keys of a user that are profile fields (UserData) and stored as they are. */
    static final List<String> PROFILE_KEYS = List.of("UserId", "SponserId", "UserName", "DateOfBirth", "Gender", "Email",
            "Mobile", "NomineeName", "NomineeRelation", "Address", "CityId", "AreaName", "Pincode", "AccountHolderName",
            "AccountNo", "IFSCCode", "BankName", "BranchName", "PanNumber", "RegDate", "ParentUserId", "ActiveStatus",
            "StateId", "CountryId", "UserPhoto");

    private final Path dataFile;
    JsonObject db;
    private long txnSeq;

    State(Path dataFile) {
        this.dataFile = dataFile;
        load();
    }

    /** (Re)reads the seed file: every earlier change is dropped. */
    void load() {
        try {
            db = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read stub data " + dataFile.toAbsolutePath(), e);
        }
        txnSeq = 500000;
    }

    Path dataDir() { return dataFile.toAbsolutePath().getParent(); }

    // ---- plain JSON access -------------------------------------------------------------------

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    JsonArray array(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    List<JsonObject> rows(String key) {
        List<JsonObject> out = new ArrayList<>();
        array(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    JsonObject find(String table, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : rows(table)) if (s(o, key).equalsIgnoreCase(value)) return o;
        return null;
    }

    /** A copy of the row holding only the given keys (missing ones as ""). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(row, k));
        return o;
    }

    static JsonArray pickAll(List<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(pick(r, keys)));
        return a;
    }

    // ---- replies -----------------------------------------------------------------------------

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RESPONSESTATUS", "1");
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(String message, String listKey, JsonArray list) {
        JsonObject o = ok(message);
        o.add(listKey, list);
        return o;
    }

    static JsonObject list(String listKey, JsonArray list) {
        return ok(list.isEmpty() ? "No record found" : "Success", listKey, list);
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RESPONSESTATUS", "0");
        o.addProperty("message", message);
        return o;
    }

    // ---- users and log-in ----------------------------------------------------------------------

    JsonObject user(String id) { return find("users", "UserId", id); }

    static boolean isRetailer(JsonObject u) { return s(u, "RoleId").equalsIgnoreCase("User"); }

    /** The caller, if the request carries a matching user id and password; else refused. */
    JsonObject auth(Req r) {
        JsonObject u = user(r.get("_UserId", "UserId", "_UMobile", "UMobile", "userid"));
        if (u == null || !s(u, "Password").equals(r.get("_UPassword", "UPassword")))
            throw new Fail("Invalid User Id or Password");
        return u;
    }

    JsonObject franchisee(Req r) {
        JsonObject u = auth(r);
        if (isRetailer(u)) throw new Fail("This service is for franchisees only");
        return u;
    }

    JsonObject retailer(Req r) {
        JsonObject u = auth(r);
        if (!isRetailer(u)) throw new Fail("This service is for retailers only");
        return u;
    }

    String name(String userId) {
        JsonObject u = user(userId);
        return u == null ? userId : s(u, "UserName");
    }

    /** Everyone under the user through ParentUserId, at any depth, in registration order. */
    List<JsonObject> downline(JsonObject top) {
        Set<String> seen = new LinkedHashSet<>(List.of(s(top, "UserId").toUpperCase()));
        List<JsonObject> out = new ArrayList<>();
        for (int i = -1; i < out.size(); i++) {
            String parent = i < 0 ? s(top, "UserId") : s(out.get(i), "UserId");
            for (JsonObject u : rows("users"))
                if (s(u, "ParentUserId").equalsIgnoreCase(parent) && seen.add(s(u, "UserId").toUpperCase())) out.add(u);
        }
        out.sort(Comparator.comparing((JsonObject u) -> rowDate(s(u, "RegDate"))).thenComparing(u -> s(u, "UserId")));
        return out;
    }

    List<JsonObject> subFranchisees(JsonObject f) {
        return rows("users").stream().filter(u -> !isRetailer(u) && s(u, "ParentUserId").equalsIgnoreCase(s(f, "UserId"))).toList();
    }

    List<JsonObject> mappedRetailers(JsonObject f) {
        return rows("users").stream().filter(u -> isRetailer(u) && s(u, "MappedTo").equalsIgnoreCase(s(f, "UserId"))).toList();
    }

    /** A user in the franchisee's downline or mapped to it, else refused with "User not found". */
    JsonObject reachable(JsonObject f, String id) {
        JsonObject u = user(id);
        boolean ok = u != null && (s(u, "MappedTo").equalsIgnoreCase(s(f, "UserId"))
                || downline(f).stream().anyMatch(d -> s(d, "UserId").equals(s(u, "UserId"))));
        if (!ok) throw new Fail("User not found");
        return u;
    }

    String cityName(String cityId) { return s(find("cities", "CityId", cityId), "CityName"); }

    // ---- wallets and ledger ------------------------------------------------------------------

    static String walletKey(String wallet) { return "U".equalsIgnoreCase(wallet) ? "UtilityBalance" : "RechargeBalance"; }

    static double balance(JsonObject u, String wallet) { return num(u, walletKey(wallet)); }

    static String walletName(String wallet) { return "U".equalsIgnoreCase(wallet) ? "utility" : "recharge"; }

    /** Takes the amount off the wallet (refused if short) and books a debit row. */
    void debit(JsonObject u, String wallet, double amount, String type, String remark, String txn) {
        if (balance(u, wallet) < amount) throw new Fail("Insufficient balance in " + walletName(wallet) + " wallet");
        u.addProperty(walletKey(wallet), round(balance(u, wallet) - amount));
        ledger(u, wallet, type, amount, 0, remark, txn);
    }

    void credit(JsonObject u, String wallet, double amount, String type, String remark, String txn) {
        u.addProperty(walletKey(wallet), round(balance(u, wallet) + amount));
        ledger(u, wallet, type, 0, amount, remark, txn);
    }

    private void ledger(JsonObject u, String wallet, String type, double dr, double cr, String remark, String txn) {
        JsonObject row = new JsonObject();
        row.addProperty("TransactionId", txn);
        row.addProperty("TransactionType", type);
        row.addProperty("userID", s(u, "UserId"));
        row.addProperty("MentionDate", now());
        row.addProperty("DrAmount", dr == 0 ? "0" : money(dr));
        row.addProperty("CrAmount", cr == 0 ? "0" : money(cr));
        row.addProperty("CurrentBalance", money(balance(u, wallet)));
        row.addProperty("Remark", remark);
        row.addProperty("Wallet", "U".equalsIgnoreCase(wallet) ? "U" : "R");
        array("ledger").add(row);
    }

    String nextTxn() { return "TX" + (++txnSeq); }

    /** Next number after the largest numeric id of the table (or prefix + number for user ids). */
    String nextId(String table, String key, String prefix) {
        long max = 0;
        for (JsonObject o : rows(table)) {
            String v = s(o, key);
            if (v.startsWith(prefix) && v.substring(prefix.length()).matches("\\d+"))
                max = Math.max(max, Long.parseLong(v.substring(prefix.length())));
        }
        return prefix + (max + 1);
    }

    // ---- amounts -----------------------------------------------------------------------------

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    /** A positive amount, else refused. */
    static double amount(String text) {
        try {
            double v = Double.parseDouble(text);
            if (v > 0 && Double.isFinite(v)) return round(v);
        } catch (NumberFormatException ignored) { }
        throw new Fail("Invalid amount");
    }

    static boolean digits(String v, int n) { return v.matches("\\d{" + n + "}"); }

    // ---- dates -------------------------------------------------------------------------------

    private static DateTimeFormatter fmt(String pattern) {
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(Locale.US);
    }

    static String now() { return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(ROW_DATE); }

    /** A row date ("dd/MMM/yyyy HH:mm:ss", or a bare day); unreadable ones sort first. */
    static LocalDateTime rowDate(String v) {
        try {
            return LocalDateTime.parse(v, ROW_DATE);
        } catch (RuntimeException e) {
            LocalDate d = day(v);
            return d == null ? LocalDateTime.MIN : d.atStartOfDay();
        }
    }

    /** A request date as the app's date pickers write it; empty means no bound. */
    static LocalDate day(String v) {
        try {
            return LocalDate.parse(v.trim(), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The FromDate/ToDate bounds of the request (either spelling), both inclusive. */
    static Predicate<String> period(Req r) {
        LocalDate from = day(r.get("FromDate", "fromDate")), to = day(r.get("ToDate", "toDate"));
        return v -> {
            LocalDate d = rowDate(v).toLocalDate();
            return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
        };
    }

    static String periodText(Req r) {
        LocalDate from = day(r.get("FromDate", "fromDate")), to = day(r.get("ToDate", "toDate"));
        DateTimeFormatter f = DAY;
        if (from == null && to == null) return "All dates";
        if (from == null) return "Up to " + to.format(f);
        if (to == null) return "From " + from.format(f);
        return "From " + from.format(f) + " to " + to.format(f);
    }

    /** Rows of the table for which the test holds, newest first (later inserts first on equal dates). */
    List<JsonObject> newestFirst(String table, String dateKey, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>(rows(table).stream().filter(test).toList());
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject o) -> rowDate(s(o, dateKey))).reversed());
        return out;
    }
}
