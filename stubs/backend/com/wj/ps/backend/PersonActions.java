// Stand-in back end (see Backend): the person centre: settings, authentication, contracts, bank cards, deposits, history and baskets.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

class PersonActions {

    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        settings(b);
        authentication(b);
        bankCards(b);
        deposits(b);
        history(b);
        abnormalDeliveries(b);
        baskets(b);
        leaderProgress(b);
        addressCorrections(b);
        business(b);
        helpList(b);
        profile(b);
        lateOrders(b);
    }

    // ---- profile and settings: log out, password, phone number -------------------------------

    private static void settings(Backend b) {
        // Log-out: the app drops its own session data whatever the answer is.
        b.on("/api/user/quitApp", false, (data, backend, loginName) -> new JsonObject());
        b.on("/api/user/updatePassword", false, (data, backend, loginName) -> {
            JsonObject driver = driver(backend, loginName);
            if (!driver.get("password").getAsString().equals(Backend.text(data, "password"))) {
                throw new Backend.Refused("原密码错误");
            }
            String newPassword = Backend.text(data, "newPassword");
            if (newPassword == null || newPassword.length() < 6) throw new Backend.Refused("新密码不能少于6位");
            driver.addProperty("password", newPassword);
            // The app answers a changed password with a log-in again (errorCode 999) and shows this.
            return new Backend.Said("密码修改成功，请重新登录", new JsonObject());
        });
        // Forgotten password: a code to the registered phone, then the new password with that code.
        b.on("/api/user/verify/code", true, (data, backend, loginName) -> {
            String mobile = Backend.text(data, "mobilePhone");
            if (backend.row("drivers", "loginName", mobile) == null) throw new Backend.Refused("该手机号未注册");
            sendCode(backend, mobile, "reset");
            return new JsonObject();
        });
        b.on("/api/user/reset/pwd/by/code", true, (data, backend, loginName) -> {
            String mobile = Backend.text(data, "mobilePhone");
            checkCode(backend, mobile, "reset", Backend.text(data, "verifyCode"));
            JsonObject driver = backend.row("drivers", "loginName", mobile);
            if (driver == null) throw new Backend.Refused("该手机号未注册");
            String newPassword = Backend.text(data, "newPassword");
            if (newPassword == null || !newPassword.equals(Backend.text(data, "confirmPassword"))) {
                throw new Backend.Refused("两次密码不同");
            }
            driver.addProperty("password", newPassword);
            return new JsonObject();
        });
        // New phone number: a code to the new phone, then the number changes with that code.
        b.on("/api/user/send/modifyPhoneCode", false, (data, backend, loginName) -> {
            String phone = Backend.text(data, "newPhone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Backend.Refused("请输入正确的手机号");
            if (backend.row("drivers", "loginName", phone) != null) throw new Backend.Refused("该手机号已注册");
            sendCode(backend, phone, "phone");
            return new JsonObject();
        });
        b.on("/api/user/modify/phone", false, (data, backend, loginName) -> {
            String phone = Backend.text(data, "newPhone");
            checkCode(backend, phone, "phone", Backend.text(data, "verfiyCode"));
            if (backend.row("drivers", "loginName", phone) != null) throw new Backend.Refused("该手机号已注册");
            driver(backend, loginName);
            backend.renameDriver(loginName, phone);
            return new JsonObject();
        });
    }


    // ---- real-name and information authentication, contracts ---------------------------------

    private static void authentication(Backend b) {
        // Real-name check (the e-signature service's): a name and an 18-character ID number.
        b.on("/api/v1/ssq/authentication", false, (data, backend, loginName) -> {
            String name = Backend.text(data, "name");
            String identity = Backend.text(data, "identity");
            if (name == null || name.trim().isEmpty()) throw new Backend.Refused("请输入真实姓名");
            if (identity == null || !identity.matches("\\d{17}[\\dXx]")) throw new Backend.Refused("身份证号格式不正确");
            JsonObject record = upsert(backend, "realNames", loginName);
            record.addProperty("name", name.trim());
            record.addProperty("identity", identity.toUpperCase());
            return new JsonObject();
        });
        // The information for the contract: kept per driver, shown again by the view action.
        b.on("/api/contract/verify/upload", false, (data, backend, loginName) -> {
            for (String field : new String[]{"carLicenseNumber", "address", "carTypeId", "carBrand", "carVIN", "bankName", "bankBranchName", "bankCardNo"}) {
                if (Backend.text(data, field) == null || Backend.text(data, field).trim().isEmpty()) throw new Backend.Refused("请填写完整信息");
            }
            if (!Backend.text(data, "bankCardNo").matches("\\d{12,19}")) throw new Backend.Refused("银行卡账号格式不正确");
            JsonObject record = upsert(backend, "contractInfos", loginName);
            for (String field : new String[]{"carLicenseNumber", "address", "carBrand", "carVIN", "bankName", "bankBranchName", "bankCardNo", "provinceName", "cityName", "areaName"}) {
                record.addProperty(field, Backend.text(data, field));
            }
            String typeId = Backend.text(data, "carTypeId");
            record.addProperty("carTypeId", Integer.parseInt(typeId.trim()));
            JsonObject type = backend.row("carTypes", "carTypeId", typeId.trim());
            record.addProperty("carTypeName", type != null ? type.get("carTypeName").getAsString() : "");
            return new JsonObject();
        });
        b.on("/api/contract/verify/view", false, (data, backend, loginName) -> {
            JsonObject record = backend.row("contractInfos", "loginName", loginName);
            if (record == null) throw new Backend.Refused("暂无认证信息");
            return record;
        });
        // The driver's contracts. ifAuthentication: 1 real name not checked, 2 checked, 3 contract
        // information given too; a signed contract was signed under its holder's checked name.
        b.on("/api/v1/ssq/contract/list", false, (data, backend, loginName) -> {
            JsonObject named = backend.row("realNames", "loginName", loginName);
            int state = named == null ? 1 : backend.row("contractInfos", "loginName", loginName) == null ? 2 : 3;
            JsonArray list = new JsonArray();
            for (JsonObject contract : backend.rows("contracts", "loginName", loginName)) {
                JsonObject copy = contract.deepCopy();
                boolean signed = contract.get("signState").getAsInt() == 2;
                copy.addProperty("ifAuthentication", signed ? 3 : state);
                if (!signed && named != null) copy.addProperty("realName", named.get("name").getAsString());
                list.add(copy);
            }
            return list;
        });
        // Signing: the contract's page; the contract counts as signed from then on. A signed one
        // is only viewed, under the name it was signed with.
        b.on("/api/v1/ssq/contract/sign", false, (data, backend, loginName) -> {
            JsonObject contract = null;
            for (JsonObject each : backend.rows("contracts", "loginName", loginName)) {
                if (each.get("contractDetailId").getAsString().equals(Backend.text(data, "contractDetailId"))) contract = each;
            }
            if (contract == null) throw new Backend.Refused("合同不存在");
            JsonObject named = backend.row("realNames", "loginName", loginName);
            if (contract.get("signState").getAsInt() != 2) {
                if (named == null) throw new Backend.Refused("请先完成实名认证");
                contract.addProperty("signState", 2);
                contract.addProperty("signStateDescri", "已签署");
                contract.addProperty("signTime", now());
                contract.addProperty("realName", named.get("name").getAsString());
            }
            JsonObject result = new JsonObject();
            result.addProperty("contractUrl", backend.fileUrl("contract.html") + "?no=" + contract.get("contractNo").getAsString());
            return result;
        });
        // Certificates for review: the driver's review record goes back to "under review" (0).
        b.on("/api/v3/user/authentication", false, (data, backend, loginName) -> {
            for (String field : new String[]{"carLicense", "cardPath", "driverPath", "licensedPath", "bankCardPath", "carTypeName"}) {
                if (Backend.text(data, field) == null || Backend.text(data, field).trim().isEmpty()) throw new Backend.Refused("请填写完整信息");
            }
            JsonObject auth = upsert(backend, "driverAuth", loginName);
            auth.addProperty("auditFlag", 0);
            auth.addProperty("carLicense", Backend.text(data, "carLicense"));
            auth.addProperty("carTypeName", Backend.text(data, "carTypeName"));
            auth.addProperty("carTypeId", Backend.text(data, "carTypeId"));
            String[][] images = {{"cardPath", "cardUrl"}, {"driverPath", "driverUrl"}, {"licensedPath", "licensedUrl"},
                    {"businessPath", "businessUrl"}, {"coercivePath", "coerciveUrl"}, {"bankCardPath", "bankCardUrl"}};
            for (String[] image : images) auth.addProperty(image[1], Backend.text(data, image[0]));
            return new JsonObject();
        });
    }

    // ---- bank cards ----------------------------------------------------------------------------

    private static void bankCards(Backend b) {
        // The add-card form: the holder's name, the phone codes go to, and the banks to choose from.
        b.on("/api/bank/list", false, (data, backend, loginName) -> {
            JsonObject driver = driver(backend, loginName);
            JsonArray hot = new JsonArray();
            JsonArray other = new JsonArray();
            for (JsonElement e : backend.table("banks")) {
                JsonObject bank = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("bankId", bank.get("bankId").getAsInt());
                item.addProperty("bankName", bank.get("bankName").getAsString());
                (bank.get("hot").getAsBoolean() ? hot : other).add(item);
            }
            JsonObject info = new JsonObject();
            info.add("hot", hot);
            info.add("other", other);
            JsonObject result = new JsonObject();
            result.addProperty("accountName", holder(backend, loginName));
            result.addProperty("mobile", driver.get("loginName").getAsString());
            result.add("bankInfo", info);
            return result;
        });
        b.on("/api/city/list", false, (data, backend, loginName) -> backend.table("cityRegions"));
        b.on("/api/bankcard/smscode", false, (data, backend, loginName) -> {
            sendCode(backend, driver(backend, loginName).get("loginName").getAsString(), "bankcard");
            return new JsonObject();
        });
        b.on("/api/bankcard/add", false, (data, backend, loginName) -> {
            String cardNo = Backend.text(data, "cardNo");
            if (cardNo == null || !cardNo.matches("\\d{12,19}")) throw new Backend.Refused("银行账号格式不正确");
            JsonObject bank = backend.row("banks", "bankId", Backend.text(data, "cardType"));
            if (bank == null) throw new Backend.Refused("请选择银行名称");
            for (String field : new String[]{"cardCity", "cardRealityCity", "cardSubBranch"}) {
                if (Backend.text(data, field) == null || Backend.text(data, field).trim().isEmpty()) throw new Backend.Refused("请填写完整信息");
            }
            checkCode(backend, loginName, "bankcard", Backend.text(data, "smsCode"));
            List<JsonObject> cards = backend.rows("bankCards", "loginName", loginName);
            for (JsonObject card : cards) {
                if (card.get("cardNo").getAsString().equals(cardNo)) throw new Backend.Refused("该银行卡已绑定");
            }
            int id = 1;
            for (JsonElement e : backend.table("bankCards")) id = Math.max(id, e.getAsJsonObject().get("cardId").getAsInt() + 1);
            JsonObject card = new JsonObject();
            card.addProperty("loginName", loginName);
            card.addProperty("cardId", id);
            card.addProperty("cardNo", cardNo);
            card.addProperty("cardTypeDesc", bank.get("bankName").getAsString());
            card.addProperty("name", holder(backend, loginName));
            card.addProperty("defaultMark", cards.isEmpty() ? 1 : 0);
            card.addProperty("cardSubBranch", Backend.text(data, "cardSubBranch"));
            card.addProperty("cardCity", Backend.text(data, "cardCity"));
            card.addProperty("cardRealityCity", Backend.text(data, "cardRealityCity"));
            backend.table("bankCards").add(card);
            return new JsonObject();
        });
        // The driver's cards, the default one first.
        b.on("/api/bankcard/list", false, (data, backend, loginName) -> {
            JsonArray list = new JsonArray();
            for (JsonObject card : backend.rows("bankCards", "loginName", loginName)) {
                if (card.get("defaultMark").getAsInt() == 1) list.add(card);
            }
            for (JsonObject card : backend.rows("bankCards", "loginName", loginName)) {
                if (card.get("defaultMark").getAsInt() != 1) list.add(card);
            }
            return list;
        });
        // Removing one of the driver's cards, and making one the default (the others no longer are).
        b.on("/api/bankcard/delete", false, (data, backend, loginName) -> {
            backend.table("bankCards").remove(ownCard(backend, loginName, Backend.text(data, "cardId"), "银行卡不存在"));
            return new JsonObject();
        });
        b.on("/api/bankcard/default", false, (data, backend, loginName) -> {
            JsonObject card = ownCard(backend, loginName, Backend.text(data, "cardId"), "银行卡不存在");
            for (JsonObject each : backend.rows("bankCards", "loginName", loginName)) each.addProperty("defaultMark", each == card ? 1 : 0);
            return new JsonObject();
        });
        // A request to pay a month's income to one of the driver's cards, once a month.
        b.on("/api/income/payment", false, (data, backend, loginName) -> {
            JsonObject card = ownCard(backend, loginName, Backend.text(data, "payeeCardId"), "请选择银行卡");
            String month = Backend.text(data, "month");
            for (JsonObject each : backend.rows("paymentRequests", "loginName", loginName)) {
                if (each.get("month").getAsString().equals(String.valueOf(month))) throw new Backend.Refused("该月已申请打款");
            }
            JsonObject request = new JsonObject();
            request.addProperty("loginName", loginName);
            request.addProperty("month", String.valueOf(month));
            request.addProperty("payeeCardId", card.get("cardId").getAsInt());
            request.addProperty("time", now());
            backend.table("paymentRequests").add(request);
            return new JsonArray();
        });
    }

    /** The driver's card of that id, or a refusal with the message the caller's screen shows. */
    private static JsonObject ownCard(Backend backend, String loginName, String cardId, String refusal) throws Backend.Refused {
        for (JsonObject card : backend.rows("bankCards", "loginName", loginName)) {
            if (card.get("cardId").getAsString().equals(cardId)) return card;
        }
        throw new Backend.Refused(refusal);
    }

    // ---- deposits and their history -------------------------------------------------------------

    private static void deposits(Backend b) {
        // The kinds of deposit the driver has not paid yet (or had refunded).
        b.on("/api/deposit/type", false, (data, backend, loginName) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : backend.table("depositTypes")) {
                JsonObject type = e.getAsJsonObject();
                boolean held = false;
                for (JsonObject paid : backend.rows("deposits", "loginName", loginName)) {
                    if (paid.get("depositType").getAsInt() == type.get("depositType").getAsInt() && paid.get("refundStatus").getAsInt() != 3) held = true;
                }
                if (!held) list.add(type);
            }
            return list;
        });
        // A payment order for the chosen kinds; the WeChat payment itself happens in the app.
        b.on("/api/deposit/add", false, (data, backend, loginName) -> {
            JsonArray chosen = data.has("depositType") && data.get("depositType").isJsonArray() ? data.getAsJsonArray("depositType") : new JsonArray();
            if (chosen.size() == 0) throw new Backend.Refused("请选择缴费类型");
            double amount = 0;
            for (JsonElement e : chosen) {
                JsonObject type = backend.row("depositTypes", "depositType", e.getAsString());
                if (type == null) throw new Backend.Refused("押金类型不存在");
                amount += type.get("amount").getAsDouble();
            }
            String prepayId = "wx" + System.currentTimeMillis() + RANDOM.nextInt(1000);
            JsonObject order = new JsonObject();
            order.addProperty("loginName", loginName);
            order.addProperty("prepayId", prepayId);
            order.add("depositType", chosen);
            order.addProperty("amount", amount);
            order.addProperty("paid", false);
            order.addProperty("time", now());
            backend.table("depositOrders").add(order);
            JsonObject pay = new JsonObject();
            pay.addProperty("partnerId", "1900000109");
            pay.addProperty("prepayId", prepayId);
            pay.addProperty("nonceStr", Long.toHexString(RANDOM.nextLong()));
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", Integer.toHexString((prepayId + amount).hashCode()).toUpperCase());
            return pay;
        });
        // Paid deposits, newest first.
        b.on("/api/v2/deposit/history", false, (data, backend, loginName) -> {
            List<JsonObject> rows = backend.rows("deposits", "loginName", loginName);
            rows.sort((x, y) -> y.get("payTime").getAsString().compareTo(x.get("payTime").getAsString()));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return list;
        });
        // A refund can be asked for a deposit not asked for yet (0) or turned down before (2).
        b.on("/api/deposit/refund", false, (data, backend, loginName) -> {
            JsonObject deposit = null;
            for (JsonObject each : backend.rows("deposits", "loginName", loginName)) {
                if (each.get("bcDepositId").getAsString().equals(Backend.text(data, "bcDepositId"))) deposit = each;
            }
            if (deposit == null) throw new Backend.Refused("押金记录不存在");
            int status = deposit.get("refundStatus").getAsInt();
            if (status != 0 && status != 2) throw new Backend.Refused("该押金不可申请退款");
            deposit.addProperty("refundStatus", 1);
            deposit.addProperty("refundStatusDesc", "审批中");
            return new JsonArray();
        });
    }

    // ---- history orders, their stores and detail --------------------------------------------------

    private static void history(Backend b) {
        // The driver's past dispatches, newest first, ten a page: the last 7 days (days -7), today
        // (days 1) or one day (startTime). Seeded dates are days before today (daysAgo).
        b.on("/api/order/history", false, (data, backend, loginName) -> {
            String days = Backend.text(data, "days");
            String startTime = Backend.text(data, "startTime");
            String today = day(0);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject dispatch : backend.rows("historyOrders", "loginName", loginName)) {
                String date = day(dispatch.get("daysAgo").getAsInt());
                boolean in;
                if (startTime != null && !startTime.isEmpty()) in = date.equals(startTime.length() >= 10 ? startTime.substring(0, 10) : startTime);
                else if ("1".equals(days)) in = date.equals(today);
                else if (days != null && days.startsWith("-")) in = date.compareTo(day(-Integer.parseInt(days))) > 0;
                else in = true;
                if (in) hits.add(dispatch);
            }
            hits.sort((x, y) -> Integer.compare(x.get("daysAgo").getAsInt(), y.get("daysAgo").getAsInt()));
            int page = Math.max(1, parseInt(Backend.text(data, "startPage"), 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(hits.size(), page * 10); i++) {
                JsonObject dispatch = hits.get(i).deepCopy();
                String date = day(dispatch.get("daysAgo").getAsInt());
                for (JsonElement e : dispatch.getAsJsonArray("pickupInfo")) {
                    JsonObject pickup = e.getAsJsonObject();
                    pickup.addProperty("stipulPickupTime", date + " " + pickup.get("stipulPickupTime").getAsString());
                    pickup.addProperty("actualPickupTime", date + " " + pickup.get("actualPickupTime").getAsString());
                }
                list.add(dispatch);
            }
            return list;
        });
        // The stores one pick-up of a dispatch delivered to.
        b.on("/api/order/history/delivery", false, (data, backend, loginName) -> {
            JsonArray list = new JsonArray();
            for (JsonObject store : backend.rows("historyStores", "loginName", loginName)) {
                if (store.get("sendCarId").getAsString().equals(Backend.text(data, "sendCarId"))
                        && store.get("maxOrderId").getAsString().equals(Backend.text(data, "maxOrderId"))) list.add(store);
            }
            return list;
        });
        b.on("/api/order/history/detail", false, (data, backend, loginName) -> {
            for (JsonObject detail : backend.rows("historyOrderDetails", "orderId", Backend.text(data, "orderId"))) {
                if (detail.get("loginName").getAsString().equals(loginName)) {
                    JsonObject copy = detail.deepCopy();
                    for (JsonElement e : copy.getAsJsonArray("images")) {
                        JsonObject image = e.getAsJsonObject();
                        image.addProperty("fileName", backend.fileUrl(image.get("fileName").getAsString()));
                    }
                    return copy;
                }
            }
            throw new Backend.Refused("订单不存在");
        });
    }

    // ---- abnormal deliveries and appeals -----------------------------------------------------------

    private static final String[][] PROCESS_STATES = {{"0", "待申诉"}, {"1", "申诉中"}, {"2", "已处理"}};

    private static void abnormalDeliveries(Backend b) {
        // The month's exceptions of one kind (1 warehouse, 2 store orders) in one processing state,
        // grouped by exception number, with the count of each state and the reasons one may give.
        b.on("/api/order/exception/list", false, (data, backend, loginName) -> {
            String startTime = Backend.text(data, "startTime");
            String month = startTime != null && startTime.length() >= 7 ? startTime.substring(0, 7) : LocalDate.now().toString().substring(0, 7);
            // No kind asked for is the first kind (1, warehouse orders), which the answer names.
            String kind = String.valueOf(parseInt(Backend.text(data, "exceptionType"), 1));
            String state = Backend.text(data, "processState");
            List<JsonObject> ofMonth = new ArrayList<>();
            for (JsonObject order : backend.rows("exceptionOrders", "loginName", loginName)) {
                String orderMonth = LocalDate.now().minusMonths(order.get("monthsAgo").getAsInt()).toString().substring(0, 7);
                if (orderMonth.equals(month) && kind.equals(order.get("exceptionType").getAsString())) ofMonth.add(order);
            }
            JsonArray counts = new JsonArray();
            for (String[] each : PROCESS_STATES) {
                int count = 0;
                for (JsonObject order : ofMonth) if (order.get("processState").getAsString().equals(each[0])) count++;
                JsonObject item = new JsonObject();
                item.addProperty("itemName", each[1]);
                item.addProperty("status", each[0]);
                item.addProperty("count", count);
                counts.add(item);
            }
            JsonArray groups = new JsonArray();
            for (JsonObject order : ofMonth) {
                if (state != null && !state.isEmpty() && !state.equals(order.get("processState").getAsString())) continue;
                JsonObject group = null;
                for (JsonElement e : groups) {
                    if (e.getAsJsonObject().get("unusalNo").getAsString().equals(order.get("unusalNo").getAsString())) group = e.getAsJsonObject();
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("unusalNo", order.get("unusalNo").getAsString());
                    group.addProperty("unusualNoDesc", order.get("unusualNoDesc").getAsString());
                    group.addProperty("endLinkMan", order.get("endLinkMan").getAsString());
                    group.add("orderList", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("orderList").add(order);
            }
            JsonObject result = new JsonObject();
            result.addProperty("year", month.substring(0, 4));
            result.addProperty("month", month.substring(5));
            result.addProperty("exceptionType", parseInt(kind, 1));
            result.add("appealType", backend.table("appealTypes"));
            result.add("exceptionCount", counts);
            result.add("exceptionList", groups);
            return result;
        });
        // An appeal against an exception not appealed yet; some reasons need a written remark.
        b.on("/api/order/exception/appeal", false, (data, backend, loginName) -> {
            JsonObject order = null;
            for (JsonObject each : backend.rows("exceptionOrders", "loginName", loginName)) {
                if (each.get("deliveryUnusualId").getAsString().equals(Backend.text(data, "deliveryUnusualId"))) order = each;
            }
            if (order == null) throw new Backend.Refused("异常记录不存在");
            if (order.get("processState").getAsInt() != 0) throw new Backend.Refused("该异常已申诉");
            JsonObject reason = backend.row("appealTypes", "itemName", Backend.text(data, "appealReason"));
            if (reason == null) throw new Backend.Refused("选择申请原因");
            String remark = Backend.text(data, "appealReasonInput");
            if (reason.get("checked").getAsInt() == 1 && (remark == null || remark.trim().isEmpty())) throw new Backend.Refused("请填写申请原因");
            order.addProperty("processState", 1);
            order.addProperty("processDesc", "申诉中");
            order.addProperty("appealReason", reason.get("itemName").getAsString());
            order.addProperty("appealReasonRemark", remark == null ? "" : remark);
            order.addProperty("appealTime", now());
            order.addProperty("remainAppealTimeDesc", "");
            return new JsonObject();
        });
    }

    // ---- baskets returned by stores ----------------------------------------------------------------

    private static void baskets(Backend b) {
        // One day's basket returns (seeded as days before today) of the driver's team, filtered by
        // drivers, stores and basket types, ten a page, with the totals of all that match.
        b.on("/api/order/returnbasket/statistics/query", false, (data, backend, loginName) -> {
            String date = Backend.text(data, "startDate");
            List<String> drivers = strings(data, "searchDriverId");
            List<String> stores = strings(data, "searchLinkman");
            List<String> types = strings(data, "searchBasketTypeId");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject row : basketReturns(backend, loginName)) {
                if (date != null && !date.isEmpty() && !day(row.get("daysAgo").getAsInt()).equals(date)) continue;
                if (!drivers.isEmpty() && !drivers.contains(row.get("driverId").getAsString())) continue;
                if (!stores.isEmpty() && !stores.contains(row.get("endLinkman").getAsString())) continue;
                if (!types.isEmpty() && !types.contains(row.get("basketTypeId").getAsString())) continue;
                hits.add(row);
            }
            java.util.Set<String> driverSet = new java.util.HashSet<>(), storeSet = new java.util.HashSet<>(), typeSet = new java.util.HashSet<>();
            int sum = 0;
            for (JsonObject row : hits) {
                driverSet.add(row.get("driverId").getAsString());
                storeSet.add(row.get("endLinkman").getAsString());
                typeSet.add(row.get("basketTypeId").getAsString());
                sum += row.get("num").getAsInt();
            }
            int page = Math.max(1, parseInt(Backend.text(data, "startPage"), 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(hits.size(), page * 10); i++) {
                JsonObject row = hits.get(i).deepCopy();
                row.addProperty("commitTimeFormat", day(row.get("daysAgo").getAsInt()) + " " + row.get("time").getAsString());
                list.add(row);
            }
            JsonObject role = backend.row("basketRoles", "loginName", loginName);
            JsonObject result = new JsonObject();
            result.addProperty("carJoinLeader", role != null && role.get("carJoinLeader").getAsBoolean());
            result.addProperty("driverAmount", driverSet.size());
            result.addProperty("linkmanAmount", storeSet.size());
            result.addProperty("basketAmount", typeSet.size());
            result.addProperty("basketSum", sum);
            result.add("list", list);
            return result;
        });
        b.on("/api/order/returnbasket/driver/query", false, (data, backend, loginName) -> {
            String name = Backend.text(data, "searchName");
            JsonArray list = new JsonArray();
            for (JsonObject driver : backend.rows("teamDrivers", "leader", loginName)) {
                if (name == null || name.isEmpty() || driver.get("name").getAsString().contains(name)) list.add(driver);
            }
            return list;
        });
        b.on("/api/order/returnbasket/type/query", false, (data, backend, loginName) -> {
            String name = Backend.text(data, "searchName");
            JsonArray list = new JsonArray();
            for (JsonElement e : backend.table("boxTypes")) {
                JsonObject type = e.getAsJsonObject();
                if (name == null || name.isEmpty() || type.get("basketTypeName").getAsString().contains(name)) list.add(type);
            }
            return list;
        });
        // The stores that returned baskets on the day.
        b.on("/api/order/returnbasket/linkman/query", false, (data, backend, loginName) -> {
            String date = Backend.text(data, "startDate");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : basketReturns(backend, loginName)) {
                if (date == null || date.isEmpty() || day(row.get("daysAgo").getAsInt()).equals(date)) rows.add(row);
            }
            return stores(rows, Backend.text(data, "searchName"));
        });
        // The stores on the team's delivery tasks.
        b.on("/api/driver/control/linkman/query", false, (data, backend, loginName) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject task : backend.rows("teamTasks", "leader", loginName)) {
                for (JsonElement e : task.getAsJsonArray("deliveryDetail")) {
                    JsonObject stop = e.getAsJsonObject();
                    if (stop.get("type").getAsInt() != 2) continue;
                    JsonObject store = new JsonObject();
                    store.addProperty("endLinkman", stop.get("name").getAsString());
                    store.addProperty("endPhone", stop.has("phone") ? stop.get("phone").getAsString() : "");
                    rows.add(store);
                }
            }
            return stores(rows, Backend.text(data, "searchName"));
        });
    }

    /** The basket returns the driver sees: the team's for a leader (basketRoles), else the driver's own. */
    private static List<JsonObject> basketReturns(Backend backend, String loginName) {
        JsonObject role = backend.row("basketRoles", "loginName", loginName);
        List<JsonObject> rows = backend.rows("basketReturns", "loginName", loginName);
        if (role == null || !role.get("carJoinLeader").getAsBoolean()) {
            String own = driverId(backend, loginName);
            rows.removeIf(row -> !own.equals(row.get("driverId").getAsString()));
        }
        return rows;
    }

    /** The driver's id in the team (teamDrivers, by phone), or the login name of a driver outside one. */
    static String driverId(Backend backend, String loginName) {
        JsonObject driver = backend.row("teamDrivers", "phone", loginName);
        return driver == null ? loginName : driver.get("driverId").getAsString();
    }

    /** Distinct stores (endLinkman, endPhone) of the rows whose name holds the search text. */
    private static JsonArray stores(List<JsonObject> rows, String name) {
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject row : rows) {
            String store = row.get("endLinkman").getAsString();
            if (seen.contains(store) || (name != null && !name.isEmpty() && !store.contains(name))) continue;
            seen.add(store);
            JsonObject item = new JsonObject();
            item.addProperty("endLinkman", store);
            item.addProperty("endPhone", row.has("endPhone") ? row.get("endPhone").getAsString() : "");
            list.add(item);
        }
        return list;
    }

    // ---- the leader's view of the team's deliveries -------------------------------------------------

    private static void leaderProgress(Backend b) {
        b.on("/api/driver/control/deliverySchedule", false, (data, backend, loginName) -> {
            List<String> drivers = strings(data, "searchDriverId");
            List<String> stores = strings(data, "searchLinkman");
            List<JsonObject> hits = new ArrayList<>();
            String date = Backend.text(data, "startDate");
            for (JsonObject task : backend.rows("teamTasks", "leader", loginName)) {
                if (date != null && !date.isEmpty() && !day(task.get("daysAgo").getAsInt()).equals(date)) continue;
                if (!drivers.isEmpty() && !drivers.contains(task.get("driverId").getAsString())) continue;
                if (!stores.isEmpty()) {
                    boolean any = false;
                    for (JsonElement e : task.getAsJsonArray("deliveryDetail")) {
                        if (stores.contains(e.getAsJsonObject().get("name").getAsString())) any = true;
                    }
                    if (!any) continue;
                }
                hits.add(task);
            }
            int count = 0, done = 0, waiting = 0, running = 0;
            JsonArray list = new JsonArray();
            for (JsonObject task : hits) {
                int taskCount = 0, taskDone = 0, taskWaiting = 0;
                for (JsonElement e : task.getAsJsonArray("deliveryDetail")) {
                    JsonObject stop = e.getAsJsonObject();
                    if (stop.get("type").getAsInt() != 2) continue;
                    taskCount++;
                    if (stop.get("state").getAsInt() == 2) taskDone++;
                    if (stop.get("state").getAsInt() == 1) taskWaiting++;
                }
                JsonObject copy = task.deepCopy();
                copy.addProperty("deliveryCount", taskCount);
                copy.addProperty("deliverySum", taskDone);
                copy.addProperty("waitSignSum", taskWaiting);
                list.add(copy);
                count += taskCount;
                done += taskDone;
                waiting += taskWaiting;
                if (taskDone < taskCount) running++;
            }
            int page = Math.max(1, parseInt(Backend.text(data, "startPage"), 1));
            JsonArray pageList = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(list.size(), page * 10); i++) pageList.add(list.get(i));
            JsonObject result = new JsonObject();
            result.addProperty("deliveryScheduleCount", count);
            result.addProperty("deliveryScheduleSum", done);
            result.addProperty("deliveryTaskScheduleSum", running);
            result.addProperty("waitSignScheduleSum", waiting);
            result.add("taskList", pageList);
            return result;
        });
    }

    // ---- store addresses the driver reported for correction -----------------------------------------

    private static void addressCorrections(Backend b) {
        b.on("/api/order/queryAddressException", false, (data, backend, loginName) -> {
            String month = Backend.text(data, "uploadTimeStr");
            String state = Backend.text(data, "auditState");
            List<JsonObject> ofMonth = new ArrayList<>();
            for (JsonObject row : backend.rows("addressCorrections", "loginName", loginName)) {
                String rowMonth = LocalDate.now().minusMonths(row.get("monthsAgo").getAsInt()).toString().substring(0, 7);
                if (month == null || month.isEmpty() || rowMonth.equals(month.substring(0, Math.min(7, month.length())))) ofMonth.add(row);
            }
            JsonArray counts = new JsonArray();
            for (int each = 0; each <= 2; each++) {
                int count = 0;
                for (JsonObject row : ofMonth) if (row.get("auditState").getAsInt() == each) count++;
                JsonObject item = new JsonObject();
                item.addProperty("auditState", each);
                item.addProperty("count", count);
                counts.add(item);
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : ofMonth) {
                if (state == null || state.isEmpty() || state.equals(row.get("auditState").getAsString())) {
                    JsonObject copy = row.deepCopy();
                    String rowMonth = LocalDate.now().minusMonths(row.get("monthsAgo").getAsInt()).toString().substring(0, 7);
                    copy.addProperty("uploadTimeStr", rowMonth + "-" + row.get("uploadDay").getAsString());
                    JsonArray photos = new JsonArray();
                    for (JsonElement photo : row.getAsJsonArray("addressPhones")) photos.add(backend.pictureUrl(photo.getAsString()));
                    copy.add("addressPhones", photos);
                    list.add(copy);
                }
            }
            JsonObject result = new JsonObject();
            result.add("addressExceptions", list);
            result.add("addressExceptionAuditStateCounts", counts);
            return result;
        });
    }

    // ---- the kinds of business the driver would like ------------------------------------------------

    private static void business(Backend b) {
        b.on("/api/user/business/query", false, (data, backend, loginName) -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : backend.table("businessModules")) {
                JsonObject group = e.getAsJsonObject().deepCopy();
                for (JsonElement m : group.getAsJsonArray("module")) {
                    JsonObject module = m.getAsJsonObject();
                    boolean chosen = false;
                    for (JsonObject choice : backend.rows("businessChoices", "loginName", loginName)) {
                        if (choice.get("moduleId").getAsInt() == module.get("moduleId").getAsInt()) chosen = true;
                    }
                    module.addProperty("checked", chosen ? 1 : 0);
                }
                groups.add(group);
            }
            JsonObject result = new JsonObject();
            result.add("favorModule", groups);
            return result;
        });
        // The modules listed (those the driver ticked, in each group) replace the earlier choice.
        b.on("/api/user/business/submit", false, (data, backend, loginName) -> {
            List<Integer> chosen = new ArrayList<>();
            if (data.has("favorModule") && data.get("favorModule").isJsonArray()) {
                for (JsonElement group : data.getAsJsonArray("favorModule")) {
                    if (!group.isJsonArray()) continue;
                    for (JsonElement m : group.getAsJsonArray()) {
                        JsonObject module = m.getAsJsonObject();
                        chosen.add(module.get("moduleId").getAsInt());
                    }
                }
            }
            if (chosen.isEmpty()) throw new Backend.Refused("请选择期望业务");
            for (JsonObject old : backend.rows("businessChoices", "loginName", loginName)) backend.table("businessChoices").remove(old);
            for (int moduleId : chosen) {
                JsonObject choice = new JsonObject();
                choice.addProperty("loginName", loginName);
                choice.addProperty("moduleId", moduleId);
                backend.table("businessChoices").add(choice);
            }
            return new JsonObject();
        });
    }

    // ---- orders other drivers asked the driver to help scan -----------------------------------------

    private static void helpList(Backend b) {
        b.on("/api/goods/trace/queryGoodsTraceByDriverId", false, (data, backend, loginName) -> {
            String days = Backend.text(data, "days");
            String startTime = Backend.text(data, "startTime");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject row : backend.rows("helpScans", "loginName", loginName)) {
                String date = day(row.get("daysAgo").getAsInt());
                boolean in;
                if (startTime != null && !startTime.isEmpty()) in = date.equals(startTime.length() >= 10 ? startTime.substring(0, 10) : startTime);
                else if ("1".equals(days)) in = date.equals(day(0));
                else if (days != null && days.startsWith("-")) in = date.compareTo(day(-Integer.parseInt(days))) > 0;
                else in = true;
                if (in) hits.add(row);
            }
            int page = Math.max(1, parseInt(Backend.text(data, "startPage"), 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(hits.size(), page * 10); i++) {
                JsonObject copy = hits.get(i).deepCopy();
                copy.addProperty("distributionTime", day(copy.get("daysAgo").getAsInt()) + " " + copy.get("distributionTime").getAsString());
                list.add(copy);
            }
            return list;
        });
    }

    // ---- the driver's supplementary information and vehicle --------------------------------------

    private static void profile(Backend b) {
        // Bank card and certificate photos for review; the review starts over (auditFlag 0).
        b.on("/api/user/perfect/info", false, (data, backend, loginName) -> {
            String[] fields = {"bankCard", "bankAaccountName", "bankSubBranch", "identityCardImgUrl", "drivingLicenseImgUrl",
                    "driverLicenceImgUrl", "personCarImgUrl", "bankPhotoNewImgUrl"};
            for (String field : fields) {
                if (Backend.text(data, field) == null || Backend.text(data, field).trim().isEmpty()) throw new Backend.Refused("请填写完整信息");
            }
            if (!Backend.text(data, "bankCard").matches("\\d{12,19}")) throw new Backend.Refused("银行卡号格式不正确");
            JsonObject info = upsert(backend, "perfectInfos", loginName);
            for (String field : fields) info.addProperty(field, Backend.text(data, field));
            info.addProperty("auditFlag", "0");
            return new JsonObject();
        });
        // What was sent for review and its state; "3" (to be completed) when nothing was sent.
        b.on("/api/user/audit/info", false, (data, backend, loginName) -> {
            JsonObject info = backend.row("perfectInfos", "loginName", loginName);
            JsonObject result = new JsonObject();
            result.addProperty("cardNo", info == null ? "" : info.get("bankCard").getAsString());
            result.addProperty("accountName", info == null ? "" : info.get("bankAaccountName").getAsString());
            result.addProperty("bankName", info == null ? "" : info.get("bankSubBranch").getAsString());
            result.addProperty("auditFlag", info == null ? "3" : info.get("auditFlag").getAsString());
            return result;
        });
        // The driver's vehicle and delivery areas.
        b.on("/api/user/driverinfo", false, (data, backend, loginName) -> {
            JsonObject driver = driver(backend, loginName);
            JsonObject vehicle = backend.row("vehicles", "loginName", loginName);
            JsonObject user = vehicle == null ? new JsonObject() : vehicle.deepCopy();
            user.remove("loginName");
            user.addProperty("realName", holder(backend, loginName));
            user.addProperty("userPhone", driver.get("loginName").getAsString());
            return user;
        });
    }

    // ---- the month's late, deviated, cancelled and returned orders, with the driver's remarks -------

    private static final String[][] LATE_KINDS = {{"arriveLateOrder", "arriveLateNumber"}, {"deviateOrder", "deviateNumber"},
            {"warehouseOrder", "warehouseLateNumber"}, {"backExceptionOrder", "backExceptionNumber"}, {"cancelOrder", "cancelNumber"}};

    private static void lateOrders(Backend b) {
        b.on("/api/v2/user/exceptionOrder", false, (data, backend, loginName) -> {
            int year = parseInt(Backend.text(data, "year"), LocalDate.now().getYear());
            int month = parseInt(Backend.text(data, "month"), LocalDate.now().getMonthValue());
            JsonObject lists = new JsonObject();
            JsonObject result = new JsonObject();
            for (String[] kind : LATE_KINDS) {
                JsonArray list = new JsonArray();
                for (JsonObject row : backend.rows("lateOrders", "loginName", loginName)) {
                    LocalDate when = LocalDate.now().minusMonths(row.get("monthsAgo").getAsInt());
                    if (row.get("category").getAsString().equals(kind[0]) && when.getYear() == year && when.getMonthValue() == month) list.add(row);
                }
                lists.add(kind[0], list);
                result.addProperty(kind[1], list.size());
            }
            result.addProperty("year", String.valueOf(year));
            result.addProperty("month", String.valueOf(month));
            result.add("orderList", lists);
            return result;
        });
        b.on("/api/order/late/remark", false, (data, backend, loginName) -> {
            String remark = Backend.text(data, "beLateRemark");
            if (remark == null || remark.trim().isEmpty()) throw new Backend.Refused("请输入备注");
            for (JsonObject row : backend.rows("lateOrders", "orderId", Backend.text(data, "orderId"))) {
                if (row.get("loginName").getAsString().equals(loginName) && row.get("type").getAsString().equals(String.valueOf(Backend.text(data, "type")))) {
                    row.addProperty("beLateRemark", remark.trim());
                    return new JsonObject();
                }
            }
            throw new Backend.Refused("订单不存在");
        });
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The logged-in driver's record. */
    static JsonObject driver(Backend backend, String loginName) throws Backend.Refused {
        JsonObject driver = backend.row("drivers", "loginName", loginName);
        if (driver == null) throw new Backend.Refused(Backend.RELOGIN, "账号异常");
        return driver;
    }

    /** The card holder's name: the real-name check's, else the driver's. */
    static String holder(Backend backend, String loginName) {
        JsonObject named = backend.row("realNames", "loginName", loginName);
        if (named != null) return named.get("name").getAsString();
        JsonObject driver = backend.row("drivers", "loginName", loginName);
        return driver == null ? "" : driver.get("real_name").getAsString();
    }

    /** The driver's record of a kind, made (with loginName) when there is none yet. */
    static JsonObject upsert(Backend backend, String table, String loginName) {
        JsonObject row = backend.row(table, "loginName", loginName);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("loginName", loginName);
            backend.table(table).add(row);
        }
        return row;
    }

    /** The date so many days before today, as yyyy-MM-dd. */
    static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    /** A list field of the request as strings (empty when absent). */
    static List<String> strings(JsonObject data, String field) {
        List<String> out = new ArrayList<>();
        if (data.has(field) && data.get(field).isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray(field)) out.add(e.getAsString());
        }
        return out;
    }

    static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The current time as the app shows times. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps a fresh code for the phone and sends it by text message. */
    private static void sendCode(Backend backend, String mobile, String purpose) {
        for (JsonObject old : backend.rows("personSmsCodes", "mobile", mobile)) backend.table("personSmsCodes").remove(old);
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("purpose", purpose);
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        backend.table("personSmsCodes").add(sms);
        backend.sendText(mobile, "您的验证码是 " + sms.get("code").getAsString());
    }

    /** The code last sent to the phone for that purpose must be the one given; it is used up. */
    private static void checkCode(Backend backend, String mobile, String purpose, String code) throws Backend.Refused {
        JsonObject sms = backend.row("personSmsCodes", "mobile", mobile);
        if (sms == null || !purpose.equals(sms.get("purpose").getAsString()) || !sms.get("code").getAsString().equals(code)) {
            throw new Backend.Refused("验证码错误");
        }
        backend.table("personSmsCodes").remove(sms);
    }
}
