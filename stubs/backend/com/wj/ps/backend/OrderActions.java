// Stand-in back end (see Backend): supplementary orders, abnormal reports, handover, appointments, red envelopes, dispatch orders and free time.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class OrderActions {

    static void register(Backend b) {
        freeTime(b);
        appointment(b);
        redEnvelopes(b);
        handover(b);
        abnormal(b);
        orders(b);
        supplement(b);
    }

    // ---- free time: rows of "freeTimes" {id, loginName, startTime, endTime} ----

    private static void freeTime(Backend b) {
        // The driver's slots grouped by day, under the name of the driver's car.
        b.on("/api/task/queryCarFreeTime", false, (data, backend, loginName) -> {
            List<JsonObject> slots = backend.rows("freeTimes", "loginName", loginName);
            slots.sort((x, y) -> x.get("startTime").getAsString().compareTo(y.get("startTime").getAsString()));
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (JsonObject slot : slots) {
                String dayName = slot.get("startTime").getAsString().substring(0, 10);
                if (day == null || !dayName.equals(day.get("dayName").getAsString())) {
                    day = new JsonObject();
                    day.addProperty("dayName", dayName);
                    day.add("carFreeTime", new JsonArray());
                    days.add(day);
                }
                JsonObject time = new JsonObject();
                time.addProperty("id", slot.get("id").getAsString());
                time.addProperty("startTime", slot.get("startTime").getAsString());
                time.addProperty("endTime", slot.get("endTime").getAsString());
                day.getAsJsonArray("carFreeTime").add(time);
            }
            JsonArray result = new JsonArray();
            if (days.size() > 0) {
                JsonObject car = new JsonObject();
                JsonObject driver = backend.row("drivers", "loginName", loginName);
                car.addProperty("carName", driver != null && driver.has("carLicense") ? driver.get("carLicense").getAsString() : "");
                car.add("carFreeTimeDay", days);
                result.add(car);
            }
            return result;
        });
        b.on("/api/task/saveCarFreeTime", false, (data, backend, loginName) -> {
            JsonArray times = array(data, "carFreeTime");
            if (times.size() == 0) throw new Backend.Refused("请添加空闲时间");
            for (JsonElement e : times) checkSlot(e.getAsJsonObject());
            for (JsonElement e : times) {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", nextId(backend, "freeTimes", "id"));
                slot.addProperty("loginName", loginName);
                slot.addProperty("startTime", Backend.text(e.getAsJsonObject(), "startTime"));
                slot.addProperty("endTime", Backend.text(e.getAsJsonObject(), "endTime"));
                backend.table("freeTimes").add(slot);
            }
            return null;
        });
        b.on("/api/task/updateCarFreeTime", false, (data, backend, loginName) -> {
            for (JsonElement e : array(data, "carFreeTime")) {
                JsonObject time = e.getAsJsonObject();
                checkSlot(time);
                JsonObject slot = ownSlot(backend, loginName, Backend.text(time, "id"));
                slot.addProperty("startTime", Backend.text(time, "startTime"));
                slot.addProperty("endTime", Backend.text(time, "endTime"));
            }
            return null;
        });
        b.on("/api/task/deleteCarFreeTime", false, (data, backend, loginName) -> {
            for (JsonElement e : array(data, "carFreeTime")) {
                backend.table("freeTimes").remove(ownSlot(backend, loginName, Backend.text(e.getAsJsonObject(), "id")));
            }
            return null;
        });
    }

    private static void checkSlot(JsonObject time) throws Backend.Refused {
        String start = Backend.text(time, "startTime");
        String end = Backend.text(time, "endTime");
        if (start == null || end == null || start.length() < 16 || end.length() < 16) throw new Backend.Refused("请选择空闲时间");
        if (end.compareTo(start) < 0) throw new Backend.Refused("结束时间不能早于开始时间");
    }

    private static JsonObject ownSlot(Backend backend, String loginName, String id) throws Backend.Refused {
        JsonObject slot = backend.row("freeTimes", "id", id);
        if (slot == null || !loginName.equals(slot.get("loginName").getAsString())) throw new Backend.Refused("空闲时间不存在");
        return slot;
    }

    // ---- warehouse appointments: "reserveClients", "pickupAreas", "reserveBatchs" (day 0 today,
    // 1 tomorrow), "reserveSettings"; bookings are written to "reservations" ----

    private static void appointment(Backend b) {
        b.on("/api/reserve/client", false, (data, backend, loginName) -> {
            JsonObject settings = backend.table("reserveSettings").get(0).getAsJsonObject();
            JsonObject result = new JsonObject();
            result.addProperty("reserveTime", settings.get("reserveTime").getAsString());
            result.addProperty("open", settings.get("open").getAsBoolean());
            result.add("list", backend.table("reserveClients").deepCopy());
            return result;
        });
        b.on("/api/reserve/area", false, (data, backend, loginName) -> {
            String clientId = Backend.text(data, "clientId");
            if (clientId == null || backend.row("reserveClients", "clientId", clientId) == null) throw new Backend.Refused("请选择预约项目");
            JsonArray result = new JsonArray();
            for (JsonObject area : backend.rows("pickupAreas", "clientId", clientId)) result.add(area.deepCopy());
            return result;
        });
        b.on("/api/reserve/batchs", false, (data, backend, loginName) -> {
            String areaId = Backend.text(data, "pickupAreaId");
            if (areaId == null || backend.row("pickupAreas", "pickupAreaId", areaId) == null) throw new Backend.Refused("请选择提货区域");
            JsonArray result = new JsonArray();
            for (JsonObject batch : backend.rows("reserveBatchs", "pickupAreaId", areaId)) {
                JsonObject row = new JsonObject();
                row.addProperty("batchId", batch.get("batchId").getAsInt());
                row.addProperty("batchName", batch.get("batchName").getAsString());
                row.addProperty("warehouseTime", date(batch.get("day").getAsInt()) + " " + batch.get("warehouseTime").getAsString());
                result.add(row);
            }
            return result;
        });
        b.on("/api/reserve/batch/submit", false, (data, backend, loginName) -> {
            JsonObject area = backend.row("pickupAreas", "pickupAreaId", Backend.text(data, "pickupAreaId"));
            if (area == null) throw new Backend.Refused("请选择提货区域");
            JsonArray batchIds = array(data, "batchIds");
            if (batchIds.size() == 0) throw new Backend.Refused("请选择到仓时间");
            if (!backend.table("reserveSettings").get(0).getAsJsonObject().get("open").getAsBoolean()) throw new Backend.Refused("当前不在预约时间内");
            List<JsonObject> batches = new ArrayList<>();
            for (JsonElement id : batchIds) {
                JsonObject batch = backend.row("reserveBatchs", "batchId", id.getAsString());
                if (batch == null || !batch.get("pickupAreaId").getAsString().equals(area.get("pickupAreaId").getAsString())) {
                    throw new Backend.Refused("到仓时间不存在");
                }
                for (JsonObject booked : backend.rows("reservations", "loginName", loginName)) {
                    if (booked.get("batchId").getAsString().equals(id.getAsString()) && booked.get("state").getAsInt() == 0) {
                        throw new Backend.Refused(batch.get("batchName").getAsString() + "已预约");
                    }
                }
                batches.add(batch);
            }
            JsonObject client = backend.row("reserveClients", "clientId", area.get("clientId").getAsString());
            String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            for (JsonObject batch : batches) {
                JsonObject booking = new JsonObject();
                booking.addProperty("batchNo", "YY" + nextId(backend, "reservations", "id"));
                booking.addProperty("id", nextId(backend, "reservations", "id"));
                booking.addProperty("loginName", loginName);
                booking.addProperty("batchId", batch.get("batchId").getAsInt());
                booking.addProperty("date", date(batch.get("day").getAsInt()));
                booking.addProperty("clientName", client.get("clientName").getAsString());
                booking.addProperty("warehouseName", area.get("warehouseName").getAsString());
                booking.addProperty("pickupAreaId", area.get("pickupAreaId").getAsInt());
                booking.addProperty("reserveTime", stamp);
                booking.addProperty("batchInfo", batch.get("batchName").getAsString() + "  " + batch.get("warehouseTime").getAsString());
                booking.addProperty("state", 0);
                booking.addProperty("remark", Backend.text(data, "remark"));
                booking.addProperty("returnGoodsFlag", data.has("returnGoodsFlag") ? data.get("returnGoodsFlag").getAsInt() : 0);
                backend.table("reservations").add(booking);
            }
            return null;
        });
        // The driver's bookings of today and tomorrow; only tomorrow's waiting ones can be cancelled.
        b.on("/api/reserve/batch/info", false, (data, backend, loginName) -> {
            JsonObject result = new JsonObject();
            String[] names = {"toDay", "tomorrow"};
            for (int day = 0; day < 2; day++) {
                JsonObject part = new JsonObject();
                part.addProperty("dateTime", date(day));
                JsonArray details = new JsonArray();
                for (JsonObject booking : backend.rows("reservations", "loginName", loginName)) {
                    if (!date(day).equals(booking.get("date").getAsString())) continue;
                    JsonObject row = booking.deepCopy();
                    row.addProperty("revokable", day == 1 && booking.get("state").getAsInt() == 0);
                    details.add(row);
                }
                part.add("details", details);
                result.add(names[day], part);
            }
            return result;
        });
        b.on("/api/reserve/batch/cancel", false, (data, backend, loginName) -> {
            JsonObject booking = null;
            for (JsonObject row : backend.rows("reservations", "batchNo", Backend.text(data, "batchNo"))) {
                if (row.get("loginName").getAsString().equals(loginName)) booking = row;
            }
            if (booking == null) throw new Backend.Refused("预约不存在");
            if (booking.get("state").getAsInt() != 0 || !date(1).equals(booking.get("date").getAsString())) throw new Backend.Refused("该预约不能取消");
            String today = date(0);
            int cancelled = 0;
            for (JsonObject row : backend.rows("reservations", "loginName", loginName)) {
                if (row.has("cancelDate") && today.equals(row.get("cancelDate").getAsString())) cancelled++;
            }
            if (cancelled >= 2) throw new Backend.Refused("每日只能取消两次");
            booking.addProperty("state", 1);
            booking.addProperty("cancelDate", today);
            return null;
        });
    }


    // ---- red envelopes: "redPacketActivity" (one row), per driver "redPacketDrivers"
    // {loginName, openidFlag, qualificationCount, onlineTimeToday}, the amounts to hand out in
    // "redPacketPool" {amount} (taken in order), opened ones in "redPackets" ----

    private static void redEnvelopes(Backend b) {
        b.on("/api/redpacket/list", false, (data, backend, loginName) -> redPacketState(backend, loginName));
        b.on("/api/redpacket/qualification", false, (data, backend, loginName) -> {
            JsonObject state = redPacketState(backend, loginName);
            if (state.get("activityFlag").getAsInt() != 1) throw new Backend.Refused("红包活动未开始");
            if (state.get("qualificationCount").getAsInt() <= state.get("openRedPacketCount").getAsInt()) {
                throw new Backend.Refused("您的抽奖次数已用完");
            }
            return state;
        });
        b.on("/api/redpacket/open", false, (data, backend, loginName) -> {
            JsonObject state = redPacketState(backend, loginName);
            if (state.get("qualificationCount").getAsInt() <= state.get("openRedPacketCount").getAsInt()) {
                throw new Backend.Refused("您的抽奖次数已用完");
            }
            JsonArray pool = backend.table("redPacketPool");
            if (pool.size() == 0) throw new Backend.Refused("红包已抢完");
            String amount = pool.remove(0).getAsJsonObject().get("amount").getAsString();
            JsonObject driver = backend.row("drivers", "loginName", loginName);
            JsonObject packet = new JsonObject();
            packet.addProperty("loginName", loginName);
            packet.addProperty("username", driver != null ? driver.get("real_name").getAsString() : loginName);
            packet.addProperty("amount", amount);
            packet.addProperty("time", now());
            packet.addProperty("title", "在线红包");
            backend.table("redPackets").add(packet);
            JsonObject after = redPacketState(backend, loginName);
            after.addProperty("amount", amount);
            return after;
        });
        // The driver's own envelopes, newest first, as DetailedDataBean rows.
        b.on("/api/redpacket/history", false, (data, backend, loginName) -> {
            JsonArray result = new JsonArray();
            List<JsonObject> own = backend.rows("redPackets", "loginName", loginName);
            for (int i = own.size() - 1; i >= 0; i--) {
                JsonObject row = new JsonObject();
                row.addProperty("title", own.get(i).get("title").getAsString());
                row.addProperty("createTime", own.get(i).get("time").getAsString());
                row.addProperty("amount", own.get(i).get("amount").getAsString());
                result.add(row);
            }
            return result;
        });
    }

    private static JsonObject redPacketState(Backend backend, String loginName) throws Backend.Refused {
        if (backend.table("redPacketActivity").size() == 0) throw new Backend.Refused("暂无红包活动");
        JsonObject state = backend.table("redPacketActivity").get(0).getAsJsonObject().deepCopy();
        JsonObject driver = backend.row("redPacketDrivers", "loginName", loginName);
        state.addProperty("openidFlag", driver != null ? driver.get("openidFlag").getAsInt() : 1);
        state.addProperty("qualificationCount", driver != null ? driver.get("qualificationCount").getAsInt() : 0);
        state.addProperty("onlineTimeToday", driver != null ? driver.get("onlineTimeToday").getAsString() : "0分钟");
        List<JsonObject> own = backend.rows("redPackets", "loginName", loginName);
        state.addProperty("openRedPacketCount", own.size());
        double total = 0;
        for (JsonObject packet : own) total += Double.parseDouble(packet.get("amount").getAsString());
        state.addProperty("totalReceiveAmount", String.format(Locale.CHINA, "%.2f", total));
        JsonArray records = new JsonArray();
        for (JsonElement e : backend.table("redPackets")) {
            JsonObject record = new JsonObject();
            record.addProperty("username", e.getAsJsonObject().get("username").getAsString());
            record.addProperty("amount", e.getAsJsonObject().get("amount").getAsString());
            record.addProperty("time", e.getAsJsonObject().get("time").getAsString());
            records.add(record);
        }
        state.add("redPacketRecordVoList", records);
        return state;
    }

    // ---- handover of a send-car's orders ("sendCars", "dispatchOrders") to another driver and
    // car ("handoverDrivers", "handoverCars") or to a store ("handoverStores") ----

    private static void handover(Backend b) {
        b.on("/api/order/handover/queryOrderList", false, (data, backend, loginName) -> {
            String sendCarId = Backend.text(data, "sendCarId");
            JsonArray result = new JsonArray();
            for (JsonObject order : backend.rows("dispatchOrders", "sendCarId", sendCarId)) {
                if (!loginName.equals(order.get("loginName").getAsString())) continue;
                int state = listState(order);
                if (state != 2 && state != 3) continue;
                JsonObject row = new JsonObject();
                row.addProperty("orderId", order.get("orderId").getAsInt());
                row.addProperty("orderNo", order.get("orderNum").getAsString());
                row.addProperty("linkMan", order.get("endPersonName").getAsString());
                row.addProperty("address", order.get("endAddress").getAsString());
                row.addProperty("lineName", order.get("lineName").getAsString());
                row.addProperty("deilveryTimeFormat", order.get("distributionTime").getAsString());
                row.addProperty("orderState", state);
                result.add(row);
            }
            return result;
        });
        b.on("/api/order/handover/queryDriver", false, (data, backend, loginName) ->
                search(backend.table("handoverDrivers"), Backend.text(data, "keyword"), data, "name", "phone", "carLicense"));
        b.on("/api/order/handover/queryCar", false, (data, backend, loginName) ->
                search(backend.table("handoverCars"), Backend.text(data, "keyword"), data, "carTypeName", "carLicense", "name"));
        b.on("/api/order/handover/queryArea", false, (data, backend, loginName) ->
                search(backend.table("handoverStores"), Backend.text(data, "keyword"), data, "areaName", "address"));
        // The QR code another driver scans to take the orders over.
        b.on("/api/order/qrc/createQrcData", false, (data, backend, loginName) -> {
            JsonArray ids = array(data, "selOrderIds");
            if (ids.size() == 0) throw new Backend.Refused("请选择交接订单");
            JsonObject result = new JsonObject();
            result.addProperty("qrcNo", "JJ" + Backend.text(data, "sendCarId") + "-" + ids.size());
            result.addProperty("sendCarId", data.get("sendCarId").getAsInt());
            result.add("selOrderIds", ids.deepCopy());
            return result;
        });
        // type 4: to a driver and car; type 5: to a store. 3108 asks to confirm a car bound to
        // another driver.
        b.on("/api/order/handover/submit/before", false, (data, backend, loginName) -> {
            JsonArray ids = array(data, "selOrderIds");
            if (ids.size() == 0) throw new Backend.Refused("请选择交接订单");
            int type = data.get("type").getAsInt();
            String handedTo;
            if (type == 4) {
                JsonObject driver = backend.row("handoverDrivers", "driverId", Backend.text(data, "selDriverId"));
                JsonObject car = backend.row("handoverCars", "carInfoId", Backend.text(data, "selCarId"));
                if (driver == null) throw new Backend.Refused("请选择司机");
                if (car == null) throw new Backend.Refused("请选择车辆");
                boolean confirmed = data.has("confirmFlag") && !data.get("confirmFlag").isJsonNull() && data.get("confirmFlag").getAsInt() == 1;
                int carDriver = car.get("driverId").getAsInt();
                if (carDriver != 0 && carDriver != driver.get("driverId").getAsInt() && !confirmed) {
                    throw new Backend.Refused(3108, "车辆" + car.get("carLicense").getAsString() + "已绑定司机" + car.get("name").getAsString() + "，是否确认交接？");
                }
                handedTo = driver.get("name").getAsString() + " " + car.get("carLicense").getAsString();
            } else if (type == 5) {
                JsonObject store = backend.row("handoverStores", "areaId", Backend.text(data, "selAreaId"));
                if (store == null) throw new Backend.Refused("请选择交接网点");
                handedTo = store.get("areaName").getAsString();
            } else {
                throw new Backend.Refused("交接方式有误");
            }
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject order = backend.row("dispatchOrders", "orderId", id.getAsString());
                if (order == null || !loginName.equals(order.get("loginName").getAsString())) throw new Backend.Refused("订单不存在");
                int state = listState(order);
                if (state != 2 && state != 3) throw new Backend.Refused("订单" + order.get("orderNum").getAsString() + "不能交接");
                orders.add(order);
            }
            for (JsonObject order : orders) {
                order.addProperty("orderState", 5);
                order.addProperty("orderStateDesc", "已交接");
                order.addProperty("handedTo", handedTo);
                order.addProperty("handoverRemark", Backend.text(data, "remark"));
            }
            return null;
        });
    }

    /** The rows whose named fields contain the keyword (all rows for none), 10 to a page. */
    private static JsonArray search(JsonArray table, String keyword, JsonObject data, String... fields) {
        JsonArray found = new JsonArray();
        for (JsonElement e : table) {
            JsonObject row = e.getAsJsonObject();
            boolean hit = keyword == null || keyword.isEmpty();
            for (String field : fields) {
                if (!hit && row.has(field) && row.get(field).getAsString().contains(keyword)) hit = true;
            }
            if (hit) found.add(row.deepCopy());
        }
        int page = data.has("startPage") ? Math.max(1, data.get("startPage").getAsInt()) : 1;
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) result.add(found.get(i));
        return result;
    }

    // ---- abnormal reports of a store's goods ("dispatchOrders", "orderGoods", "abnormalTypes");
    // reports are written to "abnormalReports" ----

    private static void abnormal(Backend b) {
        b.on("/api/order/abnormal/store/list", false, (data, backend, loginName) -> {
            String key = Backend.text(data, "searchKey");
            JsonArray stores = new JsonArray();
            for (JsonObject order : backend.rows("dispatchOrders", "loginName", loginName)) {
                JsonObject store = new JsonObject();
                store.addProperty("orderId", order.get("orderId").getAsString());
                store.addProperty("lineName", order.get("lineName").getAsString());
                store.addProperty("cargoSpace", order.get("cargoSpace").getAsString());
                store.addProperty("endlinkmanNo", order.get("endlinkmanNo").getAsString());
                store.addProperty("endLinkmanBackup", order.get("endPersonName").getAsString());
                store.addProperty("endPhone", order.get("endPersonPhone").getAsString());
                stores.add(store);
            }
            JsonObject paging = new JsonObject();
            paging.addProperty("startPage", data.has("startPage") ? data.get("startPage").getAsInt() : 1);
            return search(stores, key, paging, "endLinkmanBackup", "endlinkmanNo", "endPhone", "lineName");
        });
        b.on("/api/order/goods/list", false, (data, backend, loginName) -> {
            JsonObject order = backend.row("dispatchOrders", "orderId", Backend.text(data, "orderId"));
            if (order == null || !loginName.equals(order.get("loginName").getAsString())) throw new Backend.Refused("订单不存在");
            JsonArray result = new JsonArray();
            for (JsonObject goods : backend.rows("orderGoods", "orderId", Backend.text(data, "orderId"))) {
                JsonObject row = goods.deepCopy();
                row.addProperty("endlinkmanNo", order.get("endlinkmanNo").getAsString());
                row.addProperty("endlinkman", order.get("endPersonName").getAsString());
                row.addProperty("endLinkmanBackup", order.get("endPersonName").getAsString());
                row.addProperty("endPhone", order.get("endPersonPhone").getAsString());
                result.add(row);
            }
            return result;
        });
        b.on("/api/order/abnormal/report/type/list", false, (data, backend, loginName) -> backend.table("abnormalTypes").deepCopy());
        b.on("/api/order/abnormal/report/add", false, (data, backend, loginName) -> {
            JsonObject goods = backend.row("orderGoods", "goodsId", Backend.text(data, "goodsId"));
            if (goods == null || !goods.get("orderId").getAsString().equals(Backend.text(data, "orderId"))) throw new Backend.Refused("商品不存在");
            if (backend.row("abnormalTypes", "type", Backend.text(data, "type")) == null) throw new Backend.Refused("请选择异常类型");
            String remark = Backend.text(data, "remark");
            if (remark == null || remark.isEmpty()) throw new Backend.Refused("请填写异常描述");
            if (array(data, "images").size() == 0) throw new Backend.Refused("请上传商品图片");
            JsonObject report = new JsonObject();
            report.addProperty("id", nextId(backend, "abnormalReports", "id"));
            report.addProperty("loginName", loginName);
            report.addProperty("orderId", Backend.text(data, "orderId"));
            report.addProperty("goodsId", goods.get("goodsId").getAsInt());
            report.addProperty("type", Backend.text(data, "type"));
            report.addProperty("remark", remark);
            report.addProperty("uniqueTagCode", Backend.text(data, "uniqueTagCode"));
            report.add("images", array(data, "images").deepCopy());
            report.add("videos", array(data, "videos").deepCopy());
            report.add("tags", array(data, "tags").deepCopy());
            report.addProperty("time", now());
            backend.table("abnormalReports").add(report);
            goods.addProperty("abnormalSum", goods.get("abnormalSum").getAsInt() + 1);
            return null;
        });
    }

    // ---- the driver's dispatch orders ("dispatchOrders", one row an order, grouped by sendCarNo;
    // the order lists name them 1 待确认, 2 待提货, 3 待签收, 4 已完成, 5 已交接, 7 已取消, see listState) ----

    private static void orders(Backend b) {
        Backend.Action list = (data, backend, loginName) -> {
            String state = Backend.text(data, "orderOperateSate");
            String condition = Backend.text(data, "condition");
            boolean waiting = state == null || state.isEmpty();
            JsonArray cars = new JsonArray();
            for (JsonObject order : backend.rows("dispatchOrders", "loginName", loginName)) {
                int orderState = listState(order);
                if (waiting ? orderState > 3 : !state.equals(String.valueOf(orderState))) continue;
                if (condition != null && !condition.isEmpty() && !(order.get("orderNum").getAsString() + order.get("endPersonName").getAsString()
                        + order.get("endAddress").getAsString()).contains(condition)) continue;
                JsonObject car = null;
                for (JsonElement e : cars) {
                    if (e.getAsJsonObject().get("sendCarNo").getAsString().equals(order.get("sendCarNo").getAsString())) car = e.getAsJsonObject();
                }
                if (car == null) {
                    JsonObject sendCar = backend.row("sendCars", "sendCarNo", order.get("sendCarNo").getAsString());
                    car = new JsonObject();
                    car.addProperty("sendCarNo", order.get("sendCarNo").getAsString());
                    car.addProperty("createTime", sendCar.get("sendcarTime").getAsString());
                    car.addProperty("warehouseTime", sendCar.get("warehouseTime").getAsString());
                    car.addProperty("startAddress", order.get("startAddress").getAsString());
                    car.addProperty("startPersonName", order.get("startPersonName").getAsString());
                    car.addProperty("startPersonPhone", order.get("startPersonPhone").getAsString());
                    car.addProperty("sendCarOrderCount", 0);
                    car.addProperty("sendCartotalGoodsFreight", sendCar.has("freight") ? sendCar.get("freight").getAsString() : "0");
                    // The pick-up at the warehouse, shown above the deliveries.
                    JsonObject pickUp = order.deepCopy();
                    pickUp.addProperty("orderStateDesc", "提货");
                    JsonArray takeGoods = new JsonArray();
                    takeGoods.add(pickUp);
                    car.add("orderTakeGoodsList", takeGoods);
                    car.add("orderDetailList", new JsonArray());
                    cars.add(car);
                }
                JsonObject row = order.deepCopy();
                row.addProperty("orderStateDesc", stateDesc(orderState));
                car.getAsJsonArray("orderDetailList").add(row);
                car.addProperty("sendCarOrderCount", car.getAsJsonArray("orderDetailList").size());
            }
            int page = data.has("startPage") ? data.get("startPage").getAsInt() : 1;
            return page > 1 ? new JsonArray() : cars;
        };
        b.on("/api/v2/order/orderList", false, list);
        b.on("/api/order/orderList", false, list);
        b.on("/api/v2/order/queryWaitOrder", false, list);
        b.on("/api/v2/order/orderDetail", false, (data, backend, loginName) -> {
            JsonObject past = PersonActions.pastOrderDetail(backend, loginName, Backend.text(data, "orderNum"));
            if (past != null) return past;
            JsonObject order = ownOrder(backend, loginName, Backend.text(data, "orderNum"));
            JsonObject result = order.deepCopy();
            result.addProperty("endAddressRemark", order.get("endAddress").getAsString());
            result.addProperty("startAddressRemark", order.get("startAddress").getAsString());
            result.add("goodsItemList", new JsonArray());
            for (JsonObject goods : backend.rows("orderGoods", "orderId", order.get("orderId").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsName", goods.get("goodsName").getAsString());
                item.addProperty("goodsTypeName", goods.get("goodsUnit").getAsString());
                item.addProperty("goodsSum", goods.get("goodsSum").getAsString());
                result.getAsJsonArray("goodsItemList").add(item);
            }
            return result;
        });
        // "1" confirm (待确认 -> 待提货), "2" pick up (待提货 -> 待签收), "3" sign (待签收 -> 已完成,
        // signType "2" with an exception), "4" hand over to a car and driver, "5" to a store, "7" cancel.
        b.on("/api/order/updateOrderState", false, (data, backend, loginName) -> {
            String operate = Backend.text(data, "orderOperateSate");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement num : array(data, "orderNums")) orders.add(ownOrder(backend, loginName, num.getAsString()));
            if (orders.isEmpty()) throw new Backend.Refused("请选择订单");
            for (JsonObject order : orders) {
                int state = listState(order);
                if ("1".equals(operate) && state != 1) throw new Backend.Refused("订单" + order.get("orderNum").getAsString() + "不是待确认状态");
                if ("2".equals(operate) && state != 2) throw new Backend.Refused("订单" + order.get("orderNum").getAsString() + "不是待提货状态");
                if ("3".equals(operate) && state != 3) throw new Backend.Refused("订单" + order.get("orderNum").getAsString() + "不是待签收状态");
                if ("7".equals(operate) && state > 2) throw new Backend.Refused("订单" + order.get("orderNum").getAsString() + "已提货，不能取消");
                if (("4".equals(operate) || "5".equals(operate)) && state != 2 && state != 3) throw new Backend.Refused("订单" + order.get("orderNum").getAsString() + "不能交接");
                if (!java.util.Arrays.asList("1", "2", "3", "4", "5", "7").contains(operate)) throw new Backend.Refused("操作有误");
            }
            String handedTo = null;
            if ("4".equals(operate)) {
                JsonObject car = backend.row("handoverCars", "carInfoId", Backend.text(data, "dcarId"));
                JsonObject driver = backend.row("handoverDrivers", "driverId", Backend.text(data, "ddriverId"));
                if (car == null) throw new Backend.Refused("请选择车辆");
                if (driver == null) throw new Backend.Refused("请选择司机");
                handedTo = driver.get("name").getAsString() + " " + car.get("carLicense").getAsString();
            } else if ("5".equals(operate)) {
                JsonObject store = backend.row("handoverStores", "areaId", Backend.text(data, "dareaId"));
                if (store == null) throw new Backend.Refused("请选择网点");
                handedTo = store.get("areaName").getAsString();
            }
            if ("3".equals(operate) && "2".equals(Backend.text(data, "signType")) && empty(data, "signException")) {
                throw new Backend.Refused("请选择异常原因");
            }
            for (JsonObject order : orders) {
                order.addProperty("orderState", "1".equals(operate) ? 1 : "2".equals(operate) ? 9 : "3".equals(operate) ? 3 : handedTo != null ? 5 : 7);
                if (handedTo != null) {
                    order.addProperty("handedTo", handedTo);
                    order.addProperty("handoverRemark", Backend.text(data, "dremark"));
                }
                if ("2".equals(operate)) order.addProperty("takeTime", now());
                if ("3".equals(operate)) {
                    order.addProperty("signTime", now());
                    order.addProperty("signType", Backend.text(data, "signType"));
                    order.addProperty("signExceptionRemark", Backend.text(data, "signExceptionRemark"));
                    order.addProperty("receiptImgPath", Backend.text(data, "receiptImgPath"));
                }
            }
            return new JsonObject();
        });
        // The pickers of the order handover screen: cars, stores and drivers as Area rows.
        b.on("/api/order/queryCar", false, (data, backend, loginName) ->
                areas(backend.table("handoverCars"), Backend.text(data, "carLicenses"), data, "carInfoId", "carLicenses", "carLicense"));
        b.on("/api/order/queryArea", false, (data, backend, loginName) ->
                areas(backend.table("handoverStores"), Backend.text(data, "realName"), data, "areaId", "areaName", "areaName"));
        b.on("/api/order/queryDriverInfoList", false, (data, backend, loginName) ->
                areas(backend.table("handoverDrivers"), Backend.text(data, "realName"), data, "driverId", "name", "name"));
        b.on("/api/v3/order/warehouse/signin", false, (data, backend, loginName) -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement num : array(data, "orderNums")) orders.add(ownOrder(backend, loginName, num.getAsString()));
            if (orders.isEmpty()) throw new Backend.Refused("请选择订单");
            for (JsonObject order : orders) {
                if (order.has("warehouseSignInTime") && !order.get("warehouseSignInTime").getAsString().isEmpty()) throw new Backend.Refused("已签到，请勿重复签到");
            }
            for (JsonObject order : orders) order.addProperty("warehouseSignInTime", now());
            return new JsonObject();
        });
    }

    /** Picker rows as the app's Area bean: id and the shown field, searched by the keyword. */
    private static JsonArray areas(JsonArray table, String keyword, JsonObject data, String idField, String shownAs, String field) {
        JsonArray result = new JsonArray();
        for (JsonElement e : search(table, keyword, data, field)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", e.getAsJsonObject().get(idField).getAsString());
            row.addProperty(shownAs, e.getAsJsonObject().get(field).getAsString());
            result.add(row);
        }
        return result;
    }

    private static String stateDesc(int state) {
        switch (state) {
            case 1: return "待确认";
            case 2: return "待提货";
            case 3: return "待签收";
            case 4: return "已完成";
            case 5: return "已交接";
            case 7: return "已取消";
            default: return "";
        }
    }

    /**
     * The order lists' state of an order from its delivery state, which the dispatch centre and the
     * batch screen read: 0 to confirm (待确认 1), 1 to load (待提货 2), 9 to sign in at the store and
     * 2 to sign (待签收 3), 3 signed (已完成 4); 5 handed over and 7 cancelled are the same in both.
     */
    static int listState(JsonObject order) {
        int state = order.get("orderState").getAsInt();
        return state == 0 ? 1 : state == 1 ? 2 : state == 9 || state == 2 ? 3 : state == 3 ? 4 : state;
    }

    /** Signed (3), handed over (5) or cancelled (7): no longer one of the driver's points. */
    static boolean closed(JsonObject order) {
        int state = order.get("orderState").getAsInt();
        return state == 3 || state == 5 || state == 7;
    }

    private static JsonObject ownOrder(Backend backend, String loginName, String orderNum) throws Backend.Refused {
        JsonObject order = backend.row("dispatchOrders", "orderNum", orderNum);
        if (order == null || !loginName.equals(order.get("loginName").getAsString())) throw new Backend.Refused("订单不存在");
        return order;
    }

    // ---- supplementary orders: consignees of a client ("consignees"), regions ("regions");
    // orders made here are written to "supplementOrders"; address corrections to
    // "addressCorrections" ----

    private static void supplement(Backend b) {
        b.on("/api/order/query/queryArea", false, (data, backend, loginName) -> backend.table("regions").deepCopy());
        // A client's consignees; checked 1 marks one that already has a supplementary order on the send-car.
        b.on("/api/order/consignee/list", false, (data, backend, loginName) -> {
            String name = Backend.text(data, "endLinkman");
            String areaId = Backend.text(data, "endAreaId");
            JsonArray result = new JsonArray();
            for (JsonObject consignee : backend.rows("consignees", "clientId", Backend.text(data, "clientId"))) {
                if (name != null && !name.isEmpty() && !(consignee.get("endLinkman").getAsString() + consignee.get("endLinkmanNo").getAsString()).contains(name)) continue;
                if (areaId != null && !areaId.isEmpty() && !areaId.equals(consignee.get("endAreaId").getAsString())) continue;
                JsonObject row = consignee.deepCopy();
                row.addProperty("checked", supplemented(backend, Backend.text(data, "sendCarId"), consignee.get("endLinkmanNo").getAsString()) ? 1 : 0);
                result.add(row);
            }
            return result;
        });
        b.on("/api/order/checkExistEndLinkName", false, (data, backend, loginName) -> {
            JsonArray nos = array(data, "endLinkmanNos");
            for (JsonElement no : nos) {
                if (supplemented(backend, Backend.text(data, "sendCarId"), no.getAsString())) {
                    JsonObject consignee = backend.row("consignees", "endLinkmanNo", no.getAsString());
                    throw new Backend.Refused("收货人" + (consignee != null ? consignee.get("endLinkman").getAsString() : no.getAsString()) + "已补单，请勿重复补单");
                }
            }
            return "";
        });
        b.on("/api/v2/order/complement", false, (data, backend, loginName) -> {
            String linkman = Backend.text(data, "endLinkman");
            if (linkman == null || linkman.isEmpty()) throw new Backend.Refused("请添加收货人");
            String phone = Backend.text(data, "endLinkmanPhone");
            if (phone != null && !phone.isEmpty() && !phone.matches("1\\d{10}")) throw new Backend.Refused("请输入正确的手机号码");
            if (empty(data, "endAddress") || empty(data, "endAddressRemark")) throw new Backend.Refused("请输入完整的信息！");
            JsonObject stop = Backend.text(data, "orderId") == null ? null : backend.row("dispatchOrders", "orderId", Backend.text(data, "orderId"));
            if (stop != null) {
                // A changed order of the car: the batch screen shows it as changed.
                editable(loginName, stop);
                for (String[] field : EDITED) if (data.has(field[0])) stop.add(field[1], data.get(field[0]));
                stop.addProperty("endAddress", address(Backend.text(data, "endAddress"), Backend.text(data, "endAddressRemark")));
                stop.add("endAddressRemark", stop.get("endAddress"));
                JsonObject result = new JsonObject();
                result.add("orderNo", stop.get("orderNo"));
                return result;
            }
            JsonObject order = Backend.text(data, "orderId") == null ? null : backend.row("supplementOrders", "orderId", Backend.text(data, "orderId"));
            if (order == null) {
                order = new JsonObject();
                order.addProperty("orderId", String.valueOf(nextId(backend, "supplementOrders", "orderId")));
                order.addProperty("orderNo", "BD" + order.get("orderId").getAsString());
                backend.table("supplementOrders").add(order);
            }
            for (String field : new String[]{"sendCarId", "clientId", "endLinkmanNo", "endLinkman", "endLinkmanPhone", "endAddress",
                    "endAddressRemark", "endLng", "endLat", "distributionTimeEnd", "remark", "upstreamNumber"}) {
                order.addProperty(field, Backend.text(data, field));
            }
            order.addProperty("loginName", loginName);
            order.add("checkedTagIdList", array(data, "checkedTagIdList").deepCopy());
            JsonObject result = new JsonObject();
            result.addProperty("orderNo", order.get("orderNo").getAsString());
            return result;
        });
        // An order of the car that may still be changed (editable 1), as the 补单 screen edits it.
        b.on("/api/order/edit/detail", false, (data, backend, loginName) -> {
            JsonObject stop = backend.row("dispatchOrders", "orderId", Backend.text(data, "orderId"));
            editable(loginName, stop);
            JsonObject result = new JsonObject();
            for (String[] field : EDITED) result.add(field[0], stop.get(field[1]));
            for (String field : new String[]{"orderId", "sendCarId", "clientId", "clientName", "endAddress"}) result.add(field, stop.get(field));
            // The whole address kept parts again at its consignee's region, as a picked consignee shows it.
            JsonObject consignee = backend.row("consignees", "endLinkmanNo", Backend.text(stop, "endlinkmanNo"));
            String whole = Backend.text(stop, "endAddress"), region = consignee == null ? null : Backend.text(consignee, "endAddress");
            if (whole != null && region != null && !region.isEmpty() && whole.startsWith(region)) {
                result.addProperty("endAddress", region);
                result.addProperty("endAddressRemark", whole.substring(region.length()).trim());
            }
            result.add("tagList", new JsonArray());
            return result;
        });
        b.on("/api/v2/order/batchComplement", false, (data, backend, loginName) -> {
            JsonArray rows = array(data, "data");
            if (rows.size() == 0) throw new Backend.Refused("请选择收货人");
            JsonArray result = new JsonArray();
            for (JsonElement e : rows) {
                JsonObject consignee = e.getAsJsonObject();
                if (supplemented(backend, Backend.text(data, "sendCarId"), Backend.text(consignee, "endLinkmanNo"))) {
                    throw new Backend.Refused("收货人" + Backend.text(consignee, "endLinkman") + "已补单，请勿重复补单");
                }
            }
            for (JsonElement e : rows) {
                JsonObject consignee = e.getAsJsonObject();
                JsonObject order = new JsonObject();
                order.addProperty("orderId", String.valueOf(nextId(backend, "supplementOrders", "orderId")));
                order.addProperty("orderNo", "BD" + order.get("orderId").getAsString());
                order.addProperty("loginName", loginName);
                order.addProperty("sendCarId", Backend.text(data, "sendCarId"));
                for (String field : new String[]{"clientId", "endLinkmanNo", "endLinkman", "endAddress", "endAddressRemark", "endLng", "endLat", "upstreamNumber"}) {
                    order.addProperty(field, Backend.text(consignee, field));
                }
                order.addProperty("endLinkmanPhone", Backend.text(consignee, "endPhone"));
                backend.table("supplementOrders").add(order);
                result.add(consignee.deepCopy());
            }
            return result;
        });
        // An address correction of orders, found where the driver stands.
        b.on("/api/order/correctAddress", false, (data, backend, loginName) -> {
            JsonArray nos = array(data, "orderNos");
            if (nos.size() == 0) throw new Backend.Refused("请选择订单");
            if (empty(data, "correctionEndAddress")) throw new Backend.Refused("定位失败，请重新定位");
            if (array(data, "addressPhones").size() == 0) throw new Backend.Refused("请上传门头照片");
            for (JsonElement no : nos) {
                JsonObject order = backend.row("dispatchOrders", "orderNum", no.getAsString());
                boolean own = order != null && loginName.equals(order.get("loginName").getAsString());
                // A row per order as the 地址纠错 list reads it: sent this month, not reviewed yet;
                // the driver's words are the upload remark, the remark is the reviewer's.
                JsonObject correction = data.deepCopy();
                String address = address(Backend.text(data, "correctionEndAddress"), String.valueOf(Backend.text(data, "correctionEndAddressRemark")));
                correction.addProperty("correctionEndAddress", address);
                correction.remove("orderNos");
                correction.addProperty("loginName", loginName);
                correction.addProperty("time", now());
                correction.addProperty("orderNo", no.getAsString());
                correction.addProperty("endLinkman", own ? order.get("endPersonName").getAsString() : "");
                correction.addProperty("endLinkmanCompanyName", own ? order.get("endPersonName").getAsString() : "");
                correction.addProperty("endAddress", own ? order.get("endAddress").getAsString() : "");
                correction.addProperty("uploadRemark", Backend.text(data, "remark"));
                correction.addProperty("remark", "");
                correction.addProperty("monthsAgo", 0);
                correction.addProperty("uploadDay", new SimpleDateFormat("dd HH:mm", Locale.CHINA).format(new Date()));
                correction.addProperty("auditState", 0);
                correction.addProperty("auditTimeStr", "");
                backend.table("addressCorrections").add(correction);
                if (own) order.addProperty("endAddress", address);
                if (own) order.add("endAddressRemark", order.get("endAddress"));
                if (own) order.add("endLatitude", data.get("correctionLatitude"));
                if (own) order.add("endLongitude", data.get("correctionLongitude"));
            }
            return new JsonObject();
        });
        // A quick sign of an order whose consignee information was completed on the spot.
        b.on("/api/order/quickSign", false, (data, backend, loginName) -> {
            if (empty(data, "endLinkman")) throw new Backend.Refused("请填写收货人");
            if (empty(data, "endAddress")) throw new Backend.Refused("定位失败，请重新定位");
            if (array(data, "addressPhones").size() == 0) throw new Backend.Refused("请上传门头照片");
            JsonObject order = ownOrder(backend, loginName, Backend.text(data, "orderNo"));
            order.addProperty("endPersonName", Backend.text(data, "endLinkman"));
            order.addProperty("endAddress", Backend.text(data, "endAddress") + (empty(data, "endAddressRemark") ? "" : Backend.text(data, "endAddressRemark")));
            order.add("linkMan", order.get("endPersonName"));
            order.add("endAddressRemark", order.get("endAddress"));
            order.addProperty("orderState", 3);
            JsonObject result = new JsonObject();
            result.addProperty("audioNotice", "订单" + order.get("orderNum").getAsString() + "签收成功");
            return result;
        });
    }

    /** The 补单 form's fields and the order's fields they stand for. */
    private static final String[][] EDITED = {{"endLinkman", "linkMan"}, {"endLinkman", "endPersonName"}, {"endLinkmanPhone", "endPersonPhone"},
            {"endLinkmanNo", "endlinkmanNo"}, {"distributionTimeEnd", "endTime"}, {"endAddressRemark", "endAddressRemark"}, {"remark", "remark"},
            {"upstreamNumber", "upstreamNumber"}, {"endLng", "endLongitude"}, {"endLat", "endLatitude"}};

    /**
     * The region and the detail address as one, where the detail may already begin with the region
     * or its end (杭州市西湖区...): the part they share is read once.
     */
    private static String address(String region, String detail) {
        int shared = region.length();
        while (shared > 0 && !detail.startsWith(region.substring(region.length() - shared))) shared--;
        return region + detail.substring(shared);
    }

    private static void editable(String loginName, JsonObject stop) throws Backend.Refused {
        if (stop == null || !loginName.equals(stop.get("loginName").getAsString())) throw new Backend.Refused("订单不存在");
        if (stop.get("editable").getAsInt() != 1) throw new Backend.Refused("该订单不能修改");
    }

    private static boolean supplemented(Backend backend, String sendCarId, String endLinkmanNo) {
        for (JsonObject order : backend.rows("supplementOrders", "endLinkmanNo", endLinkmanNo)) {
            if (sendCarId != null && sendCarId.equals(Backend.text(order, "sendCarId"))) return true;
        }
        return false;
    }

    private static boolean empty(JsonObject data, String field) {
        String value = Backend.text(data, field);
        return value == null || value.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- helpers ----

    /** The date of today plus the given days, as yyyy-MM-dd. */
    static String date(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** An array field of the request, or an empty array. */
    static JsonArray array(JsonObject data, String field) {
        return data.has(field) && data.get(field).isJsonArray() ? data.getAsJsonArray(field) : new JsonArray();
    }

    /** One more than the largest numeric value of the field in the table. */
    static int nextId(Backend backend, String table, String field) {
        int max = 0;
        for (JsonElement e : backend.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field)) {
                try {
                    max = Math.max(max, Integer.parseInt(row.get(field).getAsString()));
                } catch (NumberFormatException ignored) {
                    // ids of other forms do not count
                }
            }
        }
        return max + 1;
    }
}
