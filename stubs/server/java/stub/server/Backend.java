// Stand-in for the app's backend server: the commands and the in-memory state behind them.
// Every answer is computed from the request and this state; data.json gives stations, plugs, acts and rules.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Commands of POST /xyyc/app/ ({"cmd":C,"params":{...}}); answers {"code":1,"message":..,"detail"|"data":..}. */
class Backend {

    static final int OK = 1, FAILED = 0, NO_DATA = 2, TOKEN_EXPIRED = -102, REGISTERED = -104;
    static final int MSG_BILL = 1, MSG_CARD = 2, MSG_ALARM = 3;
    private static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    private static final Gson GSON = new Gson();

    /** An error answer: code, message and an optional data element. */
    static class ApiError extends RuntimeException {
        final int code;
        final JsonElement data;

        ApiError(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        ApiError(int code, String message) {
            this(code, message, null);
        }
    }

    static class Account {
        int id;
        String mobile, name, photo = "", channelId = "";
        int gender;
        int balanceFen;
        int[] notify = {1, 1, 1}; // temperatureAlarm, monthlyCard, timeCard
        boolean hycRead;
        final Set<Integer> sharedActs = new HashSet<>();
    }

    static class Session {
        String id, pgnum;
        int staid, pgtime, preFeeFen;
        Account user;
        long start;
        Integer actId;
    }

    static class Bill {
        String billNum, pgnum, appealText, replyText;
        Account user;
        int staid, minutes, costFen, serviceFen, monthMinutes, timeCardMinutes, preFeeFen, payFen, paidFen, appealNum;
        int voucherFen, discountFen, payType;
        String actName, actRemark;
        long start, stop;
        boolean paid;
    }

    static class Order {
        String id, kind; // bill, prepay, monthly, timecard
        Account user;
        int amountFen, payType;
        JsonObject params;
        boolean paid;
    }

    static class Voucher {
        String id;
        JsonObject act;
        Account user;
        int moneyFen;
        long start, end;
        boolean used;
    }

    static class MonthlyCard {
        int id, staid, monthlyTime;
        String integralId, orderNumber;
        Account user;
        long start, end, purchase;
    }

    static class TimeCard {
        String integralId;
        Account user;
        int staid, merchantId, initialMin, restMin, status = 1, priceFen; // status 1 usable, 3 refunded
        long created, expire;
        boolean powerCharging;
    }

    static class ChargeCard {
        int id, status = 0, timeLength; // status as the app reads it: 0 in use, 1 frozen
        String cardNum;
        Account user;
        long activeDate;
    }

    static class Message {
        String id, title, second, billNum;
        Account user;
        int type;
        Integer staid; // a button to buy a card at this station
        long created;
        boolean read, deleted;
        final List<String[]> content = new ArrayList<>();
    }

    static class Payment {
        String billNum, consumBillNum;
        Account user;
        int billType, paymentType, mchId, moneyFen; // billType as the app labels it: 2 bill, 5 prepay, 4 monthly card; 1 time card and 0 refund show as recharge
        long time;
    }

    private final JsonObject data;
    private final Map<Integer, JsonObject> stations = new LinkedHashMap<>();
    private final Map<String, JsonObject> plugs = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> acts = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // mobile -> {code, expiry}
    private final Map<String, String> imageCodes = new HashMap<>(); // cookie id -> text
    private final Map<String, Session> sessions = new LinkedHashMap<>(); // pgnum -> session
    private final List<Bill> bills = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Voucher> vouchers = new ArrayList<>();
    private final List<MonthlyCard> monthlyCards = new ArrayList<>();
    private final List<TimeCard> timeCards = new ArrayList<>();
    private final List<ChargeCard> chargeCards = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Payment> payments = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private String lastImageCode;
    private long clockOffset;
    private int seq = 1;

    Backend(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("stations")) {
            JsonObject s = e.getAsJsonObject();
            stations.put(s.get("staid").getAsInt(), s);
            for (JsonElement p : s.getAsJsonArray("plugs")) {
                p.getAsJsonObject().addProperty("staid", s.get("staid").getAsInt());
                plugs.put(p.getAsJsonObject().get("pgnum").getAsString(), p.getAsJsonObject());
            }
        }
        for (JsonElement e : data.getAsJsonArray("acts")) {
            acts.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account account = newAccount(a.get("mobile").getAsString(), a.get("name").getAsString());
            account.gender = a.get("gender").getAsInt();
            account.balanceFen = (int) Math.round(a.get("balance").getAsDouble() * 100);
        }
    }

    // ---- entry points ----

    synchronized JsonObject handle(JsonObject request, String cookie, String base) {
        String cmd = request.has("cmd") && !request.get("cmd").isJsonNull() ? request.get("cmd").getAsString() : "";
        JsonObject p = request.has("params") && request.get("params").isJsonObject()
                ? request.getAsJsonObject("params") : new JsonObject();
        for (String top : new String[] {"channelId", "deviceType"}) { // the old login command sends these beside params
            if (request.has(top) && !p.has(top)) {
                p.add(top, request.get(top));
            }
        }
        try {
            finishExpiredSessions();
            JsonObject answer = dispatch(cmd, p, cookie, base);
            System.out.println("[stand-in] " + cmd + " -> " + answer.get("code"));
            return answer;
        } catch (ApiError e) {
            System.out.println("[stand-in] " + cmd + " -> " + e.code + " " + e.getMessage());
            JsonObject err = error(e.code, e.getMessage());
            if (e.data != null) {
                err.add("data", e.data);
            }
            return err;
        }
    }

    private JsonObject dispatch(String cmd, JsonObject p, String cookie, String base) {
        switch (cmd) {
            case "getConfig": return ok("detail", data.get("config"));
            case "DCenabled": return ok("data", obj("DCenabled", data.get("dcEnabled").getAsInt()));
            case "appUpdate": return appUpdate(p, base);
            case "getcode": return getCode(p, cookie);
            case "checkVerificationCode": checkSms(req(p, "mobile"), req(p, "code"), false); return ok();
            case "login20170303": return login(p); // command.LoginExCmd
            case "register20170303": return register(p);
            case "identity": checkSms(req(p, "mobile"), req(p, "code"), true); return ok();
            case "modifyMobileForAppUser": return modifyMobile(p);
            case "logout": tokens.remove(req(p, "token")); return ok();
            case "cancelUser": return cancelUser(p);
            case "updateUserInfo": return updateUser(p);
            case "getMessageSetting": return ok("data", notifySetting(user(p)));
            case "messageSetting": return messageSetting(p);
            case "getUnreadStatus": return unreadStatus(user(p));
            case "getMessages": return getMessages(p);
            case "hycMessageList": return hycMessages(p);
            case "delMessages": return delMessages(p);
            case "mapSearchOther": return mapSearch(p);
            case "listSearch": return chargerList(p); // command.ChargerListRequest
            case "stationDetailSearch": return stationDetail(p);
            case "plugDetailSearch": return plugDetail(p);
            case "plugSearch": return plugSearch(p);
            case "checkMonthUserBind": return checkMonthUserBind(p);
            case "monthUserBind": return monthUserBind(p); // command.BindMonthlyRequest
            case "queryMyMonthlyCards": return myCards(p);
            case "packageUserCheck": return packageUserCheck(p);
            case "chargingStart": return chargingStart(p);
            case "chargingStatus": return chargingStatus(p);
            case "chargingStop": return chargingStop(p);
            case "durationSum": return durationSum(p);
            case "findUnpaidConsumBill": return unpaidBill(p);
            case "optimalVoucher": return optimalVoucher(p);
            case "voucherList": return voucherList(p);
            case "queryPaymentChannels": user(p); return ok("data", data.get("paymentChannels"));
            case "payBill": case "prepaymentBill": case "monthlyCardPurchase": case "timeCardPurchase": case "noPayBill":
                return purchase(cmd, p, base);
            case "merchantTimecardStation": return merchantStations(p);
            case "balance": return ok("detail", obj("balance", user(p).balanceFen / 100f));
            case "timeCardRefund": return timeCardRefund(p);
            case "searchPaymentBills": return paymentBills(p);
            case "exchange": exchangeableCard(user(p), req(p, "integralId")); return ok();
            case "queryExchangeStation": return queryExchangeStation(p);
            case "exchangeStation": return exchangeStation(p);
            case "actCenter": return actCenter(p);
            case "actPopUp": return actPopUp(p);
            case "directGetVoucher": return directGetVoucher(p);
            case "addShareTime": return addShare(p);
            case "userBill": return userBill(p);
            case "billDetail": return ok("detail", billDetail(bill(user(p), req(p, "billNum"))));
            case "billAppeal": return billAppeal(p);
            case "pageQueryChargeCard": return pageChargeCards(p);
            case "bindChargeCard": return bindChargeCard(p);
            case "changeBindChargeCard": return changeBindChargeCard(p);
            case "updateChargeCard": return updateChargeCard(p);
            case "cancelChargeCard": return cancelChargeCard(p);
            default: throw new ApiError(FAILED, "unknown cmd: " + cmd);
        }
    }

    JsonObject regTimeout() {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("message", data.get("regTimeoutSeconds").getAsInt());
        return o;
    }

