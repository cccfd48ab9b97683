// Stand-in back end (see Backend): freight and goods-payment collection, gas stations, invitations, QR card and prizes.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

class PaymentActions {

    /** collectionGoodsMoneyState of a collected freight or goods payment, as the app compares it. */
    static final String COLLECTED = "999";
    /** Host of the payment QR codes that the collection screens show in their pop-up. */
    static final String PAY_QR = "https://payqr-host.example/";
    static final int PAGE = 10;

    static void register(Backend b) {
        // Freight of a dispatched car: what is to be collected and whether it has been.
        b.on("/api/order/collectFreight", false, (data, backend, loginName) -> {
            JsonObject freight = freight(backend, loginName, Backend.text(data, "sendCarId"));
            JsonObject result = new JsonObject();
            for (String field : new String[]{"sendCarId", "collectionGoodsMoneyState", "collectionGoodsMoneyTotal", "sendCarFreight"}) {
                result.add(field, freight.get(field));
            }
            return result;
        });
        // The code the customer scans to pay the freight. Payments never arrive here: it stays unpaid.
        b.on("/api/order/collectFreight/qrcode", false, (data, backend, loginName) -> {
            JsonObject freight = freight(backend, loginName, Backend.text(data, "sendCarId"));
            if (COLLECTED.equals(freight.get("collectionGoodsMoneyState").getAsString())) throw new Backend.Refused("该车次运费已收取");
            String payType = payType(Backend.text(data, "payType"));
            JsonObject result = new JsonObject();
            result.addProperty("orderNo", freight.get("sendCarId").getAsString());
            result.add("collectionGoodsMoneyTotal", freight.get("collectionGoodsMoneyTotal"));
            result.addProperty("collectionGoodsMoneyState", freight.get("collectionGoodsMoneyState").getAsInt());
            result.addProperty("qrcodeUrl", PAY_QR + "freight/" + freight.get("sendCarId").getAsString() + "?payType=" + payType
                    + "&amount=" + freight.get("collectionGoodsMoneyTotal").getAsString());
            return result;
        });
        // Goods payment of one order: its goods, its deductions and what remains to collect.
        b.on("/api/v3/order/collectionGoodsMoneyDetail", false, (data, backend, loginName) -> {
            JsonObject order = goodsOrder(backend, loginName, Backend.text(data, "orderNo"));
            JsonObject result = new JsonObject();
            for (String field : new String[]{"orderNo", "rcvMoneyFlag", "collectMoneySwitch", "goodsPriceType", "deductFlag",
                    "weChatCollectMoney", "payTreasureCollectMoney", "deductTotalAmount", "collectionGoodsMoneyTotal", "deductDetailList", "orderGoods"}) {
                result.add(field, order.get(field));
            }
            return result;
        });
        b.on("/api/v2/order/collectionGoodsMoneyQrcode", false, (data, backend, loginName) -> {
            JsonObject order = unpaidOrder(backend, loginName, Backend.text(data, "orderNo"));
            String payType = payType(Backend.text(data, "payType"));
            JsonObject result = collection(order);
            result.addProperty("qrcodeUrl", PAY_QR + "goods/" + order.get("orderNo").getAsString() + "?payType=" + payType
                    + "&amount=" + order.get("collectionGoodsMoneyTotal").getAsString());
            return result;
        });
        b.on("/api/order/queryGoodsMoneyPayResult", false, (data, backend, loginName) ->
                collection(goodsOrder(backend, loginName, Backend.text(data, "orderNo"))));
        // What the Alipay (1) or WeChat (2) app needs to take the payment; neither ever reports it paid.
        b.on("/api/order/paySecretInfo", false, (data, backend, loginName) -> {
            JsonObject order = unpaidOrder(backend, loginName, Backend.text(data, "orderNo"));
            String payType = payType(Backend.text(data, "payType"));
            String orderNo = order.get("orderNo").getAsString();
            JsonObject result = new JsonObject();
            if ("1".equals(payType)) {
                result.addProperty("orderInfo", "out_trade_no=" + orderNo + "&total_amount=" + order.get("collectionGoodsMoneyTotal").getAsString()
                        + "&subject=代收货款");
            } else {
                payRequest(result, "goods" + orderNo);
            }
            return result;
        });
        // The driver took the money (cash, transfer, a customer's receipt or nothing left to pay).
        b.on("/api/order/collectionGoodsMoneyPay", false, (data, backend, loginName) -> {
            JsonObject order = unpaidOrder(backend, loginName, Backend.text(data, "orderNo"));
            String payType = Backend.text(data, "payType");
            if (payType == null || payType.isEmpty() || "0".equals(payType)) throw new Backend.Refused("请选择收款方式");
            if (data.has("deductInfoList") && data.get("deductInfoList").isJsonArray()) {
                deduct(order, data.getAsJsonArray("deductInfoList"), null, Backend.text(data, "remark"), new JsonArray());
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("payType", payType);
            payment.addProperty("receivableType", Backend.text(data, "receivableType"));
            payment.addProperty("remark", Backend.text(data, "remark"));
            payment.addProperty("amount", order.get("collectionGoodsMoneyTotal").getAsString());
            payment.add("payPicList", data.has("payPicList") && data.get("payPicList").isJsonArray() ? data.get("payPicList") : new JsonArray());
            order.getAsJsonArray("payments").add(payment);
            order.addProperty("collectionGoodsMoneyState", Integer.parseInt(COLLECTED));
            order.addProperty("rcvMoneyFlag", 1);
            return collection(order);
        });
        // Deductions and an added payment on the goods money, kept for audit and taken off at once.
        b.on("/api/order/collectionGoodsMoneyDeduct", false, (data, backend, loginName) -> {
            JsonObject order = unpaidOrder(backend, loginName, Backend.text(data, "orderNo"));
            if (order.get("deductFlag").getAsInt() == 1) throw new Backend.Refused("该订单不允许扣款");
            JsonArray items = data.has("deductInfoList") && data.get("deductInfoList").isJsonArray() ? data.getAsJsonArray("deductInfoList") : new JsonArray();
            String addPayment = Backend.text(data, "addPayment");
            if (items.size() == 0 && (addPayment == null || addPayment.isEmpty())) throw new Backend.Refused("请输入扣款金额");
            JsonArray pics = data.has("deductPicList") && data.get("deductPicList").isJsonArray() ? data.getAsJsonArray("deductPicList") : new JsonArray();
            deduct(order, items, addPayment, Backend.text(data, "deductRemark"), pics);
            return collection(order);
        });

        // Gas stations of the driver's city, filtered by district and sorted by distance or price, ten a page.
        b.on("/api/gas/station/list", false, (data, backend, loginName) -> {
            String region = Backend.text(data, "region");
            String city = Backend.text(data, "city");
            List<JsonObject> stations = new ArrayList<>();
            for (JsonElement e : backend.table("gasStations")) {
                JsonObject station = e.getAsJsonObject();
                if (region != null && !region.isEmpty() && !region.equals(station.get("region").getAsString())) continue;
                if (city != null && !city.isEmpty() && !city.equals(station.get("city").getAsString())) continue;
                stations.add(station);
            }
            String sortField = Backend.text(data, "sortField");
            boolean desc = "desc".equals(Backend.text(data, "sortType"));
            Comparator<JsonObject> order = "price".equals(sortField)
                    ? Comparator.comparing(s -> new BigDecimal(s.get("saleUnitPrice").getAsString()))
                    : Comparator.comparingDouble(s -> distance(s, data));
            stations.sort(desc ? order.reversed() : order);
            int page = page(data);
            JsonArray info = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(stations.size(), page * PAGE); i++) {
                JsonObject s = stations.get(i);
                JsonObject row = new JsonObject();
                for (String field : new String[]{"gasStationId", "gasStationName", "address", "saleUnitPrice", "originalUnitPrice", "lat", "lng"}) {
                    row.add(field, s.get(field));
                }
                row.addProperty("imgUrl", backend.fileUrl(s.get("img").getAsString()));
                row.addProperty("distance", km(distance(s, data)));
                info.add(row);
            }
            JsonArray regions = new JsonArray();
            for (JsonElement e : backend.table("gasRegions")) {
                if (city == null || city.isEmpty() || city.equals(e.getAsJsonObject().get("city").getAsString())) regions.add(e);
            }
            JsonObject result = new JsonObject();
            result.add("gasStationInfo", info);
            result.add("regionInfo", regions);
            result.add("bannerList", new JsonArray());
            return result;
        });
        b.on("/api/gas/oil/list", false, (data, backend, loginName) -> {
            JsonObject station = backend.row("gasStations", "gasStationId", Backend.text(data, "gasStationId"));
            if (station == null) throw new Backend.Refused("加油站不存在");
            JsonObject result = new JsonObject();
            for (String field : new String[]{"gasStationName", "contactsPhone", "address", "lat", "lng", "oilsList"}) {
                result.add(field, station.get(field));
            }
            result.addProperty("distance", km(distance(station, data)));
            return result;
        });
        // The driver's refuelling code, shown at the pump.
        b.on("/api/gas/qrcode", false, (data, backend, loginName) -> {
            JsonObject result = new JsonObject();
            result.addProperty("qrCodeUrl", qr(backend, "gas-" + loginName, "gas?loginName=" + loginName));
            return result;
        });
        // The driver's fuel orders: paid (payStatus 1) or the others, ten a page.
        b.on("/api/gas/order/list", false, (data, backend, loginName) -> {
            boolean paid = "1".equals(Backend.text(data, "payStatus"));
            List<JsonObject> mine = backend.rows("gasOrders", "loginName", loginName);
            JsonArray orders = new JsonArray();
            boolean refueling = false;
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject o : mine) {
                if (o.get("status").getAsInt() == 0) refueling = true;
                if ((o.get("status").getAsInt() == 1) == paid) chosen.add(o);
            }
            chosen.sort(Comparator.comparing((JsonObject o) -> o.get("orderTime").getAsString()).reversed());
            int page = page(data);
            for (int i = (page - 1) * PAGE; i < Math.min(chosen.size(), page * PAGE); i++) {
                JsonObject o = chosen.get(i).deepCopy();
                JsonObject station = backend.row("gasStations", "gasStationId", o.get("gasStationId").getAsString());
                o.addProperty("gasStationName", station == null ? "" : station.get("gasStationName").getAsString());
                o.addProperty("imgUrl", station == null ? "" : backend.fileUrl(station.get("img").getAsString()));
                o.remove("loginName");
                orders.add(o);
            }
            JsonObject result = new JsonObject();
            result.add("orders", orders);
            result.addProperty("refueling", refueling);
            return result;
        });
        // What WeChat needs to pay a fuel order; the WeChat stand-in never reports it paid.
        b.on("/api/gas/order/pay", false, (data, backend, loginName) -> {
            JsonObject order = backend.row("gasOrders", "orderId", Backend.text(data, "orderId"));
            if (order == null || !loginName.equals(order.get("loginName").getAsString())) throw new Backend.Refused("订单不存在");
            if (order.get("status").getAsInt() == 1) throw new Backend.Refused("订单已支付");
            if (order.get("status").getAsInt() == 2) throw new Backend.Refused("订单已取消");
            JsonObject result = new JsonObject();
            payRequest(result, "gas" + order.get("orderNo").getAsString());
            return result;
        });

