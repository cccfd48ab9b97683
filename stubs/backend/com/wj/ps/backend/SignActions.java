// Stand-in back end (see Backend): signing for goods, receipts, codes and scanners.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
        // Upload credentials for the object storage, for the driver asking.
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
        // fence needs an out-of-fence reason; an abnormal sign needs its reason.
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
                if (order.get("outFence").getAsBoolean() && !reasoned) {
                    throw new Backend.Refused(OUT_OF_FENCE, "您当前位置不在收货地址的签收围栏内，请选择超围栏签收原因");
                }
                if (first == null) first = order;
            }
            for (JsonElement number : numbers) {
                JsonObject order = backend.row("signOrders", "orderNo", number.getAsString());
                order.addProperty("state", "signed");
                JsonObject sign = data.deepCopy();
                sign.addProperty("orderNo", number.getAsString());
                sign.addProperty("loginName", loginName);
                backend.table("signs").add(sign);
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
