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
            System.out.println("[短信] " + mobile + "：您的注册验证码是 " + sms.get("code").getAsString());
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
            driver.addProperty("city", Backend.text(data, "city"));
            driver.addProperty("referenceName", Backend.text(data, "referenceName"));
            driver.addProperty("referencePhone", Backend.text(data, "referencePhone"));
            backend.table("drivers").add(driver);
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

    /** The company or under-company of any joinable city with that id, or null. */
    private static JsonObject company(Backend backend, String companyId) {
        if (companyId == null) return null;
        for (JsonElement e : backend.table("joinCities")) {
            for (String kind : new String[]{"companyList", "underCompanyList"}) {
                JsonObject city = e.getAsJsonObject();
                if (!city.has(kind) || !city.get(kind).isJsonArray()) continue;
                for (JsonElement c : city.getAsJsonArray(kind)) {
                    if (companyId.equals(c.getAsJsonObject().get("companyId").getAsString())) return c.getAsJsonObject();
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
