// Stand-in back end (see Backend): the home screen's tabs and what HomeActivity sends on start.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeActions {

    /** Rows of a task-hall page. */
    static final int PAGE = 10;

    static void register(Backend b) {
        // Per-driver app settings read at start: location upload interval (s) and the company.
        b.on("/openApi/user/queryAppCommon", true, (data, backend, loginName) -> {
            JsonObject profile = profile(backend, Backend.text(data, "loginName"));
            JsonObject token = new JsonObject();
            token.add("uploadTimer", profile.get("uploadTimer"));
            token.add("companyName", profile.get("companyName"));
            return token;
        });
        // The device's push ids and model, kept per driver.
        b.on("/api/user/saveAppCommon", false, (data, backend, loginName) -> {
            JsonObject device = device(backend, loginName);
            for (String field : new String[]{"cid", "deviceModel", "osVersion", "uPushDeviceToken"}) {
                if (data.has(field)) device.add(field, data.get(field));
            }
            return new JsonObject();
        });
        b.on("/api/user/upload/info", false, (data, backend, loginName) -> {
            JsonObject device = device(backend, loginName);
            if (data.has("appPackage")) device.add("appPackage", data.get("appPackage"));
            if (data.has("uPushDeviceToken")) device.add("uPushDeviceToken", data.get("uPushDeviceToken"));
            return new JsonObject();
        });
        // The driver's certification record (RzBean).
        b.on("/api/user/info/check", false, (data, backend, loginName) -> {
            JsonObject auth = backend.row("driverAuth", "loginName", loginName);
            if (auth != null) return auth;
            JsonObject none = new JsonObject();
            none.addProperty("auditFlag", 1);
            return none;
        });
        // Person centre figures (Area); the estimated receipts are this month's income.
        b.on("/api/v2/order/driverInfo", false, (data, backend, loginName) -> {
            JsonObject area = profile(backend, loginName).deepCopy();
            area.remove("uploadTimer");
            area.remove("city");
            JsonElement img = area.remove("img");
            area.addProperty("imgUrl", img == null ? "" : backend.fileUrl(img.getAsString()));
            area.addProperty("estimatedReceipts", monthTotal(backend, loginName, nowMonth(backend, loginName)));
            // Today's returned baskets: those that 装筐管理 counts for today.
            int baskets = 0;
            for (JsonObject row : PersonActions.basketReturns(backend, loginName)) {
                if (row.get("daysAgo").getAsInt() == 0) baskets += row.get("num").getAsInt();
            }
            area.addProperty("todayReturnBasketAmount", baskets);
            // Abnormal deliveries still to appeal: 异常配送's 待申诉 of both kinds, less once appealed.
            int toAppeal = 0;
            for (JsonObject row : backend.rows("exceptionOrders", "loginName", loginName)) {
                if (row.get("processState").getAsInt() == 0) toAppeal++;
            }
            area.addProperty("deliveryNodeExceptionNum", toAppeal);
            return area;
        });
        // Waiting temporary orders dispatched to the driver.
        b.on("/api/order/task/center/temp", false, (data, backend, loginName) -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : backend.rows("tempOrders", "loginName", loginName)) {
                if ("waiting".equals(order.get("state").getAsString())) list.add(order);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return result;
        });
        // Task hall: orders of the driver's city that nobody has taken, a page at a time.
        b.on("/api/v3/order/task/center", false, (data, backend, loginName) -> {
            String city = profile(backend, loginName).get("city").getAsString();
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject order : backend.rows("hallOrders", "city", city)) {
                if (order.get("takenBy") == null || order.get("takenBy").isJsonNull()) open.add(order);
            }
            int page = Math.max(1, Integer.parseInt(Backend.text(data, "startPage") == null ? "1" : Backend.text(data, "startPage")));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(open.size(), page * PAGE); i++) rows.add(open.get(i));
            JsonObject result = new JsonObject();
            result.add("orderInfoList", rows);
            return result;
        });
        // Last month's best drivers by score (IntegralDataBean), highest first.
        b.on("/api/driver/queryDriverTopScoreLastMonth", false, (data, backend, loginName) -> {
            String last = "";
            for (JsonElement e : backend.table("driverScores")) {
                String month = e.getAsJsonObject().get("month").getAsString();
                if (month.compareTo(last) > 0) last = month;
            }
            List<JsonObject> scores = backend.rows("driverScores", "month", last);
            scores.sort(Comparator.comparing((JsonObject s) -> Integer.parseInt(s.get("scoreInt").getAsString())).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject s : scores) list.add(s);
            JsonObject result = new JsonObject();
            // The app shows it as "<lastMonth>月积分排行榜": the month's number.
            result.addProperty("lastMonth", last.isEmpty() ? "" : String.valueOf(Integer.parseInt(last.substring(last.indexOf('-') + 1))));
            result.add("driverAssessList", list);
            return result;
        });
        dispatchCentre(b);
    }

    // ---- the dispatch centre: the driver's cars ("sendCars" rows with a "kind", fixed or temp),
    // each with its points, one an unsigned delivery order of the car ("dispatchOrders") ----

    static void dispatchCentre(Backend b) {
        // NewOrderBean: the fixed and temporary cars with a point left to deliver, distances from the driver.
        b.on("/api/v2/order/dispatchList", false, (data, backend, loginName) -> {
            JsonObject result = new JsonObject();
            result.add("fixedList", new JsonArray());
            result.add("tempList", new JsonArray());
            int finished = 0;
            for (JsonObject car : backend.rows("sendCars", "loginName", loginName)) {
                if (!car.has("kind")) continue;
                String id = car.get("sendCarId").getAsString();
                JsonArray points = new JsonArray();
                for (JsonObject order : backend.rows("dispatchOrders", "sendCarId", id)) {
                    if (order.get("orderState").getAsInt() == 3) finished++;
                    if (OrderActions.closed(order)) continue;
                    JsonObject point = new JsonObject();
                    for (String field : new String[]{"orderNo", "sendCarId", "linkMan"}) point.add(field, order.get(field));
                    point.add("address", order.get("endAddressRemark"));
                    point.add("sendCarNo", car.get("sendCarNo"));
                    point.add("sendCarState", order.get("orderState"));
                    double metres = TaskActions.distance(Backend.text(data, "latitude"), Backend.text(data, "longitude"),
                            Backend.text(order, "endLatitude"), Backend.text(order, "endLongitude"));
                    point.addProperty("distance", Double.isInfinite(metres) ? 0 : Math.round(metres / 100) / 10.0);
                    point.addProperty("collectFreightState", freightDue(backend, id));
                    JsonObject stop = new JsonObject();
                    stop.add("linkMan", order.get("linkMan"));
                    stop.add("address", order.get("endAddressRemark"));
                    stop.add("endLatitude", order.get("endLatitude"));
                    stop.add("endLongitude", order.get("endLongitude"));
                    JsonArray stops = new JsonArray();
                    stops.add(stop);
                    point.add("deliverInfo", stops);
                    points.add(point);
                }
                if (points.size() == 0) continue;
                JsonObject row = car.deepCopy();
                row.add("pickUpGoodsInfo", points);
                result.getAsJsonArray("fixed".equals(car.get("kind").getAsString()) ? "fixedList" : "tempList").add(row);
            }
            result.addProperty("orderCount", result.getAsJsonArray("fixedList").size() + result.getAsJsonArray("tempList").size());
            result.addProperty("todayFinishedOrder", String.valueOf(finished));
            return result;
        });
        // The home page's notices (MessageBean), newest first.
        b.on("/api/task/homeMessage", false, (data, backend, loginName) -> {
            List<JsonObject> rows = backend.rows("driverMessages", "loginName", loginName);
            rows.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
            return rows;
        });
        // The instant activity running now for the driver (ActivityDataBean): 1 red envelopes, 2 the
        // recommend-a-driver prize, 0 none; each only where the driver's record (driverAuth) opens it.
        b.on("/api/activity/instant/open", false, (data, backend, loginName) -> {
            JsonObject auth = backend.row("driverAuth", "loginName", loginName);
            JsonArray redPackets = backend.table("redPacketActivity");
            boolean red = opens(auth, "redPacketActivityOpen")
                    && redPackets.size() > 0 && redPackets.get(0).getAsJsonObject().get("activityFlag").getAsInt() == 1;
            boolean prize = opens(auth, "instantActivityOpen") && backend.table("prizeCampaign").size() > 0;
            JsonObject result = new JsonObject();
            result.addProperty("instantActivityState", red ? 1 : prize ? 2 : 0);
            return result;
        });
    }

    /** Whether the driver's record opens that activity to them (a new driver's has no such field). */
    private static boolean opens(JsonObject auth, String flag) {
        return auth != null && auth.has(flag) && auth.get(flag).getAsInt() == 1;
    }

    /** 1 while the car's freight is still to be collected from the consignee, else 0. */
    static int freightDue(Backend backend, String sendCarId) {
        JsonObject freight = backend.row("freights", "sendCarId", sendCarId);
        return freight != null && !PaymentActions.COLLECTED.equals(freight.get("collectionGoodsMoneyState").getAsString()) ? 1 : 0;
    }

    /** The first delivery order of the driver's car of that number, or null: a warehouse arrival names the car. */
    static JsonObject firstOrderOfCar(Backend backend, String loginName, String sendCarNo) {
        JsonObject car = backend.row("sendCars", "sendCarNo", sendCarNo);
        if (car == null || !loginName.equals(car.get("loginName").getAsString())) return null;
        List<JsonObject> orders = backend.rows("dispatchOrders", "sendCarId", car.get("sendCarId").getAsString());
        return orders.isEmpty() ? null : orders.get(0);
    }

    static JsonObject profile(Backend backend, String loginName) throws Backend.Refused {
        JsonObject profile = backend.row("driverProfiles", "loginName", loginName);
        if (profile == null) throw new Backend.Refused("司机信息不存在");
        return profile;
    }

    private static JsonObject device(Backend backend, String loginName) {
        JsonObject device = backend.row("devices", "loginName", loginName);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("loginName", loginName);
            backend.table("devices").add(device);
        }
        return device;
    }

    /** The seeded world's current month: the newest month the driver's income records reach. */
    static String nowMonth(Backend backend, String loginName) {
        String now = "";
        for (JsonObject income : backend.rows("incomes", "loginName", loginName)) {
            String month = income.get("date").getAsString().substring(0, 7);
            if (month.compareTo(now) > 0) now = month;
        }
        return now;
    }

    static BigDecimal monthTotal(Backend backend, String loginName, String month) {
        BigDecimal total = new BigDecimal("0.00");
        for (JsonObject income : backend.rows("incomes", "loginName", loginName)) {
            if (income.get("date").getAsString().startsWith(month)) total = total.add(income.get("money").getAsBigDecimal());
        }
        return total.setScale(2);
    }
}
