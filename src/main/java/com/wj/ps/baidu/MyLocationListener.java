package com.wj.ps.baidu;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.WelvaNix.Library.Utils.NetworkUtil;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.asqlite.LocalLibraryBean;
import com.wj.ps.asqlite.UserDao;
import com.wj.ps.asqlite.UserDaoBean;
import com.wj.ps.asqlite.UserDateBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.UploadLocationBean;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.AliyunOssSignUtils;
import com.wj.ps.utils.TimeUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//百度定位监听实现类
public class MyLocationListener extends BDAbstractLocationListener {
    Call<Results<Token>> callCount;
    @Override
    public void onReceiveLocation(BDLocation location) {
        Log.e("uploadLocationd","———————定位——————"+location.getAddrStr());
        String addrStr = location.getAddrStr();//地址信息
        // A null address counts as a failed fix. The Config position fields are blanked so no
        // stale coordinates are used, and nothing is queued or stored.
        if (addrStr != null) {
            Config.city = location.getCity() + "";
            Config.latitude = location.getLatitude() + "";
            Config.longitude = location.getLongitude() + "";
            Config.localAddress = addrStr.replace("中国", "");
            // The saved upload list grows at most once per 19 s, while the local table is touched
            // on every fix.
            if (System.currentTimeMillis() - Config.mLocationInterval > 19000) {
                Config.mLocationInterval = System.currentTimeMillis();
                setUploadList(location);
            }
            setSqlite();
        } else {
            Config.city = "";
            Config.latitude = "";
            Config.longitude = "";
            Config.localAddress = "";
            // Failure reports are throttled to one per Config.mTimer ms.
            if (System.currentTimeMillis() - Config.mLocation >= Config.mTimer) {
                Config.mLocation = System.currentTimeMillis();
                AliyunOssSignUtils.getInstance().setMessage("经纬度上传","定位失败：定位错误返回码"+location.getLocType());
            }
        }
    }

    private ArrayList<LocalLibraryBean> list;
    private void setUploadList(BDLocation location) {
        // Saved JSON under "uploadLocation" replaces the in-memory list. When it is empty, the
        // existing list is kept or a new one is made. Each accepted fix appends one entry and
        // rewrites the whole list.
        String uploadLocation = SPUtils.getInstance().getString("uploadLocation", "");
        if (StringUtils.isEmpty(uploadLocation)) {
            if (Config.mUploadList == null)
                Config.mUploadList = new ArrayList<>();
        } else {
            Config.mUploadList = (ArrayList<UploadLocationBean>) JSONObject.parseArray(uploadLocation, UploadLocationBean.class);
        }
        if (Config.mUploadList != null) {
            UploadLocationBean bean = new UploadLocationBean();
            bean.createTime = TimeUtils.yyyyMMddHHmmss(System.currentTimeMillis());
            bean.latitude = location.getLatitude() + "";
            bean.longitude = location.getLongitude() + "";
            Config.mUploadList.add(bean);
        }
        String json = JSONObject.toJSONString(Config.mUploadList);
        SPUtils.getInstance().put("uploadLocation", json);
    }

    /**
     * Online, every row saved for Config.LoginName is read and sent in one request. Offline, the
     * current fix is inserted with createTime as epoch-millis text, which the online branch reads
     * back with Long.parseLong.
     */
    private void setSqlite() {
        String createTime = System.currentTimeMillis() + "";
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(ApplicationUtil.getInstance());
        SQLiteDatabase db = null;
        try {
            if (NetworkUtil.isNetworkAvailable(ApplicationUtil.getInstance())) {//有网络直接上传
                db = HomeActivity.helper.getReadableDatabase();
                Cursor user = db.query("user", null, "loginName = " + DatabaseUtils.sqlEscapeString(String.valueOf(Config.LoginName)), null, null, null, null);
                list = new ArrayList<>();
                while (user.moveToNext()) {//查询
                    LocalLibraryBean localLibraryBean = new LocalLibraryBean();
                    localLibraryBean.createTime = Long.parseLong(user.getString(user.getColumnIndex("createTime")));//创建时间
                    localLibraryBean.longitude = user.getString(user.getColumnIndex("longitude"));//经度
                    localLibraryBean.latitude = user.getString(user.getColumnIndex("latitude"));//纬度
                    list.add(localLibraryBean);
                }
                db.close();
                //查询有数据就上传
                if (list != null && list.size() > 0) {
                    Log.e("uploadLocation","---"+canUpload);
                    if (canUpload) {//这个的作用是如果刚上传完数据，本地库还有数据的话只上传一次
                        canUpload = false;
                        setSqliteRequest();
                    }else {
                        list.clear();
                    }
                }else {
                    Log.e("uploadLocation","本地库没有数据了");
                }
            } else {
                db = HomeActivity.helper.getWritableDatabase();
                // This is only reached after a fix, so longitude and latitude are numeric text and
                // go in unquoted; the login name is escaped.
                String sql = "insert into user(loginName,createTime,longitude,latitude) values(" + DatabaseUtils.sqlEscapeString(String.valueOf(Config.LoginName)) + "," + createTime + "," + Config.longitude + "," + Config.latitude + ")";
                Log.e("uploadLocation","经纬度——插入");
                UserDao.execSQL(db, sql);
                db.close();
            }
        } catch (Exception e) {
        } finally {
            db.close();
        }
        Log.e("uploadLocation","110秒定位———————————" + Config.latitude + "--" + Config.longitude + "————————" + networkAvailable);
    }

    /**
     * canUpload is false while an upload is pending. onFailure and a success response with
     * Config.CODE set it back, so at most one upload runs at a time.
     */
    boolean canUpload = true;

    void setSqliteRequest() {
        UserDaoBean userDaoBean = new UserDaoBean();
        userDaoBean.loginName = Config.LoginName;
        userDaoBean.locationList = list;

        // list is sent by reference and is cleared only in the callbacks.
        RestClient.getService().setSQliteDate(RestClient.getData(ConfigAction.action_uploadLocation, userDaoBean)).enqueue(new Callback<Results<UserDateBean>>() {
            @Override
            public void onResponse(Call<Results<UserDateBean>> call, Response<Results<UserDateBean>> response) {
                if (response.body().errorCode == Config.CODE) {
                    SQLiteDatabase db = null;
                    try {
                        canUpload = true;
                        db = HomeActivity.helper.getWritableDatabase();
                        // Rows are deleted only after the server answers Config.CODE; otherwise
                        // they stay for the next online fix.
                        String sql2 = "delete from user where loginName = " + DatabaseUtils.sqlEscapeString(String.valueOf(Config.LoginName));
                        UserDao.execSQL(db, sql2);
                        db.close();
                        list.clear();
                    } catch (Exception e) {
                        canUpload = true;
                        list.clear();
                    } finally {
                        db.close();
                        canUpload = true;
                        list.clear();
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<UserDateBean>> call, Throwable t) {
                canUpload = true;
                list.clear();
            }
        });
    }

    void getCallCount() {
        if (StringUtils.isEmpty(Config.LoginName))
            return;
        MesModel verificationModel = new MesModel();
        verificationModel.loginName = Config.LoginName;
        verificationModel.latitude = Config.latitude;
        verificationModel.longitude = Config.longitude;
        callCount = RestClient.getService().orderTaskList(RestClient.getData("/openApi/user/uploadLocation", verificationModel));
        // A Retrofit Call can run only once, so a clone is enqueued and callCount stays
        // unexecuted. Both callbacks ignore the result.
        callCount.clone().enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
            }
        });
    }
}
