// Stand-in back end (see Backend): registration, certificates and vehicle.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

class RegisterActions {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        // A picture captcha: four digits kept under a fresh id, drawn into a PNG data URI.
        b.on("/api/user/verify/randImg", true, (data, backend, loginName) -> {
            String code = digits(4);
            JsonObject captcha = new JsonObject();
            captcha.addProperty("imgIdx", UUID.randomUUID().toString().replace("-", ""));
            captcha.addProperty("code", code);
            backend.table("captchas").add(captcha);
            JsonObject result = new JsonObject();
            result.addProperty("imgIdx", captcha.get("imgIdx").getAsString());
            result.addProperty("imgContext", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(code)));
            return result;
        });
        // The registration SMS: only with the captcha's digits, each captcha good for one try, and
        // only for a phone that has no account yet. The message goes to the outbox (and the log).
        b.on("/api/user/reg/sendsms", true, (data, backend, loginName) -> {
            String mobile = Backend.text(data, "mobile");
            JsonObject captcha = backend.row("captchas", "imgIdx", Backend.text(data, "verifyCodeIdx"));
            if (captcha != null) backend.table("captchas").remove(captcha);
            if (captcha == null || !captcha.get("code").getAsString().equals(Backend.text(data, "verifyCode"))) {
                throw new Backend.Refused("图形验证码错误");
            }
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Backend.Refused("手机号格式不正确");
            if (backend.row("drivers", "loginName", mobile) != null) throw new Backend.Refused("该手机号已注册");
            for (JsonObject old : backend.rows("smsCodes", "mobile", mobile)) backend.table("smsCodes").remove(old);
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("code", digits(6));
            backend.table("smsCodes").add(sms);
            backend.sendText(mobile, "您的注册验证码是 " + sms.get("code").getAsString());
            return new JsonObject();
        });
        // A new driver: the SMS code sent to that phone, matching passwords, a company that exists.
        b.on("/api/v3/user/register", true, (data, backend, loginName) -> {
            String mobile = Backend.text(data, "mobile");
            JsonObject sms = backend.row("smsCodes", "mobile", mobile);
            if (sms == null || !sms.get("code").getAsString().equals(Backend.text(data, "smsCode"))) {
                throw new Backend.Refused("短信验证码错误");
            }
            if (backend.row("drivers", "loginName", mobile) != null) throw new Backend.Refused("该手机号已注册");
            String password = Backend.text(data, "password");
            if (password == null || !password.equals(Backend.text(data, "newPassword"))) {
                throw new Backend.Refused("两次密码输入不一致");
            }
            JsonObject company = company(backend, Backend.text(data, "companyId"));
            if (company == null) throw new Backend.Refused("加盟公司不存在");
            String name = Backend.text(data, "driverName");
            if (name == null || name.trim().isEmpty()) throw new Backend.Refused("请输入真实姓名");
            backend.table("smsCodes").remove(sms);
            JsonObject driver = new JsonObject();
            driver.addProperty("loginName", mobile);
            driver.addProperty("password", password);
            driver.addProperty("real_name", name.trim());
            driver.addProperty("companyId", company.get("companyId").getAsString());
            driver.addProperty("companyName", company.get("companyName").getAsString());
            driver.addProperty("city", company.get("cityName").getAsString());
            driver.addProperty("referenceName", Backend.text(data, "referenceName"));
            driver.addProperty("referencePhone", Backend.text(data, "referencePhone"));
            backend.table("drivers").add(driver);
            // What the other actions read for every driver, in the form a new one has it (no
            // income, profile figures not filled yet): the seed's newDriverRows, with each
            // "{field}" replaced by that field of the new driver.
            for (JsonElement e : backend.table("newDriverRows")) {
                JsonObject row = e.getAsJsonObject().getAsJsonObject("row").deepCopy();
                for (String key : new ArrayList<>(row.keySet())) {
                    if (!row.get(key).isJsonPrimitive() || !row.get(key).getAsJsonPrimitive().isString()) continue;
                    String value = row.get(key).getAsString();
                    for (String field : driver.keySet()) {
                        if (!driver.get(field).isJsonNull()) value = value.replace("{" + field + "}", driver.get(field).getAsString());
                    }
                    row.addProperty(key, value);
                }
                backend.table(e.getAsJsonObject().get("table").getAsString()).add(row);
            }
            return null;
        });
        // The cities open to join, with the one the request names (if it is open) on its own.
        b.on("/openApi/v3/company", true, (data, backend, loginName) -> {
            JsonObject own = city(backend, Backend.text(data, "city"));
            JsonObject result = new JsonObject();
            result.addProperty("isOpen", own != null);
            result.add("openCompanyCity", own);
            result.add("companyList", backend.table("joinCities"));
            return result;
        });
        // The companies of the city the request names.
        b.on("/openApi/company", true, (data, backend, loginName) -> {
            JsonArray list = new JsonArray();
            JsonObject own = city(backend, Backend.text(data, "city"));
            if (own != null) {
                for (String kind : new String[]{"companyList", "underCompanyList"}) {
                    if (own.has(kind) && own.get(kind).isJsonArray()) list.addAll(own.getAsJsonArray(kind));
                }
            }
            return list;
        });
        b.on("/api/v2/car/type", false, (data, backend, loginName) -> backend.table("carTypes"));

        // The driver's certificates as stored, with the car line that the vehicle data makes.
        b.on("/api/driver/certificate/query", false, (data, backend, loginName) -> {
            JsonObject stored = backend.row("certificates", "loginName", loginName);
            JsonObject cert = stored == null ? new JsonObject() : stored.deepCopy();
            String car = (text(cert, "licensePlateNo") + " " + text(cert, "vehicleType")).trim();
            cert.addProperty("userCarInfo", car);
            // The four photos load from their addresses.
            for (String photo : new String[]{"faceIdentificationImg", "emblemIdentificationImg", "driverLicenseImage", "drivingLicenseImage"}) {
                if (!text(cert, photo).isEmpty()) cert.addProperty(photo, backend.pictureUrl(text(cert, photo)));
            }
            // The health certificate saved by TaskActions: its validity and its photo.
            JsonObject health = backend.row("healthCertificates", "loginName", loginName);
            if (health != null) {
                cert.add("driverHealthValidStartTime", health.get("driverHealthValidStartTime"));
                cert.add("driverHealthValidEndTime", health.get("driverHealthValidEndTime"));
                JsonObject photo = new JsonObject();
                photo.add("imgUrl", health.get("healthUrl"));
                photo.addProperty("imgStatus", 0);
                JsonArray photos = new JsonArray();
                photos.add(photo);
                cert.add("driverImgList", photos);
            }
            return cert;
        });
        // The front of the ID card; the vehicle screen sends its photos (imagelist) to this action too.
        b.on("/api/driver/certificate/idCardFront", false, (data, backend, loginName) -> {
            if (data.has("imagelist") && data.get("imagelist").isJsonArray() && Backend.text(data, "idNo") == null) {
                if (data.getAsJsonArray("imagelist").size() < 3) throw new Backend.Refused("请完善信息");
                certificates(backend, loginName).add("vehicleImages", data.getAsJsonArray("imagelist"));
                return new JsonObject();
            }
            return store(backend, loginName, data, new String[][]{{"name", "请填写姓名"}, {"gender", "请填选择性别"},
                    {"idNo", "请填写身份证号"}, {"address", "请填写地址"}, {"faceIdentificationImg", "请上传身份证正面照片"}});
        });
        b.on("/api/driver/certificate/idCardBack", false, (data, backend, loginName) ->
                store(backend, loginName, data, new String[][]{{"termValidity", "请填有效日期"}, {"emblemIdentificationImg", "请上传身份证反面照片"}}));
        b.on("/api/driver/certificate/driverLicense", false, (data, backend, loginName) ->
                store(backend, loginName, data, new String[][]{{"driverLicenseName", "请填写姓名"}, {"driverLicenseGender", "请选择性别"},
                        {"driverLicenseNo", "请填写证号"}, {"driverLicenseTermValidity", "请选择有效期"}, {"driverLicenseAddress", "请填写地址"},
                        {"drivingVehicleType", "请填写准驾车型"}, {"driverLicenseImage", "请上传驾驶证照片"}}));
        b.on("/api/driver/certificate/drivingLicense", false, (data, backend, loginName) ->
                store(backend, loginName, data, new String[][]{{"drivingLicenseOwnUser", "请填写所有人"}, {"vehicleType", "请填写车辆类型"},
                        {"licensePlateNo", "请填写车牌号"}, {"vehicleIdentificationNo", "请填写车辆识别代号"}, {"engineNo", "请填写发动机号"},
                        {"registrationDate", "请选择注册日期"}, {"issueDate", "请选择发证日期"}, {"drivingLicenseImage", "请上传行驶证照片"}}));
        // Sends the certificates for review: only when all four photos are stored.
        b.on("/api/driver/certificate/submit", false, (data, backend, loginName) -> {
            JsonObject cert = backend.row("certificates", "loginName", loginName);
            if (cert == null) throw new Backend.Refused("请上传身份证正面");
            String[][] needed = {{"faceIdentificationImg", "请上传身份证正面"}, {"emblemIdentificationImg", "请上传身份证反面"},
                    {"driverLicenseImage", "请上传驾驶证"}, {"drivingLicenseImage", "请上传行驶证"}};
            for (String[] field : needed) {
                if (text(cert, field[0]).isEmpty()) throw new Backend.Refused(field[1]);
            }
            cert.addProperty("auditState", "submitted");
            return cert;
        });
    }

    /** The driver's certificate record, made empty on first use. */
    private static JsonObject certificates(Backend backend, String loginName) {
        JsonObject cert = backend.row("certificates", "loginName", loginName);
        if (cert == null) {
            cert = new JsonObject();
            cert.addProperty("loginName", loginName);
            backend.table("certificates").add(cert);
        }
        return cert;
    }

    /** Stores the named fields of one certificate after checking that none is empty. */
    private static JsonObject store(Backend backend, String loginName, JsonObject data, String[][] fields) throws Backend.Refused {
        for (String[] field : fields) {
            String value = Backend.text(data, field[0]);
            if (value == null || value.trim().isEmpty()) throw new Backend.Refused(field[1]);
        }
        JsonObject cert = certificates(backend, loginName);
        for (String[] field : fields) cert.addProperty(field[0], Backend.text(data, field[0]).trim());
        return new JsonObject();
    }

    private static String text(JsonObject row, String field) {
        String value = Backend.text(row, field);
        return value == null ? "" : value;
    }

    /** The joinable city of that name ("北京" finds "北京市" and the other way round), or null. */
    private static JsonObject city(Backend backend, String name) {
        if (name == null || name.trim().isEmpty()) return null;
        String bare = name.trim().replaceAll("市$", "");
        for (JsonElement e : backend.table("joinCities")) {
            JsonObject city = e.getAsJsonObject();
            if (city.get("cityName").getAsString().replaceAll("市$", "").equals(bare)) return city;
        }
        return null;
    }

    /** The company or under-company of any joinable city with that id, with its city's name, or null. */
    private static JsonObject company(Backend backend, String companyId) {
        if (companyId == null) return null;
        for (JsonElement e : backend.table("joinCities")) {
            for (String kind : new String[]{"companyList", "underCompanyList"}) {
                JsonObject city = e.getAsJsonObject();
                if (!city.has(kind) || !city.get(kind).isJsonArray()) continue;
                for (JsonElement c : city.getAsJsonArray(kind)) {
                    if (companyId.equals(c.getAsJsonObject().get("companyId").getAsString())) {
                        JsonObject found = c.getAsJsonObject().deepCopy();
                        found.addProperty("cityName", city.get("cityName").getAsString());
                        return found;
                    }
                }
            }
        }
        return null;
    }

    private static String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) out.append(RANDOM.nextInt(10));
        return out.toString();
    }

    /** The digits as seven-segment figures (no fonts needed), dark on light grey. */
    private static byte[] png(String code) {
        // Segments a..g as rectangles {x, y, width, height} in a 20 x 36 cell.
        int[][] segments = {{4, 2, 12, 3}, {15, 4, 3, 13}, {15, 19, 3, 13}, {4, 31, 12, 3}, {2, 19, 3, 13}, {2, 4, 3, 13}, {4, 16, 12, 3}};
        String[] lit = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg"};
        BufferedImage image = new BufferedImage(24 * code.length() + 8, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x333333));
        for (int i = 0; i < code.length(); i++) {
            for (char s : lit[code.charAt(i) - '0'].toCharArray()) {
                int[] r = segments[s - 'a'];
                g.fillRect(6 + 24 * i + r[0], 4 + r[1], r[2], r[3]);
            }
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
