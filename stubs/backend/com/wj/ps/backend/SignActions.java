// Stand-in back end (see Backend): signing for goods, receipts, codes and scanners.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class SignActions {

    /** errorCode of a sign outside the order's fence: the app's Config.ERROR_CODE. */
    static final int OUT_OF_FENCE = 3109;

    static void register(Backend b) {
        // The sign screen of one of the driver's orders: the order's goods and the sign rules.
        b.on("/api/order/goods/detail", false, (data, backend, loginName) -> {
            JsonObject order = order(backend, Backend.text(data, "orderNo"), loginName);
            JsonObject sign = order.deepCopy();
            sign.add("exceptionItems", backend.table("signExceptionItems"));
            return sign;
        });
        // Upload credentials for the object storage, for the driver asking: every area's uploads use this one.
        b.on("/api/aliyun/sts", false, (data, backend, loginName) -> {
            JsonObject credentials = backend.row("ossCredentials", "loginName", loginName);
            if (credentials == null) throw new Backend.Refused("未开通图片上传");
            JsonObject answer = credentials.deepCopy();
            answer.addProperty("securityToken", UUID.randomUUID().toString());
            answer.addProperty("expiration", "2099-12-31T00:00:00Z");
            return answer;
        });
        // OCR of a required photo: kept under a new uuid with the type the photo was taken for.
        b.on("/api/v2/order/recognizeImage", false, (data, backend, loginName) -> {
            String url = Backend.text(data, "url");
            if (url == null || url.isEmpty()) throw new Backend.Refused("图片地址为空");
            JsonObject image = new JsonObject();
            image.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
            image.addProperty("loginName", loginName);
            image.addProperty("url", url);
            image.addProperty("type", Backend.text(data, "type"));
            image.addProperty("result", "1");
            backend.table("ocrImages").add(image);
            JsonObject answer = new JsonObject();
            answer.addProperty("uuid", image.get("uuid").getAsString());
            return answer;
        });
        // The recognition results of the uuids asked for, of this driver's images.
        b.on("/api/v2/order/queryRecognizeImage", false, (data, backend, loginName) -> {
            JsonArray answer = new JsonArray();
            if (data.has("uuids") && data.get("uuids").isJsonArray()) {
                for (JsonElement uuid : data.getAsJsonArray("uuids")) {
                    JsonObject image = backend.row("ocrImages", "uuid", uuid.getAsString());
                    if (image == null || !loginName.equals(image.get("loginName").getAsString())) continue;
                    JsonObject result = new JsonObject();
                    result.add("uuid", image.get("uuid"));
                    result.add("type", image.get("type"));
                    result.add("result", image.get("result"));
                    answer.add(result);
                }
            }
            return answer;
        });
        // Signs the orders named: each must be the driver's and not signed yet; an order with a
        // fence, or signed away from its point, needs an out-of-fence reason; an abnormal sign needs its reason.
        b.on("/api/v2/order/updateOrderState/uploadImgLngLat", false, (data, backend, loginName) -> {
            JsonArray numbers = data.has("orderNums") && data.get("orderNums").isJsonArray() ? data.getAsJsonArray("orderNums") : new JsonArray();
            if (numbers.size() == 0) throw new Backend.Refused("请选择签收订单");
            if ("2".equals(Backend.text(data, "signType")) && isEmpty(Backend.text(data, "signException"))) {
                throw new Backend.Refused("请选择异常原因");
            }
            JsonArray orderIds = new JsonArray();
            JsonObject first = null;
            for (JsonElement number : numbers) {
                JsonObject order = order(backend, number.getAsString(), loginName);
                if ("signed".equals(order.get("state").getAsString())) throw new Backend.Refused("订单" + number.getAsString() + "已签收");
                boolean reasoned = "1".equals(Backend.text(data, "retroactiveFlag")) && !isEmpty(Backend.text(data, "signOutFenceType")) && !"0".equals(Backend.text(data, "signOutFenceType"));
                if ((order.get("outFence").getAsBoolean() || outsideFence(backend, data, number.getAsString())) && !reasoned) {
                    throw new Backend.Refused(OUT_OF_FENCE, "您当前位置不在收货地址的签收围栏内，请选择超围栏签收原因");
                }
                if (first == null) first = order;
            }
            for (JsonElement number : numbers) {
                JsonObject order = backend.row("signOrders", "orderNo", number.getAsString());
                order.addProperty("state", "signed");
                // The same order on the batch screen of its car is signed too.
                JsonObject delivery = backend.row("dispatchOrders", "orderNo", number.getAsString());
                if (delivery != null) delivery.addProperty("orderState", 3);
                JsonObject sign = data.deepCopy();
                sign.addProperty("orderNo", number.getAsString());
                sign.addProperty("loginName", loginName);
                backend.table("signs").add(sign);
                if (order.get("uploadBackForm").getAsBoolean()) {
                    // A signed order whose paper form goes back waits for its receipt photo.
                    JsonObject receipt = new JsonObject();
                    receipt.add("orderId", order.get("orderGoods").getAsJsonArray().get(0).getAsJsonObject().get("orderId"));
                    receipt.addProperty("orderNo", number.getAsString());
                    receipt.addProperty("loginName", loginName);
                    receipt.addProperty("clientName", order.get("consignee").getAsString());
                    receipt.addProperty("endLinkman", order.get("consignee").getAsString());
                    receipt.addProperty("endAddress", order.get("endAddress").getAsString());
                    receipt.addProperty("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    receipt.addProperty("uploaded", false);
                    backend.table("receipts").add(receipt);
                }
                orderIds.add(order.get("orderGoods").getAsJsonArray().get(0).getAsJsonObject().get("orderId"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNum", first.get("orderNo").getAsString());
            answer.addProperty("returnBasketFlag", first.get("returnBasketFlag").getAsInt());
            answer.addProperty("audioNotice", first.get("audioNotice").getAsString());
            answer.add("orderIds", orderIds);
            return answer;
        });
        // Out-of-fence reasons and other dictionaries, by dictNo.
        b.on("/api/order/dict/query", false, (data, backend, loginName) -> {
            JsonArray answer = new JsonArray();
            for (JsonObject item : backend.rows("dicts", "dictNo", Backend.text(data, "dictNo"))) answer.add(item);
            return answer;
        });
        // Location reports of the fence screen: kept.
        b.on("/api/app/debug/params", false, (data, backend, loginName) -> {
            JsonObject report = data.deepCopy();
            report.addProperty("loginName", loginName);
            backend.table("debugParams").add(report);
            return new JsonObject();
        });
        // Return-basket record of signed orders (by order id): the basket kinds with the counts and
        // voucher photos recorded so far (the driver's basket returns, PersonActions, of the batch).
        b.on("/api/order/returnbasket/list", false, (data, backend, loginName) -> {
            List<String> ids = strings(data, "orderIds");
            if (ids.isEmpty()) throw new Backend.Refused("订单号不能为空");
            String batchId = "RB" + String.join("-", ids);
            List<JsonObject> returned = backend.rows("basketReturns", "returnBasketBatchId", batchId);
            JsonArray details = new JsonArray();
            for (JsonElement kind : backend.table("boxTypes")) {
                JsonObject detail = new JsonObject();
                String name = kind.getAsJsonObject().get("basketTypeName").getAsString();
                detail.addProperty("returnBasketName", name);
                detail.addProperty("num", "");
                for (JsonObject kept : returned) {
                    if (name.equals(kept.get("basketTypeName").getAsString())) detail.addProperty("num", kept.get("num").getAsString());
                }
                details.add(detail);
            }
            JsonArray images = new JsonArray();
            if (!returned.isEmpty()) {
                for (JsonElement key : returned.get(0).getAsJsonArray("basketImages")) {
                    JsonObject image = new JsonObject();
                    // Served at prefix + key (Backend.pictureUrl); the key, which a new submit sends back, stays the url.
                    image.addProperty("imagePrefix", backend.url());
                    image.add("imageUrl", key);
                    images.add(image);
                }
            }
            JsonObject answer = new JsonObject();
            JsonArray orderIds = new JsonArray();
            ids.forEach(orderIds::add);
            answer.add("orderIds", orderIds);
            answer.addProperty("returnBasketBatchId", batchId);
            answer.add("details", details);
            answer.add("images", images);
            return answer;
        });
        b.on("/api/order/returnbasket/submit", false, (data, backend, loginName) -> {
            String batchId = Backend.text(data, "returnBasketBatchId");
            if (isEmpty(batchId)) throw new Backend.Refused("回筐批次不存在");
            if (strings(data, "basketImages").isEmpty()) throw new Backend.Refused("请上传凭证");
            JsonArray details = data.has("details") && data.get("details").isJsonArray() ? data.getAsJsonArray("details") : new JsonArray();
            if (details.size() == 0) throw new Backend.Refused("请填写回筐数量");
            for (JsonElement detail : details) {
                String num = Backend.text(detail.getAsJsonObject(), "num");
                if (num == null || !num.matches("\\d+")) throw new Backend.Refused("回筐数量须为整数");
                if (backend.row("boxTypes", "basketTypeName", Backend.text(detail.getAsJsonObject(), "returnBasketName")) == null) throw new Backend.Refused("回筐类型不存在");
            }
            // Kept as the driver's basket returns of today (PersonActions), one a kind, for the store
            // of the first order: one signed now, or a past one (我的订单).
            List<String> orders = orderNos(backend, data, loginName), ids = strings(data, "orderIds");
            JsonObject signed = orders.isEmpty() ? null : backend.row("signOrders", "orderNo", orders.get(0));
            JsonObject past = ids.isEmpty() ? null : backend.row("historyStores", "orderId", ids.get(0));
            if (signed == null && (past == null || !loginName.equals(past.get("loginName").getAsString()))) throw new Backend.Refused("订单不存在");
            for (JsonObject kept : backend.rows("basketReturns", "returnBasketBatchId", batchId)) backend.table("basketReturns").remove(kept);
            JsonObject driver = backend.row("teamDrivers", "phone", loginName);
            for (JsonElement detail : details) {
                JsonObject kind = backend.row("boxTypes", "basketTypeName", Backend.text(detail.getAsJsonObject(), "returnBasketName"));
                JsonObject row = new JsonObject();
                row.addProperty("loginName", loginName);
                row.addProperty("returnBasketBatchId", batchId);
                row.add("basketImages", data.getAsJsonArray("basketImages"));
                row.add("orderNo", (signed != null ? signed : past).get("orderNo"));
                row.add("basketTypeId", kind.get("returnBasketTypeId"));
                row.add("basketTypeName", kind.get("basketTypeName"));
                row.add("endLinkman", signed != null ? signed.get("consignee") : past.get("endLinkman"));
                row.addProperty("endPhone", signed != null ? signed.get("consigneeTelephone").getAsString() : "");
                row.addProperty("driverId", PersonActions.driverId(backend, loginName));
                row.addProperty("driverName", driver == null ? "" : driver.get("name").getAsString());
                row.addProperty("daysAgo", 0);
                row.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date()));
                row.addProperty("num", Integer.parseInt(Backend.text(detail.getAsJsonObject(), "num")));
                backend.table("basketReturns").add(row);
            }
            return new JsonObject();
        });
        // Receipts still to photograph of the driver's orders signed in the month asked for.
        b.on("/api/receipt/wait/upload", false, (data, backend, loginName) -> {
            String start = Backend.text(data, "startTime");
            String month = start == null || start.length() < 7 ? new SimpleDateFormat("yyyy-MM").format(new Date()) : start.substring(0, 7);
            JsonArray waiting = new JsonArray();
            for (JsonObject receipt : backend.rows("receipts", "loginName", loginName)) {
                if (!receipt.has("signTime")) {
                    long daysAgo = receipt.get("signedDaysAgo").getAsLong();
                    receipt.addProperty("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
                }
                if (!receipt.get("uploaded").getAsBoolean() && receipt.get("signTime").getAsString().startsWith(month)) waiting.add(receipt);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("unfinishedNumber", String.valueOf(waiting.size()));
            answer.add("waitUploadList", waiting);
            return answer;
        });
        b.on("/api/receipt/uploadSuccessNotice", false, (data, backend, loginName) -> {
            JsonObject receipt = backend.row("receipts", "orderId", Backend.text(data, "orderId"));
            if (receipt == null || !loginName.equals(receipt.get("loginName").getAsString())) throw new Backend.Refused("回单不存在");
            if (receipt.get("uploaded").getAsBoolean()) throw new Backend.Refused("回单已上传");
            if (isEmpty(Backend.text(data, "object"))) throw new Backend.Refused("回单图片为空");
            receipt.addProperty("uploaded", true);
            receipt.addProperty("bucket", Backend.text(data, "bucket"));
            receipt.addProperty("object", Backend.text(data, "object"));
            return new JsonObject();
        });
        // Drivers who can scan codes for this driver, by name or phone, ten a page.
        b.on("/api/order/handover/queryDriverInfoList", false, (data, backend, loginName) -> {
            String keyword = Backend.text(data, "keyword");
            int page = data.has("startPage") ? Math.max(1, data.get("startPage").getAsInt()) : 1;
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : backend.table("assistDrivers")) {
                JsonObject driver = e.getAsJsonObject();
                if (loginName.equals(driver.get("phone").getAsString())) continue;
                if (isEmpty(keyword) || driver.get("name").getAsString().contains(keyword) || driver.get("phone").getAsString().contains(keyword)) found.add(driver);
            }
            JsonArray answer = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) answer.add(found.get(i));
            return answer;
        });
        b.on("/api/goods/trace/assistGoodsTrace", false, (data, backend, loginName) -> {
            List<String> driverIds = strings(data, "driverIds");
            if (driverIds.isEmpty()) throw new Backend.Refused("请选择协助的司机");
            for (String id : driverIds) {
                if (backend.row("assistDrivers", "driverId", id) == null) throw new Backend.Refused("司机不存在");
            }
            List<String> orders = orderNos(backend, data, loginName);
            if (orders.isEmpty()) throw new Backend.Refused("请选择需协助扫码的订单");
            for (String orderNo : orders) {
                for (String id : driverIds) {
                    JsonObject assist = new JsonObject();
                    assist.addProperty("orderNo", orderNo);
                    assist.addProperty("driverId", id);
                    assist.addProperty("loginName", loginName);
                    backend.table("traceAssists").add(assist);
                }
            }
            return new JsonObject();
        });
        // Traceability codes: the code rules, what a pallet code holds, uploads and back scans.
        b.on("/api/goods/trace/rule", false, (data, backend, loginName) -> backend.table("traceRules").get(0));
        b.on("/api/goods/trace/queryBoxCode", false, (data, backend, loginName) -> {
            String code = Backend.text(data, "code");
            if (isEmpty(code)) throw new Backend.Refused("追溯码不能为空");
            boolean backScan = "2".equals(Backend.text(data, "scanType"));
            JsonObject pallet = backend.row("tracePallets", "torrCode", code);
            // A pallet is uploaded as the boxes it holds.
            JsonObject uploaded = backend.row("traceCodes", "uniqueCode", pallet == null ? code : pallet.getAsJsonArray("boxCodes").get(0).getAsString());
            if (!backScan && uploaded != null) throw new Backend.Refused("该追溯码已上传");
            if (backScan && uploaded == null) throw new Backend.Refused("该追溯码未上传，无需反扫");
            JsonObject answer = new JsonObject();
            JsonArray boxes = new JsonArray();
            if (pallet != null && "1".equals(Backend.text(data, "allTorrFlag"))) {
                for (JsonElement box : pallet.getAsJsonArray("boxCodes")) {
                    JsonObject entry = new JsonObject();
                    entry.add("uniqueCode", box);
                    entry.addProperty("type", 2);
                    boxes.add(entry);
                }
                answer.addProperty("torrContext", pallet.get("torrContext").getAsString());
                answer.addProperty("messageText", "该托码下共" + boxes.size() + "箱，是否全部" + (backScan ? "反扫" : "上传") + "？");
            } else {
                answer.addProperty("torrContext", "");
                answer.addProperty("messageText", "");
            }
            answer.add("boxCodeList", boxes);
            return answer;
        });
        b.on("/api/v2/goods/trace/submit", false, (data, backend, loginName) -> {
            List<String> orders = orderNos(backend, data, loginName);
            if (orders.isEmpty()) throw new Backend.Refused("订单不存在");
            List<String> codes = scannedCodes(backend, data);
            if (codes.isEmpty()) throw new Backend.Refused("请先扫描追溯码");
            for (String code : codes) {
                if (backend.row("traceCodes", "uniqueCode", code) != null) throw new Backend.Refused("追溯码" + code + "已上传");
            }
            for (String code : codes) {
                JsonObject row = new JsonObject();
                row.addProperty("uniqueCode", code);
                row.addProperty("orderNo", orders.get(0));
                row.addProperty("loginName", loginName);
                row.addProperty("verifyResult", "1");
                backend.table("traceCodes").add(row);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("messageText", "上传成功，共" + codes.size() + "件");
            return answer;
        });
        b.on("/api/goods/trace/backScan/submit", false, (data, backend, loginName) -> {
            List<String> codes = scannedCodes(backend, data);
            if (codes.isEmpty()) throw new Backend.Refused("请先扫描追溯码");
            for (String code : codes) {
                JsonObject row = backend.row("traceCodes", "uniqueCode", code);
                if (row == null || !loginName.equals(row.get("loginName").getAsString())) throw new Backend.Refused("追溯码" + code + "未上传，无需反扫");
            }
            for (String code : codes) backend.table("traceCodes").remove(backend.row("traceCodes", "uniqueCode", code));
            JsonObject answer = new JsonObject();
            answer.addProperty("messageText", "反扫成功，共" + codes.size() + "件");
            return answer;
        });
        b.on("/api/v2/goods/trace/queryUniqueCodeCount", false, (data, backend, loginName) -> {
            int should = 0, scanned = 0;
            for (String orderNo : orderNos(backend, data, loginName)) {
                JsonObject order = backend.row("signOrders", "orderNo", orderNo);
                should += order.has("shouldUploadCount") ? order.get("shouldUploadCount").getAsInt() : 0;
                scanned += backend.rows("traceCodes", "orderNo", orderNo).size();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("shouldScanCount", should);
            answer.addProperty("scanCount", scanned);
            answer.addProperty("unScanCount", Math.max(0, should - scanned));
            return answer;
        });
        b.on("/api/goods/trace/scan/detail", false, (data, backend, loginName) -> {
            int should = 0;
            JsonArray codes = new JsonArray();
            for (String orderNo : orderNos(backend, data, loginName)) {
                JsonObject order = backend.row("signOrders", "orderNo", orderNo);
                should += order.has("shouldUploadCount") ? order.get("shouldUploadCount").getAsInt() : 0;
                for (JsonObject row : backend.rows("traceCodes", "orderNo", orderNo)) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("context", "追溯码" + row.get("uniqueCode").getAsString());
                    detail.add("verifyResult", row.get("verifyResult"));
                    codes.add(detail);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("shouldUploadCount", should);
            answer.addProperty("uploadedCount", codes.size());
            answer.addProperty("notUploadCount", Math.max(0, should - codes.size()));
            answer.add("exceptionList", new JsonArray());
            answer.add("boxTorrList", codes);
            return answer;
        });
    }

    /** The orders the request names (by orderNo / orderNos or by order ids) that are the driver's or that the driver helps scan. */
    static List<String> orderNos(Backend backend, JsonObject data, String loginName) {
        List<String> named = new ArrayList<>();
        if (!isEmpty(Backend.text(data, "orderNo"))) named.add(Backend.text(data, "orderNo"));
        named.addAll(strings(data, "orderNos"));
        List<String> ids = strings(data, "orderIds");
        List<String> out = new ArrayList<>();
        for (JsonElement e : backend.table("signOrders")) {
            JsonObject order = e.getAsJsonObject();
            boolean helping = false;
            for (JsonObject help : backend.rows("helpScans", "orderNo", order.get("orderNo").getAsString())) {
                helping |= loginName.equals(help.get("loginName").getAsString());
            }
            if (!loginName.equals(order.get("loginName").getAsString()) && !helping) continue;
            String id = order.get("orderGoods").getAsJsonArray().get(0).getAsJsonObject().get("orderId").getAsString();
            if (named.contains(order.get("orderNo").getAsString()) || ids.contains(id)) out.add(order.get("orderNo").getAsString());
        }
        return out;
    }

    /** Every box code of a scan upload: each entry's box codes, and a known pallet's the boxes it holds rather than its own. */
    static List<String> scannedCodes(Backend backend, JsonObject data) {
        List<String> codes = new ArrayList<>();
        if (!data.has("boxTorrList") || !data.get("boxTorrList").isJsonArray()) return codes;
        for (JsonElement e : data.getAsJsonArray("boxTorrList")) {
            JsonObject entry = e.getAsJsonObject();
            String torr = Backend.text(entry, "torrCode");
            JsonObject pallet = isEmpty(torr) ? null : backend.row("tracePallets", "torrCode", torr);
            if (pallet != null) {
                for (JsonElement box : pallet.getAsJsonArray("boxCodes")) if (!codes.contains(box.getAsString())) codes.add(box.getAsString());
            } else if (!isEmpty(torr) && !codes.contains(torr)) codes.add(torr);
            if (entry.has("list") && entry.get("list").isJsonArray()) {
                for (JsonElement box : entry.getAsJsonArray("list")) {
                    String code = Backend.text(box.getAsJsonObject(), "uniqueCode");
                    if (!isEmpty(code) && !codes.contains(code)) codes.add(code);
                }
            }
        }
        return codes;
    }

    /** A list of strings of the request, empty when absent. */
    static List<String> strings(JsonObject data, String field) {
        List<String> out = new ArrayList<>();
        if (data.has(field) && data.get(field).isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray(field)) if (!e.isJsonNull()) out.add(e.getAsString());
        }
        return out;
    }

    /** Whether the phone signs farther from the order's point on its car's list than the point's fence. */
    private static boolean outsideFence(Backend backend, JsonObject data, String orderNo) {
        JsonObject point = backend.row("dispatchOrders", "orderNo", orderNo);
        return point != null && TaskActions.outsideFence(data, point, "endLatitude", "endLongitude");
    }

    /** One of the driver's orders, or a refusal. */
    static JsonObject order(Backend backend, String orderNo, String loginName) throws Backend.Refused {
        if (isEmpty(orderNo)) throw new Backend.Refused("订单号不能为空");
        JsonObject order = backend.row("signOrders", "orderNo", orderNo);
        if (order == null || !loginName.equals(order.get("loginName").getAsString())) throw new Backend.Refused("订单不存在");
        return order;
    }

    static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
