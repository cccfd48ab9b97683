// Stand-in back end (see Backend): log-in, the start screen's advert, version and account actions.
package com.wj.ps.backend;

import com.google.gson.JsonObject;

class UserActions {

    static void register(Backend b) {
        b.on("/api/user/login", true, (data, backend, loginName) -> {
            JsonObject driver = backend.row("drivers", "loginName", Backend.text(data, "loginName"));
            if (driver == null || !driver.get("password").getAsString().equals(Backend.text(data, "password"))) {
                throw new Backend.Refused("账号或密码错误");
            }
            // An account closed by 注销账号 (TaskActions' /api/user/logoff) no longer logs in.
            if (driver.has("cancelled") && driver.get("cancelled").getAsBoolean()) throw new Backend.Refused("该账号已注销");
            JsonObject token = new JsonObject();
            token.addProperty("token", backend.login(driver.get("loginName").getAsString()));
            token.addProperty("real_name", driver.get("real_name").getAsString());
            return token;
        });
        // The advert shown before home: the newest one for the app the request names.
        b.on("/openApi/activity", true, (data, backend, loginName) -> {
            JsonObject advert = backend.row("adverts", "sourceId", Backend.text(data, "sourceId"));
            JsonObject result = new JsonObject();
            result.addProperty("imgUrl", advert == null ? "" : backend.fileUrl(advert.get("img").getAsString()));
            return result;
        });
        b.on("/api/user/updateVer", false, (data, backend, loginName) -> backend.row("versions", "platform", "android"));
    }
}