    synchronized String newImageCode(String id) {
        String letters = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            b.append(letters.charAt(random.nextInt(letters.length())));
        }
        imageCodes.put(id, b.toString());
        lastImageCode = b.toString();
        // Only the four-character text of the image code is kept and printed here. Any image shown
        // for it is drawn from what newImageCode returns.
        System.out.println("Image code " + id + ": " + lastImageCode);
        return lastImageCode;
    }

    byte[] apkBytes() {
        byte[] bytes = new byte[data.getAsJsonObject("appVersion").get("apkBytes").getAsInt()];
        bytes[0] = 'P';
        bytes[1] = 'K';
        bytes[2] = 3;
        bytes[3] = 4;
        return bytes;
    }

    synchronized String lastSmsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    synchronized String lastImageCode() {
        return lastImageCode;
    }

    synchronized void advanceMinutes(int minutes) {
        clockOffset += minutes * MINUTE;
        finishExpiredSessions();
    }

    synchronized boolean settleOrder(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) {
            return false;
        }
        try { // the order may have gone stale (bill paid another way, plug taken meanwhile)
            if (o.kind.equals("bill") && bill(o.user, req(o.params, "consumBillnum")).paid) {
                return false;
            }
            if (o.kind.equals("prepay")) {
                JsonObject plug = plug(req(o.params, "pgnum"));
                checkCanStart(o.user, plug, station(plug.get("staid").getAsInt()));
            }
        } catch (ApiError e) {
            System.out.println("Order " + orderId + " not settled: " + e.getMessage());
            return false;
        }
        o.paid = true;
        applyOrder(o);
        return true;
    }

    // ---- accounts ----

    private JsonObject getCode(JsonObject p, String cookie) {
        String mobile = mobile(p, "mobile");
        boolean register = p.has("register") && p.get("register").getAsBoolean();
        String typed = req(p, "validationCode");
        String id = cookieValue(cookie, "captcha");
        String expected = id == null ? null : imageCodes.get(id);
        if (expected == null) {
            throw new ApiError(FAILED, "image code expired, load a new one");
        }
        if (!expected.equalsIgnoreCase(typed.trim())) {
            throw new ApiError(FAILED, "wrong image code");
        }
        imageCodes.remove(id);
        if (register && accounts.containsKey(mobile)) {
            throw new ApiError(REGISTERED, "this mobile number is already registered");
        }
        if (!register && !accounts.containsKey(mobile)) {
            throw new ApiError(FAILED, "this mobile number is not registered");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new String[] {code, String.valueOf(now() + 5 * MINUTE)});
        // No SMS gateway is reached here. The six-digit code is a random number below 1,000,000,
        // zero-padded by %06d (so 42 gives "000042"). It goes only to standard output, and
        // lastSmsCode reads it back from smsCodes.
        System.out.println("SMS code for " + mobile + ": " + code);
        return ok("message", "code sent");
    }

    private void checkSms(String mobile, String code, boolean consume) {
        String[] c = smsCodes.get(mobile);
        if (c == null || Long.parseLong(c[1]) < now()) {
            throw new ApiError(FAILED, "SMS code expired, send a new one");
        }
        if (!c[0].equals(code.trim())) {
            throw new ApiError(FAILED, "wrong SMS code");
        }
        if (consume) {
            smsCodes.remove(mobile);
        }
    }

    private JsonObject login(JsonObject p) {
        String mobile = mobile(p, "mobile");
        Account a = accounts.get(mobile);
        if (a == null) {
            throw new ApiError(FAILED, "this mobile number is not registered");
        }
        checkSms(mobile, req(p, "code"), true);
        a.channelId = opt(p, "channelId", a.channelId);
        JsonObject user = obj("id", a.id, "userName", a.name, "name", a.name, "mobile", a.mobile, "photo", a.photo);
        return ok("detail", obj("token", newToken(a), "user", user), "message", "login ok");
    }

    private JsonObject register(JsonObject p) {
        String mobile = mobile(p, "mobile");
        String name = req(p, "name");
        if (accounts.containsKey(mobile)) {
            throw new ApiError(REGISTERED, "this mobile number is already registered");
        }
        checkSms(mobile, req(p, "code"), true);
        Account a = newAccount(mobile, name);
        a.channelId = opt(p, "channelId", "");
        JsonObject user = obj("id", String.valueOf(a.id), "mobile", a.mobile, "name", a.name, "photo", a.photo);
        return ok("detail", obj("token", newToken(a), "user", user), "message", "registered");
    }

    private JsonObject modifyMobile(JsonObject p) {
        Account a = user(p);
        String oldMobile = mobile(p, "oldMobile");
        String newMobile = mobile(p, "newMobile");
        if (!oldMobile.equals(a.mobile)) {
            throw new ApiError(FAILED, "old mobile number does not match the account");
        }
        if (accounts.containsKey(newMobile)) {
            throw new ApiError(REGISTERED, "this mobile number is already registered");
        }
        checkSms(newMobile, req(p, "code"), true);
        accounts.remove(oldMobile);
        a.mobile = newMobile;
        accounts.put(newMobile, a);
        return ok("message", "mobile number changed");
    }

    private JsonObject cancelUser(JsonObject p) {
        Account a = user(p);
        if (sessions.values().stream().anyMatch(s -> s.user == a)) {
            throw new ApiError(FAILED, "stop charging before cancelling the account");
        }
        if (bills.stream().anyMatch(b -> b.user == a && !b.paid)) {
            throw new ApiError(FAILED, "pay the unpaid bill before cancelling the account");
        }
        accounts.remove(a.mobile);
        tokens.values().removeIf(x -> x == a);
        System.out.println("Account " + a.mobile + " cancelled: " + opt(p, "remark", ""));
        return ok("message", "account cancelled");
    }

    private JsonObject updateUser(JsonObject p) {
        Account a = user(p);
        String name = opt(p, "userName", null);
        if (name != null && !name.trim().isEmpty()) {
            a.name = name.trim();
        }
        if (p.has("gender") && !p.get("gender").isJsonNull()) {
            String g = p.get("gender").getAsString(); // EditUserInfoActivity sends 男 / 女
            a.gender = g.equals("男") ? 1 : g.equals("女") ? 2 : Integer.parseInt(g);
        }
        return ok("message", "saved");
    }

    private JsonObject notifySetting(Account a) {
        return obj("temperatureAlarm", a.notify[0], "monthlyCard", a.notify[1], "timeCard", a.notify[2], "id", a.id, "userId", a.id);
    }

    private JsonObject messageSetting(JsonObject p) {
        Account a = user(p);
        String[] keys = {"temperatureAlarm", "monthlyCard", "timeCard"};
        for (int i = 0; i < 3; i++) {
            if (p.has(keys[i]) && !p.get(keys[i]).isJsonNull()) {
                a.notify[i] = p.get(keys[i]).getAsInt() == 0 ? 0 : 1;
            }
        }
        return ok("data", notifySetting(a));
    }

    // ---- messages ----

    private JsonObject unreadStatus(Account a) {
        JsonObject d = new JsonObject();
        String[] names = {"billMessage", "timeCardOrMonthlyCardMessage", "alarmMessage"};
        for (int type = 1; type <= 3; type++) {
            Message last = null;
            boolean read = true;
            for (Message m : userMessages(a, type)) {
                read &= m.read;
                last = m;
            }
            if (last == null) { // the app leaves out a category whose fields are absent
                continue;
            }
            d.addProperty(names[type - 1], last.title);
            d.addProperty(names[type - 1] + "Time", last.created);
            d.addProperty(names[type - 1] + "Read", !read); // the app reads *Read as "has unread"
        }
        JsonArray hyc = data.getAsJsonArray("platformMessages");
        JsonObject lastHyc = hyc.size() == 0 ? null : hyc.get(hyc.size() - 1).getAsJsonObject();
        if (lastHyc != null) {
            d.addProperty("hycMessage", lastHyc.get("title").getAsString());
            d.addProperty("hycMessageTime", lastHyc.get("createTime").getAsLong());
            d.addProperty("hycMessageRead", !a.hycRead);
        }
        return ok("data", d);
    }

    private List<Message> userMessages(Account a, int type) {
        return messages.stream().filter(m -> m.user == a && m.type == type && !m.deleted).collect(Collectors.toList());
    }

    private JsonObject getMessages(JsonObject p) {
        Account a = user(p);
        int type = intReq(p, "type");
        List<Message> list = userMessages(a, type);
        list.sort(Comparator.comparingLong((Message m) -> m.created).reversed());
        JsonArray out = new JsonArray();
        for (Message m : page(list, p)) {
            m.read = true;
            JsonArray content = new JsonArray();
            for (String[] kv : m.content) {
                content.add(obj("messageKey", kv[0], "messageValue", kv[1]));
            }
            JsonArray links = new JsonArray();
            if (m.billNum != null) {
                links.add(obj("linkType", 3, "linkName", "View bill", "billNum", m.billNum, "consumBillNum", m.billNum));
            }
            JsonArray buttons = new JsonArray();
            if (m.staid != null) {
                buttons.add(obj("buttonName", stations.get(m.staid).get("title").getAsString(), "buttonType", 1, "stationId", m.staid));
            }
            out.add(obj("messageId", m.id, "messageTitle", m.title, "messageSecondTitle", m.second, "createTime", m.created,
                    "messageContent", content, "messageButtonList", buttons, "messageLinkList", links));
        }
        return ok("data", obj("totalCount", String.valueOf(list.size()), "resultList", out));
    }

    private JsonObject hycMessages(JsonObject p) {
        Account a = user(p);
        List<JsonElement> list = new ArrayList<>();
        data.getAsJsonArray("platformMessages").forEach(list::add);
        JsonArray out = new JsonArray();
        page(list, p).forEach(out::add);
        a.hycRead = true;
        return ok("data", obj("totalCount", String.valueOf(list.size()), "resultList", out));
    }

    private JsonObject delMessages(JsonObject p) {
        Account a = user(p);
        int n = 0;
        for (String id : req(p, "messageIds").split(",")) {
            for (Message m : messages) {
                if (m.user == a && m.id.equals(id.trim()) && !m.deleted) {
                    m.deleted = true;
                    n++;
                }
            }
        }
        if (n == 0) {
            throw new ApiError(FAILED, "no such message");
        }
        return ok("message", n + " message(s) deleted");
    }

    private Message message(Account a, int type, String title, String second, String billNum, String... keyValues) {
        Message m = new Message();
        m.id = String.valueOf(seq++);
        m.user = a;
        m.type = type;
        m.title = title;
        m.second = second;
        m.billNum = billNum;
        m.created = now();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.content.add(new String[] {keyValues[i], keyValues[i + 1]});
        }
        messages.add(m);
        return m;
    }

    // ---- stations and plugs ----

    private JsonObject mapSearch(JsonObject p) {
        double lat = dblReq(p, "lat"), lng = dblReq(p, "lng");
        double radius = dbl(p, "radius", 0);
        String keywords = opt(p, "keywords", "").trim().toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonObject s : stations.values()) {
            double d = distance(lat, lng, s);
            if ((radius <= 0 || d <= radius) && (keywords.isEmpty() || text(s).contains(keywords))) {
                list.add(stationJson(s, d));
            }
        }
        return ok("detail", obj("list", list));
    }

    private JsonObject chargerList(JsonObject p) {
        String key = opt(p, "key", "").trim().toLowerCase();
        double radius = dbl(p, "radius", 0);
        boolean located = has(p, "lat") && has(p, "lng");
        double lat = located ? dblReq(p, "lat") : 0, lng = located ? dblReq(p, "lng") : 0;
        Boolean valid = has(p, "valid") ? p.get("valid").getAsBoolean() : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : stations.values()) {
            double d = located ? distance(lat, lng, s) : 0;
            boolean isValid = s.get("status").getAsInt() == 1 && idle(s) > 0;
            if ((radius <= 0 || !located || d <= radius) && (key.isEmpty() || text(s).contains(key))
                    && (valid == null || valid == isValid)) {
                found.add(stationJson(s, d));
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        JsonArray list = new JsonArray();
        page(found, p).forEach(list::add);
        return ok("detail", obj("currentPage", Math.max(1, intOpt(p, "currentPage", 1)), "total", found.size(), "list", list));
    }

    private JsonObject stationDetail(JsonObject p) {
        JsonObject s = station(intReq(p, "staid"));
        double d = has(p, "lat") && has(p, "lng") ? distance(dblReq(p, "lat"), dblReq(p, "lng"), s) : 0;
        JsonObject st = stationJson(s, d);
        st.addProperty("staid", s.get("staid").getAsInt());
        return ok("detail", st);
    }

    private JsonObject plugDetail(JsonObject p) {
        JsonObject s = station(intReq(p, "staid"));
        JsonArray list = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("plugs")) {
            JsonObject plug = e.getAsJsonObject();
            list.add(obj("pgcode", plug.get("pgcode").getAsString(), "pgnum", plug.get("pgnum").getAsString(), "pgstatus", plugStatus(plug)));
        }
        return ok("detail", obj("list", list));
    }

    private JsonObject plugSearch(JsonObject p) {
        JsonObject plug = plug(req(p, "pgnum"));
        JsonObject s = station(plug.get("staid").getAsInt());
        Account a = optionalUser(p);
        int staid = s.get("staid").getAsInt();
        JsonObject act = actFor(staid, null);
        JsonObject d = obj("staname", s.get("title").getAsString(), "status", plugStatus(plug), "pgnum", plug.get("pgnum").getAsString(),
                "price", s.get("price").getAsDouble(), "service", s.get("service").getAsDouble(),
                "maxprice", s.get("maxprice").getAsDouble(), "midpower", s.get("midpower").getAsInt(),
                "stationId", staid, "stationType", s.get("staType").getAsInt(), "statag", s.get("statag").getAsString(),
                "ladderPower", s.get("ladderPower").getAsString(), "ladderPrice", s.get("ladderPrice").getAsString(),
                "stationMonthlyRule", s.get("monthlyRule").getAsString(), "stationMonthlyType", s.get("monthlyType").getAsInt(),
                "stationMonthlyTime", s.get("monthlyTime").getAsInt(), "isMonthlyCard", s.get("monthlyPriceFen").getAsInt() > 0 ? 1 : 0,
                "isTimeCard", rule(s) != null ? 1 : 0, "monthlyDiscount", s.get("monthlyDiscount").getAsInt());
        if (act != null) {
            d.addProperty("actId", act.get("id").getAsInt());
            d.addProperty("actType", act.get("actType").getAsInt());
            d.addProperty("remark", act.get("remark").getAsString());
            d.addProperty("obtainType", act.get("obtainType").getAsInt());
            d.addProperty("directGet", got(a, act));
        }
        if (a != null) {
            MonthlyCard mc = monthlyCard(a, staid);
            if (mc != null) {
                d.add("isMonthlyUser", monthlyJson(mc));
            }
            int rest = timeCards.stream().filter(t -> usable(t, a, staid)).mapToInt(t -> t.restMin).sum();
            d.addProperty("packageUser", rest > 0 ? 1 : 0);
            d.addProperty("timeCardRestTotal", rest);
        }
        return ok("data", d);
    }

    private JsonObject checkMonthUserBind(JsonObject p) {
        Account a = user(p);
        String operatorId = req(p, "operatorId");
        JsonObject merchant = null;
        for (JsonElement e : data.getAsJsonArray("merchants")) {
            if (e.getAsJsonObject().get("operatorId").getAsString().equals(operatorId)) {
                merchant = e.getAsJsonObject();
            }
        }
        if (merchant == null) {
            throw new ApiError(FAILED, "no such operator: " + operatorId);
        }
        int mchId = merchant.get("id").getAsInt();
        String name = merchant.get("name").getAsString();
        boolean monthly = monthlyCards.stream().anyMatch(m -> m.user == a && m.end > now()
                && stations.get(m.staid).get("merchantId").getAsInt() == mchId);
        if (monthly) {
            throw new ApiError(NO_DATA, "already a monthly user of " + name, GSON.toJsonTree(name));
        }
        JsonObject answer = ok();
        answer.addProperty("operatorName", name);
        return answer;
    }

    /** Refused as checkMonthUserBind refuses; else a 30-day monthly card on each of the operator's stations. */
    private JsonObject monthUserBind(JsonObject p) {
        String name = checkMonthUserBind(p).get("operatorName").getAsString();
        Account a = user(p);
        for (JsonElement e : data.getAsJsonArray("merchants")) {
            if (!e.getAsJsonObject().get("name").getAsString().equals(name)) {
                continue;
            }
            for (JsonObject s : stations.values()) {
                if (s.get("merchantId").getAsInt() == e.getAsJsonObject().get("id").getAsInt()) {
                    MonthlyCard m = new MonthlyCard();
                    m.id = seq++;
                    m.integralId = "MC" + m.id;
                    m.user = a;
                    m.staid = s.get("staid").getAsInt();
                    m.monthlyTime = s.get("monthlyTime").getAsInt();
                    m.purchase = now();
                    m.start = startOfDay(now());
                    m.end = m.start + 30 * DAY;
                    monthlyCards.add(m);
                }
            }
        }
        return ok("message", "Bound to the monthly plan of " + name);
    }

    // ---- charging ----

    private JsonObject packageUserCheck(JsonObject p) {
        Account a = user(p);
        int pgtime = intReq(p, "pgtime");
        JsonObject s = station(intReq(p, "stationId"));
        int staid = s.get("staid").getAsInt();
        int covered = monthlyCard(a, staid) != null ? Integer.MAX_VALUE
                : timeCards.stream().filter(t -> usable(t, a, staid)).mapToInt(t -> t.restMin).sum();
        int minutes = pgtime > 0 ? pgtime : 8 * 60;
        int toPay = Math.max(0, minutes - covered);
        String[] powers = s.get("ladderPower").getAsString().split(","), prices = s.get("ladderPrice").getAsString().split(",");
        List<String> times = new ArrayList<>(); // one per power step: the charging minutes the card covers there (dearer steps use it faster)
        for (int i = 0; i < powers.length; i++) {
            double rate = i < prices.length && !prices[i].isEmpty() ? Double.parseDouble(prices[0]) / Double.parseDouble(prices[i]) : 1;
            times.add(String.valueOf(Math.min(minutes, Math.round(covered * rate))));
        }
        return ok("data", obj("pay", toPay > 0, "payMoney", costFen(s, toPay) / 100.0,
                "ladderPower", s.get("ladderPower").getAsString(), "ladderEnlargeTime", String.join(",", times)));
    }

    private JsonObject chargingStart(JsonObject p) {
        Account a = user(p);
        JsonObject plug = plug(req(p, "pgnum"));
        int pgtime = intOpt(p, "pgtime", 0);
        Integer actId = has(p, "actId") ? p.get("actId").getAsInt() : null;
        JsonObject s = station(plug.get("staid").getAsInt());
        checkCanStart(a, plug, s);
        int staid = s.get("staid").getAsInt();
        boolean covered = monthlyCard(a, staid) != null || timeCards.stream().anyMatch(t -> usable(t, a, staid));
        if (s.get("prepay").getAsBoolean() && !covered) {
            JsonObject act = actFor(staid, null);
            int preFee = costFen(s, pgtime > 0 ? pgtime : 8 * 60);
            JsonObject d = obj("preFee", preFee, "discountAmount", 0);
            if (act != null) {
                d.addProperty("actId", act.get("id").getAsInt());
                d.addProperty("actName", act.get("actName").getAsString());
                d.addProperty("actRemark", act.get("remark").getAsString());
            }
            return ok("data", d, "message", "prepay " + preFee / 100.0 + " yuan to start");
        }
        startSession(a, plug, pgtime, actId, 0);
        return ok("message", "charging started");
    }

    private void checkCanStart(Account a, JsonObject plug, JsonObject s) {
        if (s.get("status").getAsInt() != 1 || plug.get("status").getAsInt() == 2) {
            throw new ApiError(FAILED, "plug " + plug.get("pgnum").getAsString() + " is offline");
        }
        if (sessions.containsKey(plug.get("pgnum").getAsString())) {
            throw new ApiError(FAILED, "plug " + plug.get("pgnum").getAsString() + " is busy");
        }
        if (bills.stream().anyMatch(b -> b.user == a && !b.paid)) {
            throw new ApiError(FAILED, "pay the unpaid bill first");
        }
    }

    private void startSession(Account a, JsonObject plug, int pgtime, Integer actId, int preFeeFen) {
        Session session = new Session();
        session.id = String.format("%08x", random.nextInt());
        session.pgnum = plug.get("pgnum").getAsString();
        session.staid = plug.get("staid").getAsInt();
        session.user = a;
        session.pgtime = pgtime;
        session.actId = actId;
        session.preFeeFen = preFeeFen;
        session.start = now();
        sessions.put(session.pgnum, session);
        System.out.println("Charging started at " + session.pgnum + " for " + a.mobile + ", " + (pgtime > 0 ? pgtime + " min" : "until full"));
    }

    private JsonObject chargingStatus(JsonObject p) {
        Account a = user(p);
        JsonArray list = new JsonArray();
        for (Session s : sessions.values()) {
            if (s.user == a) {
                list.add(obj("chargeElapsedTime", elapsed(s), "chargeOrder", s.id, "chargeType", s.pgtime, "pgnum", s.pgnum,
                        "staid", s.staid, "staname", stations.get(s.staid).get("title").getAsString(), "status", 1));
            }
        }
        if (list.size() == 0) {
            throw new ApiError(NO_DATA, "no charging in progress");
        }
        return ok("data", list);
    }

    private JsonObject chargingStop(JsonObject p) {
        Account a = user(p);
        String pgnum = req(p, "pgnum");
        Session s = sessions.get(pgnum);
        if (s == null || s.user != a) {
            throw new ApiError(FAILED, "no charging of yours at plug " + pgnum);
        }
        Bill b = stopSession(s, now());
        return ok("message", "charging stopped, bill " + b.billNum);
    }

    private void finishExpiredSessions() {
        for (Session s : new ArrayList<>(sessions.values())) {
            if (s.pgtime > 0 && now() >= s.start + s.pgtime * MINUTE) {
                stopSession(s, s.start + s.pgtime * MINUTE);
            }
        }
    }

    /** Ends a session and leaves its bill: monthly card minutes, then time card minutes, then money. */
    private Bill stopSession(Session s, long stop) {
        sessions.remove(s.pgnum);
        JsonObject st = stations.get(s.staid);
        Bill b = new Bill();
        b.billNum = "B" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(stop)) + String.format("%04d", seq++);
        b.user = s.user;
        b.staid = s.staid;
        b.pgnum = s.pgnum;
        b.start = s.start;
        b.stop = stop;
        b.minutes = (int) Math.max(1, Math.round((stop - s.start) / (double) MINUTE)); // at least a minute is billed
        int minutes = b.minutes;
        MonthlyCard mc = monthlyCard(s.user, s.staid);
        if (mc != null) { // monthlyTime minutes a day are free
            long day = startOfDay(stop);
            int usedToday = bills.stream().filter(x -> x.user == s.user && x.staid == s.staid && x.stop >= day).mapToInt(x -> x.monthMinutes).sum();
            b.monthMinutes = Math.min(minutes, Math.max(0, mc.monthlyTime - usedToday));
            minutes -= b.monthMinutes;
        }
        for (TimeCard t : timeCards) {
            if (minutes > 0 && usable(t, s.user, s.staid)) {
                int used = Math.min(minutes, t.restMin);
                t.restMin -= used;
                b.timeCardMinutes += used;
                minutes -= used;
            }
        }
        b.costFen = costFen(st, minutes);
        b.serviceFen = (int) Math.round(st.get("service").getAsDouble() * 100 * minutes / 60.0);
        JsonObject act = actFor(s.staid, 0);
        if (act != null && b.costFen > 0) {
            b.discountFen = b.costFen - b.costFen * act.get("actDiscountRate").getAsInt() / 100;
            b.actName = act.get("actName").getAsString();
            b.actRemark = act.get("remark").getAsString();
        }
        b.preFeeFen = s.preFeeFen;
        b.payFen = Math.max(0, b.costFen - b.discountFen - b.preFeeFen);
        if (b.preFeeFen > b.costFen - b.discountFen) { // prepaid too much: the rest goes back to the balance
            s.user.balanceFen += b.preFeeFen - (b.costFen - b.discountFen);
        }
        b.paid = b.payFen == 0;
        bills.add(b);
        message(s.user, MSG_BILL, b.paid ? "Charging finished" : "Charging finished, bill to pay", st.get("title").getAsString(), b.billNum,
                "Bill", b.billNum, "Plug", b.pgnum, "Duration", b.minutes + " min", "Amount", yuan(b.costFen) + " yuan",
                "To pay", yuan(b.payFen) + " yuan");
        System.out.println("Bill " + b.billNum + ": " + b.minutes + " min, cost " + yuan(b.costFen) + ", to pay " + yuan(b.payFen));
        return b;
    }

    private JsonObject durationSum(JsonObject p) {
        Account a = user(p);
        long dayStart = startOfDay(now());
        // today's energy in kWh, as the app shows it (loadTotalElectricity, "0.00" when logged out)
        double sum = bills.stream().filter(b -> b.user == a && b.stop >= dayStart).mapToDouble(b -> kwh(stations.get(b.staid), b.minutes)).sum()
                + sessions.values().stream().filter(s -> s.user == a).mapToDouble(s -> kwh(stations.get(s.staid), elapsed(s))).sum();
        return ok("detail", obj("durationSum", String.format(java.util.Locale.ROOT, "%.2f", sum)));
    }

    // ---- bills and vouchers ----

    private JsonObject unpaidBill(JsonObject p) {
        Account a = user(p);
        Bill b = bills.stream().filter(x -> x.user == a && !x.paid).findFirst().orElse(null);
        if (b == null) {
            return ok("data", null);
        }
        JsonObject st = stations.get(b.staid);
        JsonObject consum = obj("billNum", b.billNum, "billCreateTime", time(b.stop), "chargeStartTime", time(b.start),
                "chargeStopTime", time(b.stop), "chargeDuration", b.minutes, "electricity", kwh(st, b.minutes),
                "billCost", b.costFen / 100.0, "serviceCost", b.serviceFen / 100.0, "unitPrice", st.get("price").getAsDouble(),
                "unitPriceDescription", st.get("price").getAsDouble() + " yuan/h + " + st.get("service").getAsDouble() + " yuan/h service",
                "payMoney", (b.costFen - b.preFeeFen) / 100f, "preAlreadyUsed", b.preFeeFen / 100.0, "discountAmount", b.discountFen / 100f,
                "voucherDiscount", 0, "monthBalance", b.monthMinutes, "orderStatus", 0, "chargeStatus", 2,
                "equipmentId", b.pgnum, "equipmentName", st.get("title").getAsString() + " " + b.pgnum,
                "chargeStationId", b.staid, "userId", a.id, "userMobile", a.mobile, "userName", a.name,
                "userBalance", a.balanceFen / 100.0, "appealNum", b.appealNum);
        JsonObject act = actFor(b.staid, 0);
        Voucher v = bestVoucher(a, b.staid, b.costFen);
        JsonObject d = obj("consumBill", consum, "noDiscount", act == null && v == null);
        if (act != null) {
            d.add("act", actInfo(act, a));
        }
        if (v != null) {
            d.add("voucherInfo", voucherJson(v));
        }
        return ok("data", d);
    }

    private JsonObject optimalVoucher(JsonObject p) {
        Account a = user(p);
        int staid = intReq(p, "stationId");
        station(staid);
        int payFen = intOpt(p, "payMoney", Integer.MAX_VALUE);
        JsonObject d = new JsonObject();
        Voucher v = bestVoucher(a, staid, payFen);
        if (v != null) {
            d.add("voucherInfo", voucherJson(v));
        }
        JsonObject act = actFor(staid, 0);
        if (act != null) {
            d.add("actInfo", actInfo(act, a));
        }
        return ok("data", d);
    }

    private JsonObject voucherList(JsonObject p) {
        Account a = user(p);
        Integer staid = has(p, "stationId") ? p.get("stationId").getAsInt() : null;
        List<JsonObject> found = new ArrayList<>();
        for (Voucher v : vouchers) {
            if (v.user == a && !v.used && v.end > now() && (staid == null || appliesTo(v.act, staid))) {
                found.add(voucherJson(v));
            }
        }
        JsonArray list = new JsonArray();
        page(found, p).forEach(list::add);
        return ok("data", obj("theTotal", found.size(), "voucherList", list));
    }

    private Voucher bestVoucher(Account a, int staid, int maxFen) {
        return vouchers.stream().filter(v -> v.user == a && !v.used && v.end > now() && appliesTo(v.act, staid))
                .max(Comparator.comparingInt(v -> v.moneyFen <= maxFen ? v.moneyFen : -v.moneyFen)).orElse(null);
    }

    private JsonObject voucherJson(Voucher v) {
        return obj("voucherId", v.id, "voucherName", v.act.get("actName").getAsString(), "voucherMoney", yuan(v.moneyFen),
                "actId", v.act.get("id").getAsInt(), "applyRange", v.act.get("applyRange").getAsInt(), "startTime", v.start,
                "endTime", v.end, "isUse", v.used ? 1 : 0, "reissue", 0, "userId", v.user.id, "stationNameStr", stationNames(v.act));
    }

    private JsonObject purchase(String cmd, JsonObject p, String base) {
        Account a = user(p);
        int payType = intOpt(p, "payType", 1);
        int scene = intOpt(p, "payScene", 0);
        Order o = new Order();
        o.id = "O" + System.currentTimeMillis() % 100_000_000 + String.format("%03d", seq++);
        o.user = a;
        o.payType = payType;
        o.params = p;
        int fullFen;
        if (cmd.equals("payBill") || has(p, "consumBillnum")) {
            Bill b = bill(a, req(p, "consumBillnum"));
            if (b.paid) {
                throw new ApiError(FAILED, "bill " + b.billNum + " is already paid");
            }
            o.kind = "bill";
            fullFen = b.payFen;
        } else if (cmd.equals("prepaymentBill") || scene == 5 || has(p, "pgnum")) {
            JsonObject plug = plug(req(p, "pgnum"));
            checkCanStart(a, plug, station(plug.get("staid").getAsInt()));
            o.kind = "prepay";
            fullFen = intReq(p, "preFee");
        } else if (cmd.equals("monthlyCardPurchase") || scene == 4 || has(p, "monthlyTime")) {
            JsonObject s = station(intReq(p, "stationId"));
            if (s.get("monthlyPriceFen").getAsInt() <= 0) {
                throw new ApiError(FAILED, "no monthly card at this station");
            }
            o.kind = "monthly";
            fullFen = s.get("monthlyPriceFen").getAsInt() * Math.max(1, intOpt(p, "purchaseQuantity", 1));
        } else {
            JsonObject rule = has(p, "merchantTimecardRuleId") ? ruleById(intReq(p, "merchantTimecardRuleId")) : rule(station(intReq(p, "stationId")));
            if (rule == null) {
                throw new ApiError(FAILED, "no time card at this station");
            }
            o.kind = "timecard";
            fullFen = rule.get("price").getAsInt() * Math.max(1, intOpt(p, "purchaseQuantity", 1) / rule.get("initialTime").getAsInt()); // the app sends the hours
        }
        o.amountFen = Math.max(0, fullFen - voucherFen(a, p));
        if (cmd.equals("noPayBill")) {
            if (o.amountFen > 0) {
                throw new ApiError(FAILED, "this order costs " + yuan(o.amountFen) + " yuan, it cannot be settled without payment");
            }
        } else if (o.amountFen == 0) {
            throw new ApiError(FAILED, "nothing to pay, use noPayBill");
        }
        orders.put(o.id, o);
        System.out.println("Order " + o.id + " (" + o.kind + ") " + yuan(o.amountFen) + " yuan created, unpaid");
        if (cmd.equals("noPayBill")) {
            settleOrder(o.id);
            return ok("message", "paid in full by the discount"); // no detail: there is nothing to pay
        }
        if (payType == 2) {
            String biz = GSON.toJson(obj("out_trade_no", o.id, "total_amount", yuan(o.amountFen), "subject", "Charging " + o.kind));
            return ok("detail", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&notify_url=" + base
                    + "xyyc/pay/notify&biz_content=" + biz + "&sign_type=RSA2&sign=" + sign(o.id));
        }
        return ok("detail", obj("appId", "wx0000000000000000", "partnerId", "1900000109", "prepayId", "wx" + o.id,
                "nonceStr", Long.toHexString(random.nextLong()), "timeStamp", String.valueOf(now() / 1000),
                "sign", sign(o.id), "weixinRechargeBillNum", o.id));
    }

    private int voucherFen(Account a, JsonObject p) {
        String id = opt(p, "voucherId", "");
        if (id.isEmpty()) {
            return 0;
        }
        for (Voucher v : vouchers) {
            if (v.id.equals(id) && v.user == a && !v.used && v.end > now()) {
                return v.moneyFen;
            }
        }
        throw new ApiError(FAILED, "voucher " + id + " cannot be used");
    }

    private void applyOrder(Order o) {
        Account a = o.user;
        JsonObject p = o.params;
        String voucherId = opt(p, "voucherId", "");
        vouchers.stream().filter(v -> v.id.equals(voucherId)).forEach(v -> v.used = true);
        int payType = o.amountFen == 0 ? 0 : o.payType;
        switch (o.kind) {
            case "bill": {
                Bill b = bill(a, req(p, "consumBillnum"));
                b.paid = true;
                b.paidFen = o.amountFen;
                b.voucherFen = voucherId.isEmpty() ? 0 : b.payFen - o.amountFen;
                b.payType = payType;
                payment(a, 2, b.billNum, payType, o.amountFen, stations.get(b.staid));
                message(a, MSG_BILL, "Bill paid", stations.get(b.staid).get("title").getAsString(), b.billNum,
                        "Bill", b.billNum, "Paid", yuan(o.amountFen) + " yuan");
                break;
            }
            case "prepay": {
                JsonObject plug = plug(req(p, "pgnum"));
                payment(a, 5, o.id, payType, o.amountFen, station(plug.get("staid").getAsInt()));
                Integer actId = has(p, "actId") ? p.get("actId").getAsInt() : null;
                startSession(a, plug, intOpt(p, "pgtime", 0), actId, o.amountFen);
                break;
            }
            case "monthly": {
                JsonObject s = station(intReq(p, "stationId"));
                int staid = s.get("staid").getAsInt();
                MonthlyCard old = monthlyCard(a, staid);
                MonthlyCard m = new MonthlyCard();
                m.id = seq++;
                m.integralId = "MC" + m.id;
                m.orderNumber = o.id;
                m.user = a;
                m.staid = staid;
                m.monthlyTime = s.get("monthlyTime").getAsInt();
                m.purchase = now();
                m.start = old != null ? old.end : startOfDay(now());
                m.end = m.start + 30 * DAY * Math.max(1, intOpt(p, "purchaseQuantity", 1));
                monthlyCards.add(m);
                payment(a, 4, o.id, payType, o.amountFen, s);
                message(a, MSG_CARD, "Monthly card bought", s.get("title").getAsString(), null,
                        "Station", s.get("title").getAsString(), "Valid", day(m.start) + " ~ " + day(m.end)).staid = staid;
                break;
            }
            default: {
                JsonObject rule = has(p, "merchantTimecardRuleId") ? ruleById(intReq(p, "merchantTimecardRuleId"))
                        : rule(station(intReq(p, "stationId")));
                int quantity = Math.max(1, intOpt(p, "purchaseQuantity", 1) / rule.get("initialTime").getAsInt());
                TimeCard t = new TimeCard();
                t.integralId = "TC" + (seq++);
                t.user = a;
                t.merchantId = rule.get("mchId").getAsInt();
                t.staid = has(p, "stationId") ? intReq(p, "stationId") : 0; // 0 = any station of the merchant
                t.initialMin = rule.get("initialTime").getAsInt() * 60 * quantity;
                t.restMin = t.initialMin;
                t.priceFen = o.amountFen;
                t.created = now();
                t.expire = now() + rule.get("periodOfValidity").getAsInt() * DAY;
                t.powerCharging = rule.get("powerCharging").getAsBoolean();
                timeCards.add(t);
                JsonObject s = t.staid != 0 ? stations.get(t.staid) : null;
                payment(a, 1, o.id, payType, o.amountFen, s);
                message(a, MSG_CARD, "Time card bought", t.integralId, null,
                        "Card", t.integralId, "Time", t.initialMin / 60 + " h", "Valid until", day(t.expire));
            }
        }
        System.out.println("Order " + o.id + " settled (" + o.kind + ")");
    }

    private void payment(Account a, int billType, String billNum, int paymentType, int fen, JsonObject station) {
        Payment pay = new Payment();
        pay.user = a;
        pay.billType = billType;
        pay.billNum = "P" + (seq++);
        pay.consumBillNum = billNum;
        pay.paymentType = paymentType;
        pay.moneyFen = fen;
        pay.mchId = station == null ? 0 : station.get("merchantId").getAsInt();
        pay.time = now();
        payments.add(pay);
    }

    private JsonObject userBill(JsonObject p) {
        Account a = user(p);
        long from = date(opt(p, "startTime", ""), 0), to = date(opt(p, "endTime", ""), Long.MAX_VALUE - DAY) + DAY;
        String staid = opt(p, "chargingStationId", ""), number = opt(p, "billNumber", "");
        List<Bill> found = bills.stream().filter(b -> b.user == a && b.stop >= from && b.stop < to
                && (staid.isEmpty() || staid.equals(String.valueOf(b.staid))) && (number.isEmpty() || b.billNum.contains(number)))
                .sorted(Comparator.comparingLong((Bill b) -> b.stop).reversed()).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (Bill b : page(found, p)) {
            list.add(obj("billNum", b.billNum, "billCost", b.costFen / 100.0, "chargeDuration", b.minutes,
                    "createTime", time(b.stop), "orderStatus", b.paid ? "已支付" : "未支付", "chargeStationId", b.staid,
                    "stationName", stations.get(b.staid).get("title").getAsString()));
        }
        JsonObject answer = ok("detail", obj("details", list));
        answer.addProperty("chargeNum", String.valueOf(found.size()));
        answer.addProperty("chargeDuration", String.format(java.util.Locale.ROOT, "%.2f", found.stream().mapToInt(b -> b.minutes).sum() / 60.0)); // hours, as the summary shows it
        answer.addProperty("total", found.size());
        return answer;
    }

    private JsonObject billDetail(Bill b) {
        JsonObject st = stations.get(b.staid);
        JsonArray logs = new JsonArray();
        if (b.timeCardMinutes > 0) {
            logs.add(obj("ladderTime", String.valueOf(b.timeCardMinutes), "ladderPower", st.get("midpower").getAsString(),
                    "originalLadderTime", String.valueOf(b.timeCardMinutes), "powerCharging", false));
        }
        return obj("billNum", b.billNum, "chargeStartTime", time(b.start), "chargeStopTime", time(b.stop), "chargeDuration", b.minutes,
                "billCost", b.costFen / 100.0, "serviceCost", b.serviceFen / 100f, "payBalance", 0f, "payOtherMoney", b.paidFen / 100f,
                "preAlreadyUsed", b.preFeeFen / 100f, "monthBalance", b.monthMinutes, "voucherDiscount", b.voucherFen / 100f,
                "discountAmount", b.discountFen / 100f, "actName", b.actName, "actRemark", b.actRemark,
                "ladderPrice", st.get("ladderPrice").getAsString(), "orderStatus", b.paid ? "已支付" : "未支付",
                "payStatus", b.paid ? "已支付" : "未支付", "appealNum", b.appealNum, "replyText", b.replyText,
                "equipmentId", b.pgnum, "equipmentName", st.get("title").getAsString() + " " + b.pgnum, "chargeStationId", b.staid,
                "tokenType", b.payType, "timeCardConsume", b.timeCardMinutes, "timeCardLogs", logs);
    }

    private JsonObject billAppeal(JsonObject p) {
        Account a = user(p);
        Bill b = bill(a, req(p, "consumBillNum"));
        String text = req(p, "appealText");
        if (b.appealNum >= 3) {
            throw new ApiError(FAILED, "bill " + b.billNum + " was appealed 3 times already");
        }
        b.appealNum++;
        b.appealText = text;
        b.replyText = "Appeal received, we will answer within 3 working days";
        return ok("message", b.replyText);
    }

    private JsonObject paymentBills(JsonObject p) {
        Account a = user(p);
        long from = date(opt(p, "start", ""), 0), to = date(opt(p, "end", ""), Long.MAX_VALUE - DAY) + DAY;
        int type = intOpt(p, "paymentType", 0);
        List<Payment> found = payments.stream().filter(x -> x.user == a && x.time >= from && x.time < to
                && (type == 0 || x.paymentType == type)).sorted(Comparator.comparingLong((Payment x) -> x.time).reversed())
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (Payment x : page(found, p)) {
            list.add(obj("billNum", x.billNum, "billType", x.billType, "consumBillNum", x.consumBillNum, "paymentTime", x.time,
                    "paymentType", x.paymentType, "totalMoney", x.moneyFen / 100.0, "userId", a.id, "userName", a.name, "mchId", x.mchId));
        }
        JsonObject answer = ok("detail", list);
        answer.addProperty("total", found.size());
        return answer;
    }

    // ---- cards ----

    private JsonObject myCards(JsonObject p) {
        Account a = user(p);
        Integer staid = has(p, "stationId") ? p.get("stationId").getAsInt() : null;
        JsonObject d = new JsonObject();
        if (staid != null) {
            JsonObject s = station(staid);
            JsonArray rules = new JsonArray();
            JsonObject rule = rule(s);
            if (rule != null) {
                rules.add(obj("ruleId", rule.get("ruleId").getAsInt(), "mchId", rule.get("mchId").getAsInt(), "price", rule.get("price").getAsInt(),
                        "initialTime", rule.get("initialTime").getAsInt(), "periodOfValidity", rule.get("periodOfValidity").getAsInt(),
                        "powerCharging", rule.get("powerCharging").getAsBoolean(), "status", rule.get("status").getAsInt(),
                        "createTime", rule.get("createTime").getAsLong()));
            }
            d.add("station", obj("staname", s.get("title").getAsString(), "staType", s.get("staType").getAsInt(),
                    "monthlyDiscount", s.get("monthlyDiscount").getAsInt(), "staprice", s.get("price").getAsDouble(),
                    "staservice", s.get("service").getAsDouble(), "stamaxprice", s.get("maxprice").getAsDouble(),
                    "stamidpower", s.get("midpower").getAsInt(), "statag", s.get("statag").getAsString(),
                    "ladderPower", s.get("ladderPower").getAsString(), "ladderPrice", s.get("ladderPrice").getAsString(),
                    "monthlyRule", s.get("monthlyRule").getAsString(), "timeCardRule", s.get("timeCardRule").getAsString(),
                    "timeCardExpire", rule == null, "timecardPowerCharging", rule != null && rule.get("powerCharging").getAsBoolean(),
                    "merchantTimecardRules", rules));
        }
        JsonArray monthly = new JsonArray();
        for (MonthlyCard m : monthlyCards) {
            if (m.user == a && m.end > now() && (staid == null || m.staid == staid)) {
                monthly.add(monthlyJson(m));
            }
        }
        JsonArray times = new JsonArray();
        for (TimeCard t : timeCards) {
            if (t.user == a && t.status == 1 && (staid == null || usable(t, a, staid))) {
                times.add(timeCardJson(t));
            }
        }
        d.add("monthlyCards", monthly);
        d.add("timeCards", times);
        return ok("details", d);
    }

    private JsonObject monthlyJson(MonthlyCard m) {
        JsonObject s = stations.get(m.staid);
        return obj("id", m.id, "integralId", m.integralId, "orderNumber", m.orderNumber, "userId", m.user.id, "stationId", m.staid,
                "stationName", s.get("title").getAsString(), "monthlyStart", day(m.start), "monthlyEnd", day(m.end),
                "monthlyTime", m.monthlyTime, "stationMonthlyTime", m.monthlyTime, "monthlyType", s.get("monthlyType").getAsInt(),
                "stationMonthlyRule", s.get("monthlyRule").getAsString(), "purchaseTime", m.purchase,
                "merchantUserId", s.get("merchantId").getAsInt());
    }

    private JsonObject timeCardJson(TimeCard t) {
        JsonObject s = t.staid != 0 ? stations.get(t.staid) : null;
        JsonObject m = merchant(t.merchantId);
        // the app reads refundExpire as "may be refunded" and refundType 1 as "refund in progress"; a refund here settles at once
        return obj("integralId", t.integralId, "userId", t.user.id, "stationId", t.staid, "merchantId", t.merchantId,
                "stationName", s == null ? "" : s.get("title").getAsString(), "merchantName", m.get("name").getAsString(),
                "province", s == null ? "Beijing" : s.get("province").getAsString(), "city", s == null ? "Beijing" : s.get("city").getAsString(),
                "district", s == null ? "" : s.get("district").getAsString(), "nationName", "China", "restTime", t.restMin,
                "initialTime", t.initialMin, "status", t.status, "batchNum", t.integralId, "expireTime", t.expire,
                "refundExpire", refundable(t), "refundType", 0, "timeCardRule", s == null ? "" : s.get("timeCardRule").getAsString());
    }

    private boolean refundable(TimeCard t) {
        return t.status == 1 && t.restMin == t.initialMin && now() < t.created + 7 * DAY;
    }

    private JsonObject timeCardRefund(JsonObject p) {
        Account a = user(p);
        String id = req(p, "integralId");
        TimeCard t = timeCards.stream().filter(x -> x.user == a && x.integralId.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(FAILED, "no such card: " + id));
        if (!refundable(t)) {
            throw new ApiError(FAILED, "card " + id + " was used, refunded or is older than 7 days");
        }
        t.status = 3;
        a.balanceFen += t.priceFen;
        payment(a, 0, t.integralId, 0, t.priceFen, t.staid != 0 ? stations.get(t.staid) : null);
        message(a, MSG_CARD, "Time card refunded", t.integralId, null, "Card", t.integralId, "Refund", yuan(t.priceFen) + " yuan to balance");
        return ok("message", "refunded " + yuan(t.priceFen) + " yuan to your balance");
    }

    private TimeCard exchangeableCard(Account a, String integralId) {
        TimeCard t = timeCards.stream().filter(x -> x.user == a && x.integralId.equals(integralId)).findFirst()
                .orElseThrow(() -> new ApiError(FAILED, "no such card: " + integralId));
        if (t.status != 1 || t.restMin <= 0 || t.expire <= now()) {
            throw new ApiError(FAILED, "card " + integralId + " cannot be exchanged");
        }
        return t;
    }

    private JsonObject queryExchangeStation(JsonObject p) {
        Account a = user(p);
        TimeCard t = exchangeableCard(a, req(p, "integralId"));
        String province = opt(p, "province", ""), city = opt(p, "city", ""), district = opt(p, "district", "");
        String statag = opt(p, "statag", "");
        Map<String, Map<String, Set<String>>> tree = new LinkedHashMap<>();
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject s : stations.values()) {
            if (s.get("merchantId").getAsInt() != t.merchantId || s.get("staid").getAsInt() == t.staid) {
                continue;
            }
            tree.computeIfAbsent(s.get("province").getAsString(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(s.get("city").getAsString(), k -> new java.util.TreeSet<>()).add(s.get("district").getAsString());
            candidates.add(s);
        }
        JsonObject districtTree = null;
        Map<String, String> ids = new HashMap<>(); // province, province/city, province/city/district -> the tree id the picker sends back
        int id = 1;
        for (Map.Entry<String, Map<String, Set<String>>> pe : tree.entrySet()) {
            JsonArray citys = new JsonArray();
            for (Map.Entry<String, Set<String>> ce : pe.getValue().entrySet()) {
                JsonArray districts = new JsonArray();
                for (String dn : ce.getValue()) {
                    ids.put(pe.getKey() + "/" + ce.getKey() + "/" + dn, String.valueOf(id));
                    districts.add(obj("id", id++, "districtName", dn));
                }
                ids.put(pe.getKey() + "/" + ce.getKey(), String.valueOf(id));
                citys.add(obj("cityName", ce.getKey(), "id", id++, "districts", districts));
            }
            ids.put(pe.getKey(), String.valueOf(id));
            districtTree = obj("provinceName", pe.getKey(), "id", id++, "citys", citys);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : candidates) {
            String pr = s.get("province").getAsString(), ci = pr + "/" + s.get("city").getAsString(), di = ci + "/" + s.get("district").getAsString();
            if ((province.isEmpty() || province.equals(ids.get(pr))) && (city.isEmpty() || city.equals(ids.get(ci)))
                    && (district.isEmpty() || district.equals(ids.get(di))) && matches(statag, s, "statag")) {
                found.add(obj("staid", s.get("staid").getAsInt(), "staname", s.get("title").getAsString(),
                        "staaddress", s.get("address").getAsString(), "province", s.get("province").getAsString(),
                        "city", s.get("city").getAsString(), "cityName", s.get("city").getAsString(), "district", s.get("district").getAsString(),
                        "stalat", s.get("lat").getAsString(), "stalng", s.get("lng").getAsString(), "blug", s.getAsJsonArray("plugs").size(),
                        "mchName", merchant(t.merchantId).get("name").getAsString(), "monthlyRule", s.get("monthlyRule").getAsString(),
                        "monthlyTime", s.get("monthlyTime").getAsInt(), "monthlyType", s.get("monthlyType").getAsInt()));
            }
        }
        JsonArray list = new JsonArray();
        page(found, p).forEach(list::add);
        return ok("data", obj("district", districtTree, "stations", list));
    }

    private JsonObject exchangeStation(JsonObject p) {
        Account a = user(p);
        TimeCard t = exchangeableCard(a, req(p, "integralId"));
        JsonObject s = station(intReq(p, "staid"));
        if (s.get("merchantId").getAsInt() != t.merchantId) {
            throw new ApiError(FAILED, "the card is only valid at stations of " + merchant(t.merchantId).get("name").getAsString());
        }
        t.staid = s.get("staid").getAsInt();
        message(a, MSG_CARD, "Time card moved", s.get("title").getAsString(), null, "Card", t.integralId, "Station", s.get("title").getAsString());
        return ok("message", "card " + t.integralId + " now belongs to " + s.get("title").getAsString());
    }

    private JsonObject merchantStations(JsonObject p) {
        user(p);
        int mchId = intReq(p, "merchantId");
        merchant(mchId);
        JsonArray list = new JsonArray();
        for (JsonObject s : stations.values()) {
            if (s.get("merchantId").getAsInt() == mchId) {
                list.add(obj("staname", s.get("title").getAsString(), "staaddress", s.get("address").getAsString()));
            }
        }
        return ok("data", list);
    }

    private JsonObject pageChargeCards(JsonObject p) {
        Account a = user(p);
        List<ChargeCard> mine = chargeCards.stream().filter(c -> c.user == a).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        if (p.has("pageSize")) {
            p.add("itemsPerPage", p.get("pageSize"));
        }
        for (ChargeCard c : page(mine, p)) {
            list.add(obj("id", c.id, "cardNum", c.cardNum, "status", c.status, "timeLength", c.timeLength,
                    "activeDate", c.activeDate, "userId", a.id, "mobile", a.mobile));
        }
        return ok("data", obj("totalCount", mine.size(), "resultList", list));
    }

    private ChargeCard freeCard(String cardNum) {
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("chargeCards")) {
            known |= e.getAsString().equals(cardNum);
        }
        if (!known) {
            throw new ApiError(FAILED, "no such charging card: " + cardNum);
        }
        if (chargeCards.stream().anyMatch(c -> c.cardNum.equals(cardNum))) {
            throw new ApiError(FAILED, "card " + cardNum + " is bound already");
        }
        ChargeCard c = new ChargeCard();
        c.id = seq++;
        c.cardNum = cardNum;
        c.activeDate = now();
        return c;
    }

    private ChargeCard myCard(Account a, String cardNum) {
        return chargeCards.stream().filter(c -> c.user == a && c.cardNum.equals(cardNum)).findFirst()
                .orElseThrow(() -> new ApiError(FAILED, "card " + cardNum + " is not bound to you"));
    }

    private JsonObject bindChargeCard(JsonObject p) {
        Account a = user(p);
        ChargeCard c = freeCard(req(p, "cardNum"));
        c.user = a;
        c.timeLength = intOpt(p, "timeLength", 8);
        chargeCards.add(c);
        return ok("message", "card " + c.cardNum + " bound");
    }

    private JsonObject changeBindChargeCard(JsonObject p) {
        Account a = user(p);
        ChargeCard old = myCard(a, req(p, "oldCardNum"));
        ChargeCard c = freeCard(req(p, "newCardNum"));
        c.user = a;
        c.timeLength = intOpt(p, "timeLength", old.timeLength);
        chargeCards.remove(old);
        chargeCards.add(c);
        return ok("message", "card " + old.cardNum + " replaced by " + c.cardNum);
    }

    private JsonObject updateChargeCard(JsonObject p) {
        Account a = user(p);
        ChargeCard c = myCard(a, req(p, "cardNum"));
        c.status = intOpt(p, "status", c.status);
        c.timeLength = intOpt(p, "timeLength", c.timeLength);
        return ok("message", "card " + c.cardNum + " updated");
    }

    private JsonObject cancelChargeCard(JsonObject p) {
        Account a = user(p);
        ChargeCard c = myCard(a, req(p, "cardNum"));
        chargeCards.remove(c);
        return ok("message", "card " + c.cardNum + " cancelled");
    }

    // ---- acts ----

    private JsonObject appUpdate(JsonObject p, String base) {
        String os = req(p, "osType");
        if (!os.equalsIgnoreCase("android")) {
            throw new ApiError(NO_DATA, "no version for " + os);
        }
        JsonObject v = data.getAsJsonObject("appVersion");
        return ok("detail", obj("versionCode", v.get("versionCode").getAsString(), "forceUpdate", v.get("forceUpdate").getAsInt(),
                "changeLog", v.get("changeLog").getAsString(), "url", base + "download/app.apk"));
    }

    private JsonObject actCenter(JsonObject p) {
        Account a = optionalUser(p);
        int type = intOpt(p, "actType", 0);
        String name = opt(p, "stationName", "").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject act : acts.values()) {
            if (act.get("actType").getAsInt() == type && running(act)
                    && (name.isEmpty() || stationNames(act).toLowerCase().contains(name) || act.get("applyRange").getAsInt() == 0)) {
                JsonObject o = actInfo(act, a);
                JsonArray names = new JsonArray();
                for (JsonElement id : act.getAsJsonArray("stationIds")) {
                    names.add(obj("stationId", id.getAsInt(), "stationName", stations.get(id.getAsInt()).get("title").getAsString()));
                }
                o.add("stationNames", names);
                found.add(o);
            }
        }
        JsonArray list = new JsonArray();
        page(found, p).forEach(list::add);
        return ok("data", obj("totalRecord", found.size(), "actList", list));
    }

    private JsonObject actPopUp(JsonObject p) {
        Account a = optionalUser(p);
        for (JsonObject act : acts.values()) {
            int id = act.get("id").getAsInt();
            if (running(act) && !got(a, act)) {
                System.out.println("Pop-up act " + id);
                return ok("data", obj("act", actInfo(act, a)));
            }
        }
        throw new ApiError(NO_DATA, "no act to show");
    }

    private JsonObject directGetVoucher(JsonObject p) {
        Account a = user(p);
        JsonObject act = acts.get(intReq(p, "actId"));
        if (act == null || act.get("actType").getAsInt() != 1 || !running(act)) {
            throw new ApiError(FAILED, "no such voucher act");
        }
        if (vouchers.stream().anyMatch(v -> v.user == a && v.act == act)) {
            throw new ApiError(FAILED, "you have this voucher already");
        }
        if (act.get("obtainType").getAsInt() == 0 && !a.sharedActs.contains(act.get("id").getAsInt())) { // 0: share to get
            throw new ApiError(FAILED, "share this act first to get the voucher");
        }
        Voucher v = new Voucher();
        v.id = "V" + (seq++);
        v.act = act;
        v.user = a;
        v.moneyFen = Integer.parseInt(act.get("voucherMoney").getAsString());
        v.start = now();
        v.end = startOfDay(now()) + (act.get("voucherDays").getAsInt() + 1) * DAY - 1000;
        vouchers.add(v);
        return ok("data", voucherJson(v), "message", "voucher received");
    }

    private JsonObject addShare(JsonObject p) {
        Account a = user(p);
        int id = intReq(p, "actId");
        if (!acts.containsKey(id)) {
            throw new ApiError(FAILED, "no such act: " + id);
        }
        a.sharedActs.add(id);
        JsonObject act = acts.get(id);
        if (act.get("actType").getAsInt() == 1 && act.get("obtainType").getAsInt() == 0 && running(act) && !got(a, act)) {
            return directGetVoucher(p); // a share-to-get voucher comes with the share
        }
        return ok("message", "share recorded");
    }

    /** Whether the user holds a voucher of this act: the app reads it as "directGet" (already got). */
    private boolean got(Account a, JsonObject act) {
        return a != null && vouchers.stream().anyMatch(v -> v.user == a && v.act == act);
    }

    private JsonObject actInfo(JsonObject act, Account a) {
        return obj("id", act.get("id").getAsInt(), "actName", act.get("actName").getAsString(), "actType", act.get("actType").getAsInt(),
                "actStart", act.get("actStart").getAsLong(), "actEnd", act.get("actEnd").getAsLong(), "remark", act.get("remark").getAsString(),
                "actDiscountRate", act.get("actDiscountRate").getAsInt(), "applyRange", act.get("applyRange").getAsInt(),
                "budgetType", act.get("budgetType").getAsInt(), "directGet", got(a, act),
                "obtainType", act.get("obtainType").getAsInt(), "voucherMoney", act.get("voucherMoney").getAsString(),
                "stationNameStr", stationNames(act), "actDownLine", 0, "createUser", 0);
    }

    /** The running act that applies to a station, of the given type (null = a discount act first, else a voucher act). */
    private JsonObject actFor(int staid, Integer type) {
        if (type == null) {
            JsonObject discount = actFor(staid, 0);
            return discount != null ? discount : actFor(staid, 1);
        }
        for (JsonObject act : acts.values()) {
            if (running(act) && (type == null || act.get("actType").getAsInt() == type) && appliesTo(act, staid)) {
                return act;
            }
        }
        return null;
    }

    private boolean running(JsonObject act) {
        return act.get("actStart").getAsLong() <= now() && now() < act.get("actEnd").getAsLong();
    }

    private boolean appliesTo(JsonObject act, int staid) {
        if (act.get("applyRange").getAsInt() == 0) {
            return true;
        }
        for (JsonElement id : act.getAsJsonArray("stationIds")) {
            if (id.getAsInt() == staid) {
                return true;
            }
        }
        return false;
    }

    private String stationNames(JsonObject act) {
        if (act.get("applyRange").getAsInt() == 0) {
            return "All stations";
        }
        List<String> names = new ArrayList<>();
        act.getAsJsonArray("stationIds").forEach(id -> names.add(stations.get(id.getAsInt()).get("title").getAsString()));
        return String.join(",", names);
    }

    // ---- lookups ----

    private Account newAccount(String mobile, String name) {
        Account a = new Account();
        a.id = 10000 + accounts.size() + 1;
        while (accounts.values().stream().anyMatch(x -> x.id == a.id)) {
            a.id++;
        }
        a.mobile = mobile;
        a.name = name;
        accounts.put(mobile, a);
        return a;
    }

    private String newToken(Account a) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, a);
        return token;
    }

    /** The account of params.token; a missing or unknown token answers the token-expired error. */
    private Account user(JsonObject p) {
        Account a = optionalUser(p);
        if (a == null) {
            throw new ApiError(TOKEN_EXPIRED, "token expired, please log in again");
        }
        return a;
    }

    private Account optionalUser(JsonObject p) {
        String token = opt(p, "token", "");
        return token.isEmpty() ? null : tokens.get(token);
    }

    private JsonObject station(int staid) {
        JsonObject s = stations.get(staid);
        if (s == null) {
            throw new ApiError(FAILED, "no such station: " + staid);
        }
        return s;
    }

    private JsonObject plug(String pgnum) {
        JsonObject plug = plugs.get(pgnum.trim());
        if (plug == null) {
            throw new ApiError(FAILED, "no such plug: " + pgnum);
        }
        return plug;
    }

    private Bill bill(Account a, String billNum) {
        return bills.stream().filter(b -> b.user == a && b.billNum.equals(billNum)).findFirst()
                .orElseThrow(() -> new ApiError(FAILED, "no such bill: " + billNum));
    }

    private JsonObject merchant(int id) {
        for (JsonElement e : data.getAsJsonArray("merchants")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(FAILED, "no such merchant: " + id);
    }

    private JsonObject rule(JsonObject station) {
        for (JsonElement e : data.getAsJsonArray("timeCardRules")) {
            if (e.getAsJsonObject().get("mchId").getAsInt() == station.get("merchantId").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject ruleById(int ruleId) {
        for (JsonElement e : data.getAsJsonArray("timeCardRules")) {
            if (e.getAsJsonObject().get("ruleId").getAsInt() == ruleId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(FAILED, "no such time card rule: " + ruleId);
    }

    private MonthlyCard monthlyCard(Account a, int staid) {
        return monthlyCards.stream().filter(m -> m.user == a && m.staid == staid && m.start <= now() && now() < m.end)
                .findFirst().orElse(null);
    }

    private boolean usable(TimeCard t, Account a, int staid) {
        return t.user == a && t.status == 1 && t.restMin > 0 && t.expire > now()
                && (t.staid == staid || t.staid == 0 && stations.get(staid).get("merchantId").getAsInt() == t.merchantId);
    }

    private int plugStatus(JsonObject plug) {
        return sessions.containsKey(plug.get("pgnum").getAsString()) ? 1 : plug.get("status").getAsInt();
    }

    private int idle(JsonObject s) {
        int n = 0;
        for (JsonElement e : s.getAsJsonArray("plugs")) {
            n += plugStatus(e.getAsJsonObject()) == 0 ? 1 : 0;
        }
        return n;
    }

    private JsonObject stationJson(JsonObject s, double distance) {
        JsonArray location = new JsonArray();
        location.add(s.get("lng").getAsDouble());
        location.add(s.get("lat").getAsDouble());
        JsonObject o = obj("staid", s.get("staid").getAsString(), "title", s.get("title").getAsString(),
                "address", s.get("address").getAsString(), "lat", s.get("lat").getAsString(), "lng", s.get("lng").getAsString(),
                "location", location, "distance", (float) Math.round(distance), "idle", idle(s), "blug", s.getAsJsonArray("plugs").size(),
                "price", s.get("price").getAsDouble(), "service", s.get("service").getAsDouble(), "maxprice", s.get("maxprice").getAsDouble(),
                "midpower", s.get("midpower").getAsInt(), "img", s.get("img").getAsString(), "status", s.get("status").getAsInt(),
                "mobile", s.get("mobile").getAsString(), "monthlyTime", s.get("monthlyTime").getAsInt(),
                "monthlyType", s.get("monthlyType").getAsInt(), "tags", s.get("tags").getAsString(),
                "monthlyStation", s.get("monthlyPriceFen").getAsInt() > 0);
        JsonObject act = actFor(s.get("staid").getAsInt(), null);
        if (act != null) {
            o.addProperty("actId", act.get("id").getAsInt());
            o.addProperty("actName", act.get("actName").getAsString());
            o.addProperty("actRemark", act.get("remark").getAsString());
        }
        return o;
    }

    /** What a keyword matches: the title only, as the app filters the results again by title. */
    private static String text(JsonObject s) {
        return s.get("title").getAsString().toLowerCase();
    }

    private static boolean matches(String wanted, JsonObject s, String field) {
        return wanted.isEmpty() || s.get(field).getAsString().equalsIgnoreCase(wanted);
    }

    private static double distance(double lat, double lng, JsonObject s) {
        double r = 6371000, la1 = Math.toRadians(lat), la2 = Math.toRadians(s.get("lat").getAsDouble());
        double dla = la2 - la1, dlo = Math.toRadians(s.get("lng").getAsDouble() - lng);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** Price and service fee are yuan per hour. */
    private static int costFen(JsonObject s, int minutes) {
        return (int) Math.round((s.get("price").getAsDouble() + s.get("service").getAsDouble()) * 100 * minutes / 60.0);
    }

    private static double kwh(JsonObject s, int minutes) {
        return Math.round(s.get("midpower").getAsInt() * minutes / 60.0 / 10) / 100.0;
    }

    private int elapsed(Session s) {
        return (int) ((now() - s.start) / MINUTE);
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private String sign(String id) {
        // This sign is the upper-case hex of String.hashCode over the order id joined with the
        // current time. It is not an RSA2 signature over the order parameters, as Alipay's app
        // payment computes one, nor a WeChat Pay signature.
        return Integer.toHexString((id + now()).hashCode()).toUpperCase();
    }

    // ---- params, paging, formats ----

    private static boolean has(JsonObject p, String key) {
        return p.has(key) && p.get(key).isJsonPrimitive() && !p.get(key).getAsString().trim().isEmpty();
    }

    static String req(JsonObject p, String key) {
        if (!has(p, key)) {
            throw new ApiError(FAILED, "missing param: " + key);
        }
        return p.get(key).getAsString();
    }

    private static String opt(JsonObject p, String key, String fallback) {
        return has(p, key) ? p.get(key).getAsString() : fallback;
    }

    private static int intReq(JsonObject p, String key) {
        try {
            return (int) Double.parseDouble(req(p, key).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(FAILED, "param " + key + " is not a number");
        }
    }

    private static int intOpt(JsonObject p, String key, int fallback) {
        return has(p, key) ? intReq(p, key) : fallback;
    }

    private static double dblReq(JsonObject p, String key) {
        try {
            return Double.parseDouble(req(p, key).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(FAILED, "param " + key + " is not a number");
        }
    }

    private static double dbl(JsonObject p, String key, double fallback) {
        return has(p, key) ? dblReq(p, key) : fallback;
    }

    private static String mobile(JsonObject p, String key) {
        String m = req(p, key).trim();
        if (!m.matches("1\\d{10}")) {
            throw new ApiError(FAILED, "not a mobile number: " + m);
        }
        return m;
    }

    private static <T> List<T> page(List<T> all, JsonObject p) {
        int size = Math.max(1, intOpt(p, "itemsPerPage", 10));
        int pageNo = Math.max(1, intOpt(p, "currentPage", 1));
        int from = Math.min(all.size(), (pageNo - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String cookieValue(String header, String name) {
        String found = null;
        for (String part : header.split("[;,]")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].trim().equals(name)) {
                found = kv[1].trim();
            }
        }
        return found;
    }

    /** yyyy-MM-dd or millis; fallback when empty or unreadable. */
    private static long date(String text, long fallback) {
        if (text.isEmpty()) {
            return fallback;
        }
        if (text.matches("\\d{10,}")) {
            return startOfDay(Long.parseLong(text));
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            return fallback;
        }
    }

    private static long startOfDay(long t) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.parse(f.format(new Date(t))).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    private static String yuan(int fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.format("%.2f", fen / 100.0);
    }

    // ---- JSON ----

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v != null) {
                o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
            }
        }
        return o;
    }

    static JsonObject ok(Object... keyValues) {
        JsonObject o = obj("code", OK, "message", "success");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v)); // null -> JSON null
        }
        return o;
    }

    static JsonObject error(int code, String message) {
        return obj("code", code, "message", message);
    }
}
