// Stand-in back end (see Backend): the person centre: settings, authentication, contracts, bank cards, deposits, history and baskets.
package com.wj.ps.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class PersonActions {

    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        settings(b);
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
            return new JsonObject();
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
            driver(backend, loginName).addProperty("loginName", phone);
            return new JsonObject();
        });
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The logged-in driver's record. */
    static JsonObject driver(Backend backend, String loginName) throws Backend.Refused {
        JsonObject driver = backend.row("drivers", "loginName", loginName);
        if (driver == null) throw new Backend.Refused(Backend.RELOGIN, "账号异常");
        return driver;
    }

    /** Stands in for the SMS gateway: keeps a fresh code for the phone and prints the message. */
    private static void sendCode(Backend backend, String mobile, String purpose) {
        for (JsonObject old : backend.rows("personSmsCodes", "mobile", mobile)) backend.table("personSmsCodes").remove(old);
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("purpose", purpose);
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        backend.table("personSmsCodes").add(sms);
        System.out.println("[短信] " + mobile + "：您的验证码是 " + sms.get("code").getAsString());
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
