// Stand-in back end (see Backend): income and balance, notices and push messages.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

class IncomeActions {

    static final String[] CHECK_DESC = {"待核对", "已核对", "有异议", "已回复"};

    static void register(Backend b) {
        registerMessages(b);
        registerPasters(b);
        // The wallet's list: the six newest months that have income, newest first, with their check state.
        b.on("/api/income/monthly/summary", false, (data, backend, loginName) -> {
            TreeMap<String, List<JsonObject>> months = byKey(backend.rows("incomes", "loginName", loginName), "month");
            JsonArray list = new JsonArray();
            double total = 0;
            for (String month : months.descendingKeySet()) {
                if (list.size() == 6) break;
                double sum = sum(months.get(month));
                total += sum;
                int check = monthCheckState(backend, loginName, months.get(month));
                int settled = 1;
                for (JsonObject income : months.get(month)) {
                    if (income.get("settlementState").getAsInt() == 0) settled = 0;
                }
                JsonObject row = new JsonObject();
                row.addProperty("month", month);
                row.addProperty("monthDesc", Integer.parseInt(month.substring(5)) + "月");
                row.addProperty("monthlyIncome", money(sum));
                row.addProperty("checkState", check);
                row.addProperty("checkStateDesc", CHECK_DESC[check]);
                row.addProperty("settlementState", settled);
                row.addProperty("settlementStateDesc", settled == 1 ? "已发放" : "未发放");
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("carJoinLeader", false);
            result.addProperty("title", "近六个月");
            result.addProperty("monthTotalIncome", money(total));
            result.add("monthlyIncomes", list);
            return result;
        });
        // The wallet's two tiles: this month's income and what can be withdrawn now.
        b.on("/api/v3/income/monthly/summary", false, (data, backend, loginName) -> {
            String now = HomeActions.nowMonth(backend, loginName);
            // A driver with no income yet is in this calendar month.
            if (now.isEmpty()) now = YearMonth.now().toString();
            List<JsonObject> month = new ArrayList<>();
            for (JsonObject income : backend.rows("incomes", "loginName", loginName)) {
                if (income.get("date").getAsString().startsWith(now)) month.add(income);
            }
            JsonObject account = backend.row("balanceAccounts", "loginName", loginName);
            JsonObject result = new JsonObject();
            result.addProperty("nowMonth", now);
            result.addProperty("title", Integer.parseInt(now.substring(5)) + "月");
            result.addProperty("monthTotalIncome", money(sum(month)));
            result.addProperty("withdrawalAmount", money(available(backend, loginName)));
            result.addProperty("totalBalance", money(available(backend, loginName) + frozen(backend, loginName)));
            result.addProperty("viewBalance", account != null && account.get("viewBalance").getAsBoolean());
            result.addProperty("carJoinLeader", false);
            return result;
        });
        // One month: totals and a row per day with its income items.
        b.on("/api/income/monthly/detail", false, (data, backend, loginName) -> {
            String month = Backend.text(data, "month");
            if (month == null || month.isEmpty()) throw new Backend.Refused("请选择月份");
            TreeMap<String, List<JsonObject>> days = new TreeMap<>();
            for (JsonObject income : backend.rows("incomes", "loginName", loginName)) {
                String date = income.get("date").getAsString();
                if (date.startsWith(month)) days.computeIfAbsent(date, k -> new ArrayList<>()).add(income);
            }
            double settledAmount = 0;
            double unSettled = 0;
            JsonArray details = new JsonArray();
            for (String date : days.descendingKeySet()) {
                int check = checkState(backend, loginName, date);
                JsonArray items = new JsonArray();
                int daySettled = 1;
                for (JsonObject income : days.get(date)) {
                    int settled = income.get("settlementState").getAsInt();
                    if (settled == 1) settledAmount += income.get("money").getAsDouble();
                    else {
                        unSettled += income.get("money").getAsDouble();
                        daySettled = 0;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("categoryDesc", income.get("categoryDesc").getAsString());
                    item.addProperty("checkState", check);
                    item.addProperty("checkStateDesc", CHECK_DESC[check]);
                    item.addProperty("settlementState", settled);
                    item.addProperty("settlementStateDesc", settled == 1 ? "已发放" : "未发放");
                    item.addProperty("money", income.get("money").getAsDouble());
                    items.add(item);
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", date);
                day.addProperty("checkState", check);
                day.addProperty("checkStateDesc", CHECK_DESC[check]);
                day.addProperty("settlementState", daySettled);
                day.addProperty("settlementStateDesc", daySettled == 1 ? "已发放" : "未发放");
                day.addProperty("totalIncome", round(sum(days.get(date))));
                day.add("dayDetails", items);
                details.add(day);
            }
            JsonObject result = new JsonObject();
            result.addProperty("month", month);
            result.addProperty("settledAmount", round(settledAmount));
            result.addProperty("unSettledAmount", round(unSettled));
            result.addProperty("totalPayableAmount", round(settledAmount + unSettled));
            result.addProperty("carJoinLeader", false);
            result.add("monthDetails", details);
            return result;
        });
        // A month by day for the calendar: each day's income, check and payoff, and the days to mark.
        b.on("/api/income/summary", false, (data, backend, loginName) -> {
            String month = Backend.text(data, "month");
            if (month == null || month.length() < 7) throw new Backend.Refused("请选择月份");
            TreeMap<String, List<JsonObject>> days = byKey(monthIncomes(backend, loginName, month.substring(0, 7)), "date");
            JsonArray summary = new JsonArray();
            JsonArray notChecked = new JsonArray();
            JsonArray objected = new JsonArray();
            JsonArray corrected = new JsonArray();
            int monthPayoff = 1;
            for (String date : days.keySet()) {
                int check = checkState(backend, loginName, date);
                int payoff = 1;
                for (JsonObject income : days.get(date)) {
                    if (income.get("settlementState").getAsInt() == 0) payoff = 0;
                }
                if (payoff == 0) monthPayoff = 0;
                if (check == 0) notChecked.add(date);
                if (check == 2) objected.add(date);
                if (check == 3) corrected.add(date);
                JsonObject day = new JsonObject();
                day.addProperty("date", date);
                day.addProperty("driverCheckState", check);
                day.addProperty("payoffState", payoff);
                day.addProperty("mustMoney", round(sum(days.get(date))));
                summary.add(day);
            }
            JsonObject button = new JsonObject();
            button.addProperty("enabled", notChecked.size() > 0 ? 1 : 0);
            button.addProperty("desc", "一键核对");
            JsonObject exceptions = new JsonObject();
            exceptions.add("checkExceptionList", objected);
            exceptions.add("notCheckedList", notChecked);
            exceptions.add("correctedList", corrected);
            JsonObject result = new JsonObject();
            result.addProperty("warmPrompt", notChecked.size() > 0 ? "有" + notChecked.size() + "天收入待核对" : "");
            result.addProperty("monthPayoffState", days.isEmpty() ? 0 : monthPayoff);
            result.addProperty("partnership", 1);
            result.addProperty("monthTotalIncome", round(sum(monthIncomes(backend, loginName, month.substring(0, 7)))));
            result.add("button", button);
            result.add("incomeSummary", summary);
            result.add("calendarException", exceptions);
            return result;
        });
        // One day's income items, with the driver's check of that day; given a month (yyyy-MM), the month's.
        b.on("/api/user/income/detail", false, (data, backend, loginName) -> dayDetail(backend, loginName, data, false));
        // One day's balance items: its income not yet settled.
        b.on("/api/balance/detail/item", false, (data, backend, loginName) -> dayDetail(backend, loginName, data, true));
        // The driver checks a day, or a whole month's open days at once: "1" agrees, "2" objects
        // with a reason. The app shows the answer's message.
        b.on("/api/income/check", false, (data, backend, loginName) -> {
            String date = Backend.text(data, "date");
            String state = Backend.text(data, "checkState");
            String objection = Backend.text(data, "objection");
            if (!"1".equals(state) && !"2".equals(state)) throw new Backend.Refused("核对状态有误");
            if ("2".equals(state) && (objection == null || objection.trim().isEmpty())) throw new Backend.Refused("请填写异议内容");
            Backend.Said done = new Backend.Said("1".equals(state) ? "已核对" : "异议已提交", new JsonObject());
            if (date != null && date.length() == 7) {
                List<String> open = new ArrayList<>();
                for (String day : byKey(monthIncomes(backend, loginName, date), "date").keySet()) {
                    if (checkState(backend, loginName, day) == 0) open.add(day);
                }
                if (open.isEmpty()) throw new Backend.Refused("该月没有待核对的收入");
                for (String day : open) {
                    JsonObject check = new JsonObject();
                    check.addProperty("loginName", loginName);
                    check.addProperty("date", day);
                    check.addProperty("checkState", Integer.parseInt(state));
                    check.addProperty("objection", "2".equals(state) ? objection.trim() : "");
                    check.addProperty("replyToObjection", "");
                    backend.table("incomeChecks").add(check);
                }
                return done;
            }
            if (date == null || dayIncomes(backend, loginName, date).isEmpty()) throw new Backend.Refused("该日没有收入");
            if (checkState(backend, loginName, date) != 0) throw new Backend.Refused("该日收入已核对");
            JsonObject check = checkRow(backend, loginName, date);
            if (check == null) {
                check = new JsonObject();
                check.addProperty("loginName", loginName);
                check.addProperty("date", date);
                check.addProperty("replyToObjection", "");
                backend.table("incomeChecks").add(check);
            }
            check.addProperty("checkState", Integer.parseInt(state));
            check.addProperty("objection", "2".equals(state) ? objection.trim() : "");
            return done;
        });

        // Balance: what can be withdrawn, what is frozen, and the unsettled income by day.
        b.on("/api/balance/detail", false, (data, backend, loginName) -> {
            JsonObject account = account(backend, loginName);
            TreeMap<String, List<JsonObject>> days = new TreeMap<>();
            int count = 0;
            for (JsonObject income : backend.rows("incomes", "loginName", loginName)) {
                if (income.get("settlementState").getAsInt() != 0) continue;
                days.computeIfAbsent(income.get("date").getAsString(), k -> new ArrayList<>()).add(income);
                count++;
            }
            JsonArray details = new JsonArray();
            for (String date : days.descendingKeySet()) {
                boolean frozen = checkState(backend, loginName, date) != 1;
                TreeMap<String, List<JsonObject>> types = byKey(days.get(date), "categoryDesc");
                JsonArray items = new JsonArray();
                for (String type : types.keySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("typeName", type);
                    item.addProperty("totalAmount", money(sum(types.get(type))));
                    item.addProperty("freezingAmount", money(frozen ? sum(types.get(type)) : 0));
                    items.add(item);
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", date);
                day.addProperty("totalBalance", money(sum(days.get(date))));
                day.add("balanceItems", items);
                details.add(day);
            }
            JsonObject result = new JsonObject();
            result.addProperty("days", account.get("days").getAsInt());
            result.addProperty("totalWithdrawAmount", money(available(backend, loginName)));
            result.addProperty("totalFreezingAmount", money(frozen(backend, loginName)));
            result.addProperty("incomeItemCount", count);
            result.addProperty("withdrawState", account.get("withdrawState").getAsBoolean());
            result.add("withdrawCycles", account.get("withdrawCycles"));
            result.add("details", details);
            return result;
        });
        b.on("/api/balance/help", false, (data, backend, loginName) -> {
            JsonObject result = new JsonObject();
            result.addProperty("days", account(backend, loginName).get("days").getAsInt());
            return result;
        });
        // Withdrawal is open only on the days of the month the account names.
        b.on("/api/balance/withdraw/check", false, (data, backend, loginName) -> {
            checkCycle(backend, loginName);
            return new JsonObject();
        });
        b.on("/api/balance/withdraw/info", false, (data, backend, loginName) -> {
            JsonObject account = account(backend, loginName);
            JsonObject result = new JsonObject();
            // The card withdrawals go to: the driver's default card in 银行卡, none (0) without a card.
            JsonObject card = defaultCard(backend, loginName);
            String cardNo = card == null ? "" : card.get("cardNo").getAsString();
            result.addProperty("bankCardId", card == null ? 0 : card.get("cardId").getAsInt());
            result.addProperty("bankName", card == null ? "" : card.get("cardTypeDesc").getAsString());
            result.addProperty("bankCardNo", card == null ? "" : cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4));
            result.addProperty("availableBalance", money(available(backend, loginName)));
            result.addProperty("dayRate", account.get("dayRate").getAsString());
            result.add("withdrawCycles", account.get("withdrawCycles"));
            return result;
        });
        // The fee of a withdrawal: the day rate over the freezing days of the account.
        b.on("/api/balance/withdraw/servicefee", false, (data, backend, loginName) -> {
            double amount = withdrawAmount(backend, loginName, data);
            JsonObject account = account(backend, loginName);
            JsonObject result = new JsonObject();
            result.addProperty("servieFee", money(amount * Double.parseDouble(account.get("dayRate").getAsString()) * account.get("days").getAsInt()));
            return result;
        });
        b.on("/api/balance/withdraw/confirm", false, (data, backend, loginName) -> {
            checkCycle(backend, loginName);
            double amount = withdrawAmount(backend, loginName, data);
            JsonObject card = defaultCard(backend, loginName);
            if (card == null || !card.get("cardId").getAsString().equals(Backend.text(data, "bankCardId"))) {
                throw new Backend.Refused("请先绑定银行卡");
            }
            JsonObject record = new JsonObject();
            record.addProperty("loginName", loginName);
            record.addProperty("transactionNo", "TX" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                    + String.format(Locale.ROOT, "%04d", backend.table("withdrawals").size() + 1));
            record.addProperty("transactionDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            record.addProperty("withdrawAmount", money(amount));
            record.addProperty("incomeDate", LocalDate.now().toString());
            record.addProperty("remark", "");
            record.addProperty("transactionState", 0);
            backend.table("withdrawals").add(record);
            return new JsonObject();
        });
        // The driver's withdrawals, newest first.
        b.on("/api/balance/withdraw/history", false, (data, backend, loginName) -> {
            List<JsonObject> rows = backend.rows("withdrawals", "loginName", loginName);
            rows.sort((x, y) -> y.get("transactionDate").getAsString().compareTo(x.get("transactionDate").getAsString()));
            return rows;
        });
    }

    static void registerMessages(Backend b) {
        // Notices and system messages of the push screen's two tabs: pinned first, then newest first.
        b.on("/api/task/messageNotice", false, (data, backend, loginName) -> messages(backend, loginName, "notice"));
        b.on("/api/task/messageSysMsg", false, (data, backend, loginName) -> messages(backend, loginName, "sys"));
        // The driver's task messages, newest first, ten a page (startPage counts from 1).
        b.on("/api/task/driverMessageList", false, (data, backend, loginName) -> {
            List<JsonObject> rows = backend.rows("driverMessages", "loginName", loginName);
            rows.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
            String page = Backend.text(data, "startPage");
            int start = (page == null ? 0 : Math.max(0, Integer.parseInt(page) - 1)) * 10;
            return rows.subList(Math.min(start, rows.size()), Math.min(start + 10, rows.size()));
        });
    }

    static void registerPasters(Backend b) {
        // What a car-sticker upload must show, one line each.
        b.on("/api/paster/notices", false, (data, backend, loginName) -> {
            JsonArray notices = new JsonArray();
            for (JsonElement row : backend.table("pasterNotices")) notices.add(row.getAsJsonObject().get("text"));
            JsonObject result = new JsonObject();
            result.add("notices", notices);
            return result;
        });
        // An upload of the three stored pictures of a car: kept for audit.
        b.on("/api/v2/paster/upload", false, (data, backend, loginName) -> {
            String car = Backend.text(data, "carLicense");
            if (car == null || car.trim().isEmpty()) throw new Backend.Refused("请填写车牌号");
            for (String side : new String[]{"leftPicturePath", "rightPicturePath", "backPicturePath"}) {
                String path = Backend.text(data, side);
                if (path == null || path.isEmpty()) throw new Backend.Refused("请上传照片");
            }
            String month = YearMonth.now().toString();
            for (JsonObject row : backend.rows("pasters", "loginName", loginName)) {
                if (row.get("uploadTime").getAsString().startsWith(month) && row.get("auditStatus").getAsInt() != 2) {
                    throw new Backend.Refused("本月已上传车贴，请勿重复上传");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("carPasterNo", "CP" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
            row.addProperty("loginName", loginName);
            row.addProperty("carLicense", car.trim());
            row.addProperty("uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            row.addProperty("auditStatus", 0);
            row.addProperty("auditStatusDesc", "待审核");
            row.addProperty("auditOpinion", "");
            row.addProperty("leftPicturePath", Backend.text(data, "leftPicturePath"));
            row.addProperty("rightPicturePath", Backend.text(data, "rightPicturePath"));
            row.addProperty("backPicturePath", Backend.text(data, "backPicturePath"));
            backend.table("pasters").add(row);
            JsonObject result = new JsonObject();
            result.add("notices", new JsonArray());
            return result;
        });
        // The driver's uploads, newest first; stored pictures are given as addresses.
        b.on("/api/paster/history/list", false, (data, backend, loginName) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : backend.rows("pasters", "loginName", loginName)) {
                JsonObject copy = row.deepCopy();
                for (String side : new String[]{"leftPicturePath", "rightPicturePath", "backPicturePath"}) {
                    copy.addProperty(side, backend.pictureUrl(copy.get(side).getAsString()));
                }
                out.add(copy);
            }
            out.sort((x, y) -> y.get("uploadTime").getAsString().compareTo(x.get("uploadTime").getAsString()));
            return out;
        });
    }

    private static List<JsonObject> messages(Backend backend, String loginName, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : backend.rows("notices", "kind", kind)) {
            if (loginName.equals(row.get("loginName").getAsString())) out.add(row);
        }
        out.sort((x, y) -> x.get("isTop").getAsInt() != y.get("isTop").getAsInt()
                ? y.get("isTop").getAsInt() - x.get("isTop").getAsInt()
                : y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
        return out;
    }

    private static JsonObject dayDetail(Backend backend, String loginName, JsonObject data, boolean unsettledOnly) {
        String date = Backend.text(data, "startTime");
        boolean month = date != null && date.length() == 7;
        List<JsonObject> incomes = month ? monthIncomes(backend, loginName, date) : dayIncomes(backend, loginName, date);
        // A month stands as its days do (as in the wallet's list), with an objected day's reason.
        int state = month ? monthCheckState(backend, loginName, incomes) : checkState(backend, loginName, date);
        JsonObject check = month ? null : checkRow(backend, loginName, date);
        if (month && state == 2) {
            for (JsonObject income : incomes) {
                String day = income.get("date").getAsString();
                if (checkState(backend, loginName, day) == 2) check = checkRow(backend, loginName, day);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject income : incomes) {
            if (unsettledOnly && income.get("settlementState").getAsInt() != 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("type_desc", income.get("categoryDesc").getAsString());
            item.addProperty("money", income.get("money").getAsDouble());
            item.addProperty("sourceNo", income.get("sourceNo").getAsString());
            item.addProperty("clientNames", income.get("clientNames").getAsString());
            item.addProperty("carLicenses", income.get("carLicenses").getAsString());
            item.addProperty("createTime", income.get("createTime").getAsString());
            item.addProperty("search_type", 0);
            item.addProperty("monty_type", income.get("categoryId").getAsInt());
            item.addProperty("driverNames", driverName(backend, loginName));
            item.addProperty("remark", income.get("remark").getAsString());
            item.addProperty("driverCaptain", false);
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("month", date == null || date.length() < 7 ? "" : date.substring(0, 7));
        result.addProperty("checkState", state);
        result.addProperty("objection", check == null ? "" : check.get("objection").getAsString());
        result.addProperty("replyToObjection", check == null ? "" : check.get("replyToObjection").getAsString());
        result.add("incomeDetail", items);
        result.add("search_btn", new JsonArray());
        return result;
    }

    private static List<JsonObject> monthIncomes(Backend backend, String loginName, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject income : backend.rows("incomes", "loginName", loginName)) {
            if (income.get("date").getAsString().startsWith(month)) out.add(income);
        }
        return out;
    }

    private static String driverName(Backend backend, String loginName) {
        JsonObject driver = backend.row("drivers", "loginName", loginName);
        return driver == null ? "" : driver.get("real_name").getAsString();
    }

    private static List<JsonObject> dayIncomes(Backend backend, String loginName, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject income : backend.rows("incomes", "loginName", loginName)) {
            if (income.get("date").getAsString().equals(date)) out.add(income);
        }
        return out;
    }

    private static JsonObject checkRow(Backend backend, String loginName, String date) {
        for (JsonObject check : backend.rows("incomeChecks", "loginName", loginName)) {
            if (check.get("date").getAsString().equals(date)) return check;
        }
        return null;
    }

    /** A month's check state as its days stand: 0 while a day is open, else 2 where one is objected, else 1 (0 with no day). */
    private static int monthCheckState(Backend backend, String loginName, List<JsonObject> incomes) {
        int check = incomes.isEmpty() ? 0 : 1;
        for (JsonObject income : incomes) {
            int state = checkState(backend, loginName, income.get("date").getAsString());
            if (state == 0) check = 0;
            else if (state == 2 && check != 0) check = 2;
        }
        return check;
    }

    /** 0 to check, 1 agreed, 2 objected, 3 objection answered. */
    private static int checkState(Backend backend, String loginName, String date) {
        JsonObject check = checkRow(backend, loginName, date);
        return check == null ? 0 : check.get("checkState").getAsInt();
    }

    private static JsonObject account(Backend backend, String loginName) throws Backend.Refused {
        JsonObject account = backend.row("balanceAccounts", "loginName", loginName);
        if (account == null) throw new Backend.Refused("暂未开启！");
        return account;
    }

    private static JsonObject defaultCard(Backend backend, String loginName) {
        for (JsonObject card : backend.rows("bankCards", "loginName", loginName)) {
            if (card.get("defaultMark").getAsInt() == 1) return card;
        }
        return null;
    }

    /** Agreed, unsettled income less what was withdrawn already. */
    private static double available(Backend backend, String loginName) {
        double total = 0;
        for (JsonObject income : backend.rows("incomes", "loginName", loginName)) {
            if (income.get("settlementState").getAsInt() == 0 && checkState(backend, loginName, income.get("date").getAsString()) == 1) {
                total += income.get("money").getAsDouble();
            }
        }
        for (JsonObject withdrawal : backend.rows("withdrawals", "loginName", loginName)) {
            total -= Double.parseDouble(withdrawal.get("withdrawAmount").getAsString());
        }
        return Math.max(0, total);
    }

    /** Unsettled income of days not agreed yet. */
    private static double frozen(Backend backend, String loginName) {
        double total = 0;
        for (JsonObject income : backend.rows("incomes", "loginName", loginName)) {
            if (income.get("settlementState").getAsInt() == 0 && checkState(backend, loginName, income.get("date").getAsString()) != 1) {
                total += income.get("money").getAsDouble();
            }
        }
        return total;
    }

    private static void checkCycle(Backend backend, String loginName) throws Backend.Refused {
        JsonObject account = account(backend, loginName);
        int today = LocalDate.now().getDayOfMonth();
        for (JsonElement day : account.getAsJsonArray("withdrawCycles")) {
            if (day.getAsInt() == today) return;
        }
        throw new Backend.Refused(60030, "今天不是提现日，每月" + account.get("withdrawCycles").toString().replaceAll("[\\[\\]]", "") + "号可申请提现");
    }

    private static double withdrawAmount(Backend backend, String loginName, JsonObject data) throws Backend.Refused {
        double amount;
        try {
            amount = Double.parseDouble(Backend.text(data, "withdrawAmount"));
        } catch (RuntimeException e) {
            throw new Backend.Refused("请输入提现金额");
        }
        if (amount <= 0) throw new Backend.Refused("提现金额须大于0");
        if (round(amount) > round(available(backend, loginName))) throw new Backend.Refused("提现金额不能超过可提现余额");
        return amount;
    }

    private static TreeMap<String, List<JsonObject>> byKey(List<JsonObject> rows, String key) {
        TreeMap<String, List<JsonObject>> out = new TreeMap<>();
        for (JsonObject row : rows) {
            String value = "month".equals(key) ? row.get("date").getAsString().substring(0, 7) : row.get(key).getAsString();
            out.computeIfAbsent(value, k -> new ArrayList<>()).add(row);
        }
        return out;
    }

    private static double sum(List<JsonObject> rows) {
        double total = 0;
        for (JsonObject row : rows) total += row.get("money").getAsDouble();
        return total;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
