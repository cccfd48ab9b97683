// Stand-in back end (see Backend): delivery tasks, orders, arrival, batches, sorting and locations.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class TaskActions {

    /** Page size of the task centre (TaskHomeFragment asks for the next page below ten rows). */
    private static final int PAGE = 10;

    static void register(Backend b) {
        // Bid tasks (Task rows) offered to the driver: the current ones or the closed ones.
        b.on("/api/bid/list", false, (data, backend, loginName) -> bidTasks(backend, loginName, false));
        b.on("/api/bid/history", false, (data, backend, loginName) -> bidTasks(backend, loginName, true));
        // One bid task (TaskDetail) with the driver's own offer.
        b.on("/api/bid/detail", false, (data, backend, loginName) -> {
            JsonObject task = bidTask(backend, loginName, Backend.text(data, "bidId"));
            JsonObject detail = task.deepCopy();
            detail.addProperty("myBidPrice", myBid(backend, loginName, task));
            return detail;
        });
        // The driver's offer on a bid task: a positive amount, only while the task takes offers.
        b.on("/api/bid/price", false, (data, backend, loginName) -> {
            JsonObject task = bidTask(backend, loginName, Backend.text(data, "bidId"));
            if (task.get("history").getAsBoolean() || task.get("isBidable").getAsInt() != 1) {
                throw new Backend.Refused("该任务已停止报价");
            }
            double price;
            try {
                price = Double.parseDouble(Backend.text(data, "price"));
            } catch (RuntimeException e) {
                throw new Backend.Refused("请输入正确的报价");
            }
            if (price <= 0) throw new Backend.Refused("请输入正确的报价");
            String id = task.get("id").getAsString();
            JsonObject bid = null;
            for (JsonObject row : backend.rows("bids", "bidId", id)) {
                if (loginName.equals(row.get("loginName").getAsString())) bid = row;
            }
            if (bid == null) {
                bid = new JsonObject();
                bid.addProperty("bidId", id);
                bid.addProperty("loginName", loginName);
                backend.table("bids").add(bid);
            }
            bid.addProperty("price", Backend.text(data, "price"));
            bid.addProperty("time", now());
            return new JsonObject();
        });

        // Task centre (TaskBean rows of the driver's cars), filtered by area, car type and time.
        b.on("/api/order/task/center", false, (data, backend, loginName) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject task : backend.rows("carTasks", "loginName", loginName)) {
                if (matches(task, "areaId", Backend.text(data, "startAreaId"))
                        && matches(task, "carTypeId", Backend.text(data, "carTypeId"))
                        && inTime(task, Backend.text(data, "startTime"), Backend.text(data, "endTime"))) {
                    rows.add(task);
                }
            }
            int page = Math.max(1, data.has("startPage") ? data.get("startPage").getAsInt() : 1);
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) out.add(rows.get(i));
            return out;
        });
        // The filter choices of the task centre (TaskSearchBean).
        b.on("/api/order/center/searchParams", false, (data, backend, loginName) -> {
            JsonObject result = new JsonObject();
            result.add("area", backend.table("searchAreas"));
            result.add("carType", backend.table("searchCarTypes"));
            result.add("timeRange", backend.table("searchTimeRanges"));
            return result;
        });
        // One car task of the centre (TaskDetialBean) by its sendCarId.
        b.on("/api/task/detail", false, (data, backend, loginName) -> {
            for (JsonObject task : backend.rows("carTasks", "sendCarId", Backend.text(data, "sendCarId"))) {
                if (loginName.equals(task.get("loginName").getAsString())) return task;
            }
            throw new Backend.Refused("任务不存在");
        });
        // Grabbing an order of the task hall: it must still be free.
        b.on("/api/order/task/grab", false, (data, backend, loginName) -> {
            JsonObject order = backend.row("hallOrders", "primaryOrderId", Backend.text(data, "primaryOrderId"));
            if (order == null) throw new Backend.Refused("订单不存在");
            if (order.has("takenBy") && !order.get("takenBy").isJsonNull()) throw new Backend.Refused("手慢了，订单已被抢");
            order.addProperty("takenBy", loginName);
            order.addProperty("takenAt", now());
            takeOver(backend, loginName, order);
            return "抢单成功";
        });

        // Distance from the driver to the warehouse (orderType 1) or store (2) of an order.
        b.on("/api/order/distance/calculate", false, (data, backend, loginName) -> {
            JsonObject order = order(backend, loginName, "orderNo", Backend.text(data, "orderNo"));
            boolean warehouse = "1".equals(Backend.text(data, "orderType"));
            String lat = Backend.text(order, warehouse ? "warehouseLatitude" : "endLatitude");
            String lng = Backend.text(order, warehouse ? "warehouseLongitude" : "endLongitude");
            double metres = distance(Backend.text(data, "latitude"), Backend.text(data, "longitude"), lat, lng);
            JsonObject result = new JsonObject();
            result.addProperty("orderNo", order.get("orderNo").getAsString());
            result.addProperty("address", order.get(warehouse ? "warehouseAddress" : "endAddressRemark").getAsString());
            result.addProperty("latitude", lat);
            result.addProperty("longitude", lng);
            result.addProperty("miles", order.get("fence").getAsDouble());
            result.addProperty("distance", Double.isInfinite(metres) ? "未知" : String.format("%.2f公里", metres / 1000));
            result.addProperty("distanceType", metres <= order.get("fence").getAsDouble() ? "1" : "2");
            return result;
        });
        // Arrival at stores by order numbers; outside the fence only as an out-of-fence sign-in.
        b.on("/api/order/shop/signin", false, (data, backend, loginName) -> {
            List<JsonObject> orders = orders(backend, loginName, "orderNo", list(data, "orderNums"));
            return shopSignIn(backend, data, orders);
        });
        // Arrival at the warehouse by order numbers (iPmsOtaOrderDetail).
        b.on("/api/v2/order/warehouse/signin", false, (data, backend, loginName) -> {
            List<JsonObject> orders = orders(backend, loginName, "orderNo", list(data, "orderNums"));
            boolean out = false;
            for (JsonObject order : orders) {
                out |= outsideFence(data, order, "warehouseLatitude", "warehouseLongitude");
                order.addProperty("warehouseSignTime", now());
            }
            JsonObject result = new JsonObject();
            result.addProperty("orderNum", orders.get(0).get("orderNo").getAsString());
            result.addProperty("errorFlag", out ? "1" : "0");
            result.addProperty("errorMsg", out ? "您不在仓库签到范围内，已记录为异常签到" : "");
            return result;
        });
        // The driver's unfinished orders that go to the same address as the order named.
        b.on("/api/order/batch/operation/list", false, (data, backend, loginName) -> {
            JsonObject first = order(backend, loginName, "orderNo", Backend.text(data, "orderNo"));
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject order : backend.rows("dispatchOrders", "sendCarId", first.get("sendCarId").getAsString())) {
                if (order.get("endAddressRemark").getAsString().equals(first.get("endAddressRemark").getAsString())
                        && !OrderActions.closed(order)) same.add(order);
            }
            int stage = 3;
            for (JsonObject order : same) stage = Math.min(stage, rank(order.get("orderState").getAsInt()));
            JsonArray list = new JsonArray();
            int freightDue = HomeActions.freightDue(backend, first.get("sendCarId").getAsString());
            for (JsonObject order : same) {
                JsonObject row = order.deepCopy();
                row.addProperty("collectFreightState", freightDue);
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("sendCarId", first.get("sendCarId").getAsInt());
            result.addProperty("batchOptState", same.isEmpty() ? 3 : STAGES[stage]);
            double metres = distance(Backend.text(data, "latitude"), Backend.text(data, "longitude"),
                    Backend.text(first, "endLatitude"), Backend.text(first, "endLongitude"));
            result.addProperty("distance", Double.isInfinite(metres) ? "--" : String.format("%.1f", metres / 1000));
            result.addProperty("endAddressRemark", first.get("endAddressRemark").getAsString());
            result.addProperty("identicalEndAddressWaitFinishedTotalNum", same.size());
            result.add("orderList", list);
            return result;
        });
        // A batch step on the orders named by id: "2" loaded (1 -> 9), "9" signed in at the store (9 -> 2).
        b.on("/api/order/batch/operation", false, (data, backend, loginName) -> {
            List<JsonObject> orders = orders(backend, loginName, "orderId", list(data, "orderIds"));
            String step = Backend.text(data, "batchOptState");
            if ("9".equals(step)) return shopSignIn(backend, data, orders);
            if (!"2".equals(step)) throw new Backend.Refused("不支持的批量操作");
            for (JsonObject order : orders) {
                if (order.get("orderState").getAsInt() != 1) throw new Backend.Refused("订单" + order.get("orderNo").getAsString() + "不能装车");
            }
            for (JsonObject order : orders) order.addProperty("orderState", 9);
            JsonObject loaded = stateBean(backend, orders, "已装车" + orders.size() + "单");
            // Loaded at the warehouse: no store's baskets to record yet (one order's 完成装货 asks none either).
            loaded.addProperty("returnBasketFlag", 0);
            return loaded;
        });
        // Before batch signing: the orders must be signed in at the store; says what the sign screen asks for.
        b.on("/api/order/batch/after/operation", false, (data, backend, loginName) -> {
            List<JsonObject> orders = orders(backend, loginName, "orderId", list(data, "orderIds"));
            for (JsonObject order : orders) {
                if (order.get("orderState").getAsInt() != 2) throw new Backend.Refused("订单" + order.get("orderNo").getAsString() + "未到店签到，不能签收");
            }
            JsonObject result = stateBean(backend, orders, "");
            result.addProperty("backForm", 1);
            result.addProperty("imgUploadHint", 2);
            result.addProperty("imgUploadType", 0);
            result.addProperty("uploadGoodsTraceFlag", 1);
            return result;
        });
        // Batch signing with the receipt photos: the orders are delivered.
        b.on("/api/order/batch/operation/uploadImgLngLat", false, (data, backend, loginName) -> {
            List<JsonObject> orders = orders(backend, loginName, "orderId", list(data, "orderIds"));
            for (JsonObject order : orders) {
                if (order.get("orderState").getAsInt() != 2) throw new Backend.Refused("订单" + order.get("orderNo").getAsString() + "不能签收");
            }
            for (JsonObject order : orders) {
                order.addProperty("orderState", 3);
                order.addProperty("receiveTime", now());
                order.add("receiptImages", data.has("receiptImages") ? data.get("receiptImages") : new JsonArray());
            }
            return stateBean(backend, orders, "签收成功" + orders.size() + "单");
        });

        // The stops of a car for sorting (SortDistributionDateBean), in the driver's order.
        b.on("/api/order/line/sort/list", false, (data, backend, loginName) -> {
            JsonObject line = sortLine(backend, loginName, Backend.text(data, "sendCarId"));
            JsonObject result = new JsonObject();
            result.addProperty("editable", line.get("editable").getAsBoolean());
            result.add("warehouses", sorted(backend.rows("sortWarehouses", "sendcarId", line.get("sendCarId").getAsString())));
            result.add("stores", sorted(backend.rows("sortStores", "sendcarId", line.get("sendCarId").getAsString())));
            return result;
        });
        // The driver's new order of the stops: every stop named once, numbered from 1.
        b.on("/api/order/line/sort/update", false, (data, backend, loginName) -> {
            JsonObject line = sortLine(backend, loginName, Backend.text(data, "sendCarId"));
            if (!line.get("editable").getAsBoolean()) throw new Backend.Refused("该派车单已不能调整顺序");
            String car = line.get("sendCarId").getAsString();
            renumber(backend, "sortWarehouses", car, data.getAsJsonArray("warehouses"));
            renumber(backend, "sortStores", car, data.getAsJsonArray("stores"));
            return new JsonObject();
        });
        // Before navigating to a store: its expected arrival from where the driver is (30 km/h).
        b.on("/api/order/line/sort/navFutureTime", false, (data, backend, loginName) -> {
            JsonObject store = backend.row("sortStores", "orderId", Backend.text(data, "orderId"));
            if (store == null) throw new Backend.Refused("订单不存在");
            sortLine(backend, loginName, store.get("sendcarId").getAsString());
            double metres = distance(Backend.text(data, "latitude"), Backend.text(data, "longitude"),
                    store.get("endLatitude").getAsString(), store.get("endLongitude").getAsString());
            if (Double.isInfinite(metres)) throw new Backend.Refused("未获取到您的位置，请稍后再试");
            long arrival = System.currentTimeMillis() + (long) (metres / 500 * 60000);
            store.addProperty("planArrivalTimeFmt", new SimpleDateFormat("HH:mm").format(new Date(arrival)));
            return new JsonObject();
        });
        // A problem reported from navigation (traffic jam, vehicle fault, charging) with its photos.
        b.on("/api/sendCar/abnormity/submit", false, (data, backend, loginName) -> {
            if (!data.has("images") || data.getAsJsonArray("images").size() == 0) throw new Backend.Refused("请上传照片");
            JsonObject report = data.deepCopy();
            report.addProperty("loginName", loginName);
            report.addProperty("time", now());
            backend.table("navReports").add(report);
            return "上报成功";
        });

        // Where the driver is (uploaded while logged in), kept in order of arrival.
        b.on("/openApi/user/uploadLocation", true, (data, backend, loginName) -> {
            String driver = Backend.text(data, "loginName");
            if (driver == null || driver.isEmpty()) throw new Backend.Refused("账号异常");
            // Fixes kept on the phone while offline (asqlite), sent together once back online.
            if (data.has("locationList") && data.get("locationList").isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray("locationList")) {
                    JsonObject kept = e.getAsJsonObject();
                    JsonObject fix = new JsonObject();
                    fix.addProperty("loginName", driver);
                    fix.addProperty("latitude", Backend.text(kept, "latitude"));
                    fix.addProperty("longitude", Backend.text(kept, "longitude"));
                    fix.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(kept.get("createTime").getAsLong())));
                    backend.table("locations").add(fix);
                }
                return new JsonObject();
            }
            if (Backend.text(data, "latitude") == null || Backend.text(data, "latitude").isEmpty()) throw new Backend.Refused("定位失败");
            JsonObject fix = new JsonObject();
            fix.addProperty("loginName", driver);
            fix.addProperty("latitude", Backend.text(data, "latitude"));
            fix.addProperty("longitude", Backend.text(data, "longitude"));
            fix.addProperty("time", now());
            backend.table("locations").add(fix);
            if (data.has("historyLocations") && data.get("historyLocations").isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray("historyLocations")) {
                    JsonObject past = e.getAsJsonObject().deepCopy();
                    past.addProperty("loginName", driver);
                    backend.table("locations").add(past);
                }
            }
            return new JsonObject();
        });

        // Message centre: the driver's notice categories with their notices.
        b.on("/api/driver/notify/type/list", false, (data, backend, loginName) -> {
            JsonArray out = new JsonArray();
            for (JsonObject type : backend.rows("notifyTypes", "loginName", loginName)) {
                JsonObject row = new JsonObject();
                row.addProperty("type", type.get("type").getAsInt());
                JsonArray notices = new JsonArray();
                for (JsonObject notice : backend.rows("taskNotices", "type", type.get("type").getAsString())) {
                    if (loginName.equals(notice.get("loginName").getAsString())) notices.add(notice);
                }
                row.add("notifyList", notices);
                out.add(row);
            }
            return out;
        });
        b.on("/api/driver/notify/read", false, (data, backend, loginName) -> {
            for (JsonObject notice : backend.rows("taskNotices", "type", Backend.text(data, "type"))) {
                if (loginName.equals(notice.get("loginName").getAsString())) notice.addProperty("read", true);
            }
            // The app reads this reply's result as no object at all: only success counts.
            return null;
        });
        b.on("/api/driver/notify/count", false, (data, backend, loginName) -> String.valueOf(unread(backend, loginName)));

        // The driver's health certificate: a photo and its validity, start before end.
        b.on("/api/driver/other/certificate/health", false, (data, backend, loginName) -> {
            String url = Backend.text(data, "healthUrl");
            String start = Backend.text(data, "driverHealthValidStartTime");
            String end = Backend.text(data, "driverHealthValidEndTime");
            if (url == null || url.isEmpty()) throw new Backend.Refused("请上传健康证照片");
            if (start == null || start.isEmpty() || end == null || end.isEmpty()) throw new Backend.Refused("请选择健康证有效期");
            if (start.compareTo(end) > 0) throw new Backend.Refused("有效期开始时间不能晚于结束时间");
            JsonObject health = null;
            for (JsonObject row : backend.rows("healthCertificates", "loginName", loginName)) health = row;
            if (health == null) {
                health = new JsonObject();
                health.addProperty("loginName", loginName);
                backend.table("healthCertificates").add(health);
            }
            health.addProperty("healthUrl", url);
            health.addProperty("driverHealthValidStartTime", start);
            health.addProperty("driverHealthValidEndTime", end);
            return health;
        });
        // Closing the driver's account (the app then goes back to log-in).
        b.on("/api/user/logoff", false, (data, backend, loginName) -> {
            JsonObject driver = backend.row("drivers", "loginName", loginName);
            if (driver == null) throw new Backend.Refused("账号不存在");
            driver.addProperty("cancelled", true);
            driver.addProperty("cancelledAt", now());
            return null;
        });
        // Feedback on a problem with the app or an order: its kind, words and photos.
        b.on("/api/feedback/upload", false, (data, backend, loginName) -> {
            String content = Backend.text(data, "content");
            if (content == null || content.trim().isEmpty()) throw new Backend.Refused("请填写反馈内容");
            JsonObject feedback = data.deepCopy();
            feedback.addProperty("loginName", loginName);
            feedback.addProperty("time", now());
            backend.table("feedbacks").add(feedback);
            return "提交成功";
        });

        // The transport contract of an order of the driver's car, as Base64 of its HTML text.
        b.on("/api/order/xingda/queryContractTemplate", false, (data, backend, loginName) -> {
            List<String> nums = list(data, "orderNums");
            if (nums.isEmpty()) throw new Backend.Refused("请选择订单");
            JsonObject order = order(backend, loginName, "orderNo", nums.get(0));
            if (!order.get("sendCarId").getAsString().equals(Backend.text(data, "sendCarId"))) throw new Backend.Refused("订单不属于该派车单");
            JsonObject driver = backend.row("drivers", "loginName", loginName);
            String html = "<h3>网络货物运输合同</h3>"
                    + "<p>承运人：" + driver.get("real_name").getAsString() + "（" + loginName + "）</p>"
                    + "<p>派车单：" + order.get("sendCarId").getAsString() + "　订单：" + order.get("orderNo").getAsString() + "</p>"
                    + "<p>提货地址：" + order.get("warehouseAddress").getAsString() + "</p>"
                    + "<p>收货地址：" + order.get("endAddressRemark").getAsString() + "</p>"
                    + "<p>承运人应按约定时间（" + order.get("endTime").getAsString() + " 前）将货物完好送达。</p>";
            JsonObject result = new JsonObject();
            result.addProperty("contractTemplate", java.util.Base64.getEncoder().encodeToString(html.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return result;
        });

        // Taking a car by its schedule-line code, and the codes' allowed prefixes.
        b.on("/api/order/scheduleLine/pefix/list", false, (data, backend, loginName) -> backend.table("scheduleLinePrefixes"));
        b.on("/api/order/convert/sendcar", false, (data, backend, loginName) -> {
            String code = Backend.text(data, "scheduleLineNo");
            if (code == null || code.trim().isEmpty()) throw new Backend.Refused("请输入线路编号");
            JsonObject line = backend.row("scheduleLines", "scheduleLineNo", code.trim());
            if (line == null) throw new Backend.Refused("线路编号不存在");
            if (line.has("takenBy") && !line.get("takenBy").isJsonNull() && !loginName.equals(line.get("takenBy").getAsString())) {
                throw new Backend.Refused("该线路已被其他司机领取");
            }
            line.addProperty("takenBy", loginName);
            handTo(backend, loginName, backend.row("sendCars", "sendCarId", line.get("sendCarId").getAsString()));
            return new JsonObject();
        });
    }

    /**
     * A grabbed hall order becomes the driver's car in the dispatch centre, a fixed run (realTimeOrder 2,
     * 固定任务) or a temporary one (临时任务), with a stop to load for each of its addresses.
     */
    private static void takeOver(Backend backend, String loginName, JsonObject hall) {
        String id = hall.get("primaryOrderId").getAsString();
        String warehouse = hall.get("startAddress").getAsString();
        if (warehouse.isEmpty() && hall.has("startAddressList")) warehouse = hall.getAsJsonArray("startAddressList").get(0).getAsString();
        // A seeded warehouse's address gives its place, as the seeded stops loaded there hold it; else it is unknown.
        JsonObject from = null;
        for (JsonObject seeded : backend.rows("dispatchOrders", "warehouseAddress", warehouse)) if (seeded.has("warehouseLatitude")) from = seeded;
        JsonObject car = new JsonObject();
        car.addProperty("sendCarId", OrderActions.nextId(backend, "sendCars", "sendCarId"));
        car.addProperty("sendCarNo", "PC" + id);
        car.addProperty("kind", hall.get("realTimeOrder").getAsInt() == 2 ? "fixed" : "temp");
        car.addProperty("sendcarTime", now().substring(0, 16));
        car.add("warehouseTime", hall.get("distributionTimeFormat"));
        car.add("freight", hall.get("totalAmount"));
        car.add("sendCarFreight", hall.get("totalAmount"));
        car.addProperty("handOver", now().substring(0, 10));
        car.addProperty("totalMiles", hall.has("totalKilometre") ? hall.get("totalKilometre").getAsString() : "");
        car.addProperty("confirmState", 1);
        car.addProperty("refrigerateState", "2");
        car.addProperty("packagesOpenFlag", "0");
        backend.table("sendCars").add(car);
        JsonArray ends = hall.getAsJsonArray("endAddressList");
        for (int i = 0; i < ends.size(); i++) {
            JsonObject stop = new JsonObject();
            stop.add("sendCarId", car.get("sendCarId"));
            stop.add("sendCarNo", car.get("sendCarNo"));
            stop.addProperty("orderId", String.valueOf(OrderActions.nextId(backend, "dispatchOrders", "orderId")));
            stop.addProperty("orderNo", "PS" + id + String.format("%02d", i + 1));
            stop.add("orderNum", stop.get("orderNo"));
            for (String field : new String[]{"linkMan", "endPersonName", "endAddressRemark", "endAddress"}) stop.add(field, ends.get(i));
            // A seeded store's address gives the stop that store's name and position; else the distances are unknown.
            for (JsonObject store : backend.rows("dispatchOrders", "endAddressRemark", ends.get(i).getAsString())) {
                if (store.has("endLatitude")) for (String field : new String[]{"linkMan", "endPersonName", "endLatitude", "endLongitude"}) stop.add(field, store.get(field));
            }
            for (String field : new String[]{"receiveTime", "endPersonPhone",
                    "lineName", "cargoSpace", "endlinkmanNo", "startPersonName", "startPersonPhone"}) stop.addProperty(field, "");
            stop.addProperty("warehouseAddress", warehouse);
            if (from != null) for (String field : new String[]{"warehouseLatitude", "warehouseLongitude"}) stop.add(field, from.get(field));
            stop.addProperty("startAddress", warehouse);
            stop.addProperty("fence", 1000);
            stop.addProperty("orderState", 1);
            stop.add("endTime", hall.get("distributionTimeFormat"));
            stop.add("distributionTime", hall.get("distributionTimeFormat"));
            stop.add("carTypeName", hall.get("carTypeName"));
            stop.addProperty("collectionGoodsMoneyState", 1000);
            stop.addProperty("deleteable", "0");
            backend.table("dispatchOrders").add(stop);
            // What the sign screen reads of the stop: its consignee and the hall's goods.
            JsonObject sign = new JsonObject();
            sign.add("orderNo", stop.get("orderNo"));
            for (String field : new String[]{"address", "endAddress"}) sign.add(field, ends.get(i));
            sign.add("consignee", stop.get("linkMan"));
            sign.addProperty("state", "delivering");
            for (String field : new String[]{"outRange", "outFence", "uploadBackForm"}) sign.addProperty(field, false);
            for (String field : new String[]{"collectionGoodsMoneyState", "imgUploadType", "bgFlag", "uploadGoodsTraceFlag", "returnBasketFlag"}) sign.addProperty(field, 0);
            sign.addProperty("imgUploadHint", -1);
            sign.addProperty("audioNotice", "订单签收成功");
            JsonObject goods = new JsonObject();
            goods.add("orderId", stop.get("orderId"));
            goods.add("orderDetailId", stop.get("orderId"));
            goods.addProperty("goodsName", hall.has("goodsTypeName") ? hall.get("goodsTypeName").getAsString() : "货物");
            goods.addProperty("goodsSum", "1");
            JsonArray goodsList = new JsonArray();
            goodsList.add(goods);
            sign.add("orderGoods", goodsList);
            backend.table("signOrders").add(sign);
        }
        planSort(backend, hall, car, warehouse, from);
        handTo(backend, loginName, car);
    }

    /**
     * 排序's line of a grabbed car: its warehouse where the place is known, then its stops in the hall's order,
     * planned from the time the warehouse wants the car (else now) with 30 minutes to load, 20 at each store
     * and the way between at 30 km/h; a stop after a place that is unknown has no planned time.
     */
    private static void planSort(Backend backend, JsonObject hall, JsonObject car, String warehouse, JsonObject from) {
        JsonObject line = new JsonObject();
        line.add("sendCarId", car.get("sendCarId"));
        line.addProperty("editable", true);
        backend.table("sortLines").add(line);
        String require = hall.has("warehouseRequireTime") ? hall.get("warehouseRequireTime").getAsString() : now().substring(11, 16);
        int clock = Integer.parseInt(require.substring(0, 2)) * 60 + Integer.parseInt(require.substring(3, 5));
        String lat = null, lng = null;
        if (from != null) {
            lat = from.get("warehouseLatitude").getAsString();
            lng = from.get("warehouseLongitude").getAsString();
            JsonObject row = sortStop(backend, "sortWarehouses", car, 1, 1, warehouse, clock, 30);
            row.addProperty("lat", lat);
            row.addProperty("lng", lng);
            row.addProperty("warehouseRequireTime", require);
        }
        clock += 30;
        boolean known = true;
        List<JsonObject> stops = backend.rows("dispatchOrders", "sendCarId", car.get("sendCarId").getAsString());
        for (int i = 0; i < stops.size(); i++) {
            JsonObject stop = stops.get(i);
            double metres = distance(lat, lng, Backend.text(stop, "endLatitude"), Backend.text(stop, "endLongitude"));
            known &= !Double.isInfinite(metres);
            if (known) clock += (int) Math.round(metres / 500);
            JsonObject row = sortStop(backend, "sortStores", car, 2, i + 1, stop.get("endAddress").getAsString(), known ? clock : -1, 20);
            row.add("orderId", stop.get("orderId"));
            row.add("endAddress", stop.get("endAddress"));
            for (String field : new String[]{"endLinkMan", "endLinkmanBackup"}) row.add(field, stop.get("linkMan"));
            lat = Backend.text(stop, "endLatitude");
            lng = Backend.text(stop, "endLongitude");
            row.addProperty("endLatitude", lat == null ? "" : lat);
            row.addProperty("endLongitude", lng == null ? "" : lng);
            clock += 20;
        }
    }

    /** A point of 排序's line, numbered in the run, due at the minute of the day (none when below 0) and done the minutes after. */
    private static JsonObject sortStop(Backend backend, String table, JsonObject car, int type, int index, String address, int due, int minutes) {
        JsonObject row = new JsonObject();
        row.addProperty("id", OrderActions.nextId(backend, table, "id"));
        row.addProperty("companyId", 1);
        row.add("sendcarId", car.get("sendCarId"));
        row.addProperty("type", type);
        row.addProperty("address", address);
        row.addProperty("indexNum", index);
        row.addProperty("indexNumber", index);
        row.addProperty("isManSort", 0);
        row.addProperty("cargoMinute", minutes);
        if (due >= 0) {
            row.addProperty("planArrivalTimeFmt", String.format("%02d:%02d", due / 60 % 24, due % 60));
            row.addProperty("planFinishTimeFmt", String.format("%02d:%02d", (due + minutes) / 60 % 24, (due + minutes) % 60));
        }
        backend.table(table).add(row);
        return row;
    }

    /** The car and its stops become the driver's: on their dispatch centre, to sort, load, sign in and sign. */
    private static void handTo(Backend backend, String loginName, JsonObject car) {
        car.addProperty("loginName", loginName);
        for (JsonObject line : backend.rows("sortLines", "sendCarId", car.get("sendCarId").getAsString())) line.addProperty("loginName", loginName);
        for (JsonObject stop : backend.rows("dispatchOrders", "sendCarId", car.get("sendCarId").getAsString())) {
            stop.addProperty("loginName", loginName);
            for (JsonObject sign : backend.rows("signOrders", "orderNo", stop.get("orderNo").getAsString())) sign.addProperty("loginName", loginName);
        }
    }

    /** The list stages of a batch, from the order states: load (1), sign in (9), sign (2), done (3). */
    private static final int[] STAGES = {1, 9, 2, 3};

    private static int rank(int orderState) {
        for (int i = 0; i < STAGES.length; i++) if (STAGES[i] == orderState) return i;
        return STAGES.length - 1;
    }

    private static JsonArray bidTasks(Backend backend, String loginName, boolean history) {
        JsonArray out = new JsonArray();
        for (JsonObject task : backend.rows("bidTasks", "loginName", loginName)) {
            if (task.get("history").getAsBoolean() != history) continue;
            JsonObject row = task.deepCopy();
            String mine = myBid(backend, loginName, task);
            row.addProperty("myBidPrice", mine);
            row.addProperty("isBidded", mine.isEmpty() ? 0 : 1);
            out.add(row);
        }
        return out;
    }

    private static JsonObject bidTask(Backend backend, String loginName, String id) throws Backend.Refused {
        for (JsonObject task : backend.rows("bidTasks", "id", id)) {
            if (loginName.equals(task.get("loginName").getAsString())) return task;
        }
        throw new Backend.Refused("任务不存在");
    }

    private static String myBid(Backend backend, String loginName, JsonObject task) {
        for (JsonObject bid : backend.rows("bids", "bidId", task.get("id").getAsString())) {
            if (loginName.equals(bid.get("loginName").getAsString())) return bid.get("price").getAsString();
        }
        return "";
    }

    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(row.get(field).getAsString());
    }

    /** Tasks whose start time (HH:mm) lies in the chosen range; no range takes all. */
    private static boolean inTime(JsonObject task, String start, String end) {
        if (start == null || end == null) return true;
        String time = task.get("distributionTime").getAsString();
        return time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
    }

    private static JsonObject order(Backend backend, String loginName, String field, String value) throws Backend.Refused {
        for (JsonObject order : backend.rows("dispatchOrders", field, value)) {
            if (loginName.equals(order.get("loginName").getAsString())) return order;
        }
        JsonObject first = "orderNo".equals(field) ? HomeActions.firstOrderOfCar(backend, loginName, value) : null;
        if (first != null) return first;
        throw new Backend.Refused("订单不存在");
    }

    private static List<JsonObject> orders(Backend backend, String loginName, String field, List<String> values) throws Backend.Refused {
        if (values.isEmpty()) throw new Backend.Refused("请选择订单");
        List<JsonObject> out = new ArrayList<>();
        for (String value : values) out.add(order(backend, loginName, field, value));
        return out;
    }

    private static List<String> list(JsonObject data, String field) {
        List<String> out = new ArrayList<>();
        if (data.has(field) && data.get(field).isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray(field)) out.add(e.getAsString());
        }
        return out;
    }

    /**
     * Store arrival: each order must be waiting for it (state 9); a driver outside an order's fence
     * is refused unless the request is an out-of-fence sign-in (ticket "1"), which is recorded.
     */
    private static JsonObject shopSignIn(Backend backend, JsonObject data, List<JsonObject> orders) throws Backend.Refused {
        boolean outRange = false;
        for (JsonObject order : orders) {
            if (order.get("orderState").getAsInt() != 9) throw new Backend.Refused("订单" + order.get("orderNo").getAsString() + "不需要到店签到");
            outRange |= outsideFence(data, order, "endLatitude", "endLongitude");
        }
        boolean ticket = "1".equals(Backend.text(data, "ticket"));
        if (outRange && !ticket) throw new Backend.Refused("您不在签到范围内，请到店后签到");
        for (JsonObject order : orders) {
            order.addProperty("orderState", 2);
            order.addProperty("arriveTime", now());
            order.addProperty("outRangeSign", outRange);
        }
        JsonObject result = stateBean(backend, orders, "签到成功");
        result.addProperty("outRange", outRange);
        result.addProperty("ticket", ticket ? "1" : "");
        return result;
    }

    /** The answer of a step on the orders: baskets go back (returnBasketFlag 1) when one of the orders' sign rules says so. */
    private static JsonObject stateBean(Backend backend, List<JsonObject> orders, String notice) {
        int returnBasket = 0;
        for (JsonObject order : orders) {
            JsonObject sign = backend.row("signOrders", "orderNo", order.get("orderNo").getAsString());
            if (sign != null && sign.get("returnBasketFlag").getAsInt() == 1) returnBasket = 1;
        }
        JsonObject result = new JsonObject();
        result.addProperty("returnBasketFlag", returnBasket);
        result.addProperty("audioNotice", notice);
        return result;
    }

    private static JsonObject sortLine(Backend backend, String loginName, String sendCarId) throws Backend.Refused {
        for (JsonObject line : backend.rows("sortLines", "sendCarId", sendCarId)) {
            if (loginName.equals(line.get("loginName").getAsString())) return line;
        }
        throw new Backend.Refused("派车单不存在");
    }

    private static JsonArray sorted(List<JsonObject> stops) {
        stops.sort((a, c) -> Integer.compare(a.get("indexNumber").getAsInt(), c.get("indexNumber").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject stop : stops) out.add(stop);
        return out;
    }

    private static void renumber(Backend backend, String table, String car, JsonArray order) throws Backend.Refused {
        if (order == null || order.size() == 0) return;
        List<JsonObject> stops = backend.rows(table, "sendcarId", car);
        if (order.size() != stops.size()) throw new Backend.Refused("您有未排序的点，请全部排序");
        List<JsonObject> named = new ArrayList<>();
        for (JsonElement e : order) {
            JsonObject item = e.getAsJsonObject();
            JsonObject stop = null;
            for (JsonObject s : stops) if (s.get("id").getAsString().equals(item.get("id").getAsString())) stop = s;
            if (stop == null || named.contains(stop)) throw new Backend.Refused("排序数据有误");
            named.add(stop);
        }
        // The planned times go with the places in the run (the first stop is due first), not with the stops.
        JsonArray slots = sorted(stops).deepCopy();
        for (int i = 0; i < order.size(); i++) {
            JsonObject stop = named.get(i);
            stop.addProperty("indexNumber", order.get(i).getAsJsonObject().get("indexNum").getAsInt());
            stop.addProperty("indexNum", order.get(i).getAsJsonObject().get("indexNum").getAsInt());
            stop.addProperty("isManSort", 1);
        }
        JsonArray run = sorted(named);
        for (int i = 0; i < run.size(); i++) {
            for (String time : new String[]{"planArrivalTimeFmt", "planFinishTimeFmt"}) {
                if (slots.get(i).getAsJsonObject().has(time)) run.get(i).getAsJsonObject().add(time, slots.get(i).getAsJsonObject().get(time));
            }
        }
    }

    private static int unread(Backend backend, String loginName) {
        int n = 0;
        for (JsonObject notice : backend.rows("taskNotices", "loginName", loginName)) {
            if (!notice.has("read") || !notice.get("read").getAsBoolean()) n++;
        }
        return n;
    }

    /** Whether the phone (the request's latitude and longitude) is farther from the order's point than its fence. */
    static boolean outsideFence(JsonObject data, JsonObject order, String latitude, String longitude) {
        return distance(Backend.text(data, "latitude"), Backend.text(data, "longitude"),
                Backend.text(order, latitude), Backend.text(order, longitude)) > order.get("fence").getAsDouble();
    }

    /** Metres between two points given as text; unknown (infinite) when a coordinate is missing. */
    static double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLat = a2 - a1, dLng = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return Double.POSITIVE_INFINITY;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