        // The driver's invitation link and code, and the reward for a new driver's first order.
        b.on("/api/share/qrcode", false, (data, backend, loginName) -> {
            JsonObject campaign = campaign(backend);
            JsonObject result = new JsonObject();
            result.addProperty("shareUrl", campaign.get("shareUrl").getAsString() + "?inviter=" + loginName);
            result.addProperty("shareQRCodeUrl", inviteQr(backend, loginName));
            result.add("money", campaign.get("firstOrderReward"));
            return result;
        });
        // The drivers this driver invited: who finished the task and who not yet, and the fees.
        b.on("/api/referral/list", false, (data, backend, loginName) -> {
            List<JsonObject> referrals = backend.rows("referrals", "inviter", loginName);
            JsonArray finished = new JsonArray();
            JsonArray unfinished = new JsonArray();
            BigDecimal fees = BigDecimal.ZERO;
            for (JsonObject r : referrals) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"realName", "referralFee", "rewardDesc", "taskFinish", "createTime"}) row.add(field, r.get(field));
                if ("1".equals(r.get("taskFinish").getAsString())) {
                    finished.add(row);
                    fees = fees.add(new BigDecimal(r.get("referralFee").getAsString()));
                } else {
                    unfinished.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("referralTotal", String.valueOf(referrals.size()));
            result.addProperty("taskFinishTotal", String.valueOf(finished.size()));
            result.addProperty("referralFeeTotal", money(fees));
            result.add("finishList", finished);
            result.add("unFinishList", unfinished);
            return result;
        });
        b.on("/api/user/qrcode", false, (data, backend, loginName) -> {
            JsonObject campaign = campaign(backend);
            JsonObject result = new JsonObject();
            result.addProperty("qrCodeUrl", inviteQr(backend, loginName));
            result.add("shareTitle", campaign.get("shareTitle"));
            result.add("shareContent", campaign.get("shareContent"));
            result.addProperty("shareUrl", campaign.get("shareUrl").getAsString() + "?inviter=" + loginName);
            return result;
        });
        // The recommend-a-driver prize: the driver's counts and prize money, and the latest winners.
        b.on("/api/activity/activity", false, (data, backend, loginName) -> {
            JsonObject campaign = campaign(backend);
            int drivers = 0;
            int clients = 0;
            BigDecimal award = BigDecimal.ZERO;
            for (JsonObject prize : backend.rows("prizes", "loginName", loginName)) {
                if ("driver".equals(prize.get("userType").getAsString())) drivers++;
                else clients++;
                award = award.add(new BigDecimal(prize.get("awardAmount").getAsString()));
            }
            JsonArray lines = new JsonArray();
            for (JsonElement e : backend.table("prizes")) {
                JsonObject prize = e.getAsJsonObject();
                String name = prize.get("loginName").getAsString();
                lines.add("恭喜" + name.substring(0, 3) + "****" + name.substring(name.length() - 4) + "获得推荐奖励" + prize.get("awardAmount").getAsString() + "元");
            }
            JsonObject result = new JsonObject();
            result.add("awardList", lines);
            result.addProperty("totalDriver", drivers);
            result.addProperty("totalClient", clients);
            result.addProperty("totalAward", money(award));
            result.add("remainContent", campaign.get("remainContent"));
            result.addProperty("backgroundImageUrl", backend.fileUrl(campaign.get("background").getAsString()));
            result.addProperty("shareUrl", campaign.get("shareUrl").getAsString() + "?inviter=" + loginName);
            result.add("shareTitle", campaign.get("shareTitle"));
            result.add("shareContent", campaign.get("shareContent"));
            return result;
        });
        b.on("/api/activity/detail", false, (data, backend, loginName) -> {
            JsonObject campaign = campaign(backend);
            JsonArray relations = new JsonArray();
            for (JsonObject prize : backend.rows("prizes", "loginName", loginName)) {
                JsonObject row = new JsonObject();
                row.add("awardAmount", prize.get("awardAmount"));
                row.add("timeFormat", prize.get("time"));
                row.addProperty("userTypeDesc", "driver".equals(prize.get("userType").getAsString()) ? "推荐司机" : "推荐客户");
                relations.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("activityContent", campaign.get("activityContent"));
            result.add("colorContentList", campaign.get("colorContentList"));
            result.add("relationList", relations);
            return result;
        });
    }

    private static JsonObject freight(Backend backend, String loginName, String sendCarId) throws Backend.Refused {
        if (sendCarId == null || sendCarId.isEmpty() || "0".equals(sendCarId)) throw new Backend.Refused("车次不能为空");
        JsonObject freight = backend.row("freights", "sendCarId", sendCarId);
        if (freight == null || !loginName.equals(freight.get("loginName").getAsString())) throw new Backend.Refused("未找到该车次的运费");
        return freight;
    }

    private static JsonObject goodsOrder(Backend backend, String loginName, String orderNo) throws Backend.Refused {
        if (orderNo == null || orderNo.isEmpty()) throw new Backend.Refused("订单号不能为空");
        JsonObject order = backend.row("goodsMoneyOrders", "orderNo", orderNo);
        if (order == null || !loginName.equals(order.get("loginName").getAsString())) throw new Backend.Refused("订单不存在");
        return order;
    }

    private static JsonObject unpaidOrder(Backend backend, String loginName, String orderNo) throws Backend.Refused {
        JsonObject order = goodsOrder(backend, loginName, orderNo);
        if (COLLECTED.equals(order.get("collectionGoodsMoneyState").getAsString())) throw new Backend.Refused("该订单货款已收取");
        return order;
    }

    /** The collection state of an order in the shape of ReceivablesDataBean. */
    private static JsonObject collection(JsonObject order) {
        JsonObject result = new JsonObject();
        result.add("orderNo", order.get("orderNo"));
        result.add("collectionGoodsMoneyTotal", order.get("collectionGoodsMoneyTotal"));
        result.addProperty("collectionGoodsMoneyState", order.get("collectionGoodsMoneyState").getAsInt());
        return result;
    }

    private static String payType(String payType) throws Backend.Refused {
        if (!"1".equals(payType) && !"2".equals(payType)) throw new Backend.Refused("请选择支付方式");
        return payType;
    }

    /** Deduction types as AddDeductionActivity_New names them, 1 to 6. */
    private static final String[] DEDUCT_TYPES = {"退货扣款", "客诉扣款", "代金券", "活动扣款", "业务员收款", "其他扣款"};

    /** Records a deduction entry (pending audit) and takes it off, or adds the added payment to, the money to collect. */
    private static void deduct(JsonObject order, JsonArray items, String addPayment, String remark, JsonArray pics) throws Backend.Refused {
        BigDecimal total = new BigDecimal(order.get("collectionGoodsMoneyTotal").getAsString());
        BigDecimal deducted = BigDecimal.ZERO;
        JsonArray payments = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int type = item.has("deductType") ? item.get("deductType").getAsInt() : 0;
            if (type < 1 || type > DEDUCT_TYPES.length) throw new Backend.Refused("扣款类型有误");
            BigDecimal amount = amount(item.has("deductAmount") && !item.get("deductAmount").isJsonNull() ? item.get("deductAmount").getAsString() : null);
            if (amount.signum() == 0) continue;
            deducted = deducted.add(amount);
            JsonObject payment = new JsonObject();
            payment.addProperty("deductAmount", "-" + money(amount));
            payment.addProperty("deductType", type);
            payment.addProperty("deductTypeDesc", DEDUCT_TYPES[type - 1]);
            payments.add(payment);
        }
        BigDecimal added = addPayment == null || addPayment.isEmpty() ? BigDecimal.ZERO : amount(addPayment);
        if (added.signum() != 0) {
            JsonObject payment = new JsonObject();
            payment.addProperty("deductAmount", "+" + money(added));
            payment.addProperty("deductType", 7);
            payment.addProperty("deductTypeDesc", "增加货款");
            payments.add(payment);
        }
        if (payments.size() == 0) return;
        BigDecimal left = total.subtract(deducted).add(added);
        if (left.signum() < 0) throw new Backend.Refused("实际支付金额不能小于0！");
        JsonArray list = order.getAsJsonArray("deductDetailList");
        JsonObject entry = new JsonObject();
        entry.addProperty("isBoolean", false);
        entry.addProperty("driverId", order.get("driverId").getAsInt());
        entry.addProperty("orderId", order.get("orderId").getAsInt());
        entry.add("totalGoodsPrice", order.get("collectionGoodsMoneyTotal"));
        entry.addProperty("deductRemark", remark == null ? "" : remark);
        BigDecimal net = added.subtract(deducted);
        entry.addProperty("deductTotalAmount", money(net));
        entry.addProperty("deductTotalAmountDesc", (net.signum() < 0 ? "扣款" : "增款") + money(net.abs()) + "元");
        entry.addProperty("auditState", 0);
        entry.addProperty("auditStateDesc", "待审核");
        entry.addProperty("auditRemark", "");
        entry.add("deductPaymentList", payments);
        entry.add("deductPicList", pics);
        entry.add("auditPicList", new JsonArray());
        list.add(entry);
        BigDecimal allDeducted = new BigDecimal(order.get("deductTotalAmount").getAsString()).add(deducted).subtract(added);
        order.addProperty("deductTotalAmount", money(allDeducted));
        order.addProperty("collectionGoodsMoneyTotal", money(left));
    }

    private static BigDecimal amount(String text) throws Backend.Refused {
        if (text == null || text.isEmpty()) return BigDecimal.ZERO;
        try {
            BigDecimal amount = new BigDecimal(text).abs();
            if (amount.compareTo(new BigDecimal("2000000")) > 0) throw new Backend.Refused("超出金额上限！");
            return amount;
        } catch (NumberFormatException e) {
            throw new Backend.Refused("金额格式有误");
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The fields of a WeChat pay request for a payment, made from its own key; they pay nothing. */
    private static void payRequest(JsonObject result, String key) {
        String prepay = Integer.toHexString(key.hashCode());
        result.addProperty("partnerId", "1900000109");
        result.addProperty("prepayId", "wx" + prepay);
        result.addProperty("nonceStr", prepay + key.length());
        result.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        result.addProperty("sign", Integer.toHexString((key + prepay).hashCode()).toUpperCase());
    }

    private static int page(JsonObject data) {
        String page = Backend.text(data, "startPage");
        try {
            return page == null ? 1 : Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Kilometres from where the request says the driver is, or the station's own figure without a position. */
    private static double distance(JsonObject station, JsonObject data) {
        try {
            double lat = Double.parseDouble(Backend.text(data, "lat"));
            double lng = Double.parseDouble(Backend.text(data, "lng"));
            if (lat == 0 && lng == 0) throw new NumberFormatException();
            double p1 = Math.toRadians(lat);
            double p2 = Math.toRadians(station.get("lat").getAsDouble());
            double dp = p2 - p1;
            double dl = Math.toRadians(station.get("lng").getAsDouble() - lng);
            double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
            return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        } catch (NullPointerException | NumberFormatException e) {
            return station.get("distance").getAsDouble();
        }
    }

    private static String km(double km) {
        return BigDecimal.valueOf(km).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** The address of a QR code (made with ZXing) of the driver's invitation link. */
    private static String inviteQr(Backend backend, String loginName) throws Backend.Refused {
        return qr(backend, loginName, campaign(backend).get("shareUrl").getAsString() + "?inviter=" + loginName);
    }

    /** The address of a QR code picture (qrcode-NAME.png) of the text, as the fuel station's scanner reads the driver's. */
    private static String qr(Backend backend, String name, String link) throws Backend.Refused {
        return backend.fileUrl("qrcode-" + name + ".png", qr(link));
    }

    /** A QR code picture (PNG, made with ZXing) of the text. */
    private static byte[] qr(String link) throws Backend.Refused {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new Backend.Refused("二维码生成失败");
        }
    }

    /**
     * The pay host's answer to a collection code's address (PAY_QR + freight/{sendCarId} or
     * goods/{orderNo}, with the pay type and amount): a QR code of that payment, or null for no such car or order.
     */
    static byte[] payCode(Backend backend, String path, String query) {
        String[] parts = path.split("/");
        if (parts.length != 3) return null;
        boolean known = "freight".equals(parts[1]) ? backend.row("freights", "sendCarId", parts[2]) != null
                : "goods".equals(parts[1]) && backend.row("goodsMoneyOrders", "orderNo", parts[2]) != null;
        try {
            return known ? qr(PAY_QR + path.substring(1) + "?" + query) : null;
        } catch (Backend.Refused e) {
            return null;
        }
    }

    private static JsonObject campaign(Backend backend) {
        return backend.table("prizeCampaign").get(0).getAsJsonObject();
    }
}
