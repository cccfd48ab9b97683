/*
 * Helpers for WeChat: checking that the client is installed, sharing a bitmap with the default
 * scene or to Moments, and sharing a web link to Moments. Each share creates an IWXAPI with
 * Config.APP_ID and wraps the content in a WXMediaMessage with a JPEG thumbnail from
 * bmpToByteArray. It then sends a SendMessageToWX.Req whose transaction is a type prefix plus the
 * current time in milliseconds.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wj.ps.Config;
import com.wj.ps.R;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Wechat sharing
 */

public class WXUtils {

    //判断微信是否安装，未安装时提示并返回true
    public static boolean isWXApp(Context context) {
        // Returns true when the client is missing, so callers stop when the result is true. The
        // toast is shown only in that case.
        boolean notInstalled;

        if (!isWXAppInstalled(context)) {
            ToastUtils.showLong("请安装微信客户端");
            notInstalled = true;
        } else {
            notInstalled = false;
        }
        return notInstalled;
    }

    public static boolean isWXAppInstalled(Context cx) {
        IWXAPI api = WXAPIFactory.createWXAPI(cx, "Your WeChat AppId");
        if (api.isWXAppInstalled() && api.isWXAppInstalled()) {
            return true;
        }
        // Fallback when the SDK check fails: scans the installed packages for "com.tencent.mm",
        // comparing case-insensitively.
        PackageManager pm = cx.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;

    }


    //微信图片
    public static void setFriendsImage(Context context, Bitmap bitmap) {
        //创建IWXAPI接口
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.APP_ID, false);

        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        //缩略图
        Bitmap thumb_bitmap = Bitmap.createScaledBitmap(bitmap, 30, 30, true);

        // The source is recycled once the 30×30 thumbnail has been scaled from it, and the
        // thumbnail itself is recycled inside bmpToByteArray.
        bitmap.recycle();

        msg.thumbData = bmpToByteArray(thumb_bitmap, true);

        //请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // For example, with the clock at 12345 ms this gives "img12345".
        req.transaction = buildTransaction("img");
        req.message = msg;

        // No scene is set, so the request uses the SDK's default scene, while the other two share
        // methods set WXSceneTimeline.
        api.sendReq(req);

    }

    //微信朋友圈图片
    public static void setCircleOfFriendsImahe(Context context, Bitmap bitmap) {
        //创建IWXAPI接口
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.APP_ID, false);

        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        //缩略图
        Bitmap thumb_bitmap = Bitmap.createScaledBitmap(bitmap, 30, 30, true);

        bitmap.recycle();

        msg.thumbData = bmpToByteArray(thumb_bitmap, true);

        //请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // WXSceneTimeline sends the post to Moments; apart from this line the request matches the
        // one from setFriendsImage.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }


    public static void setCircleOfFriendsUrl(Context context, String url, String title) {
        //创建IWXAPI接口
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.APP_ID, false);


        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;

        // The launcher icon serves as the thumbnail and is recycled after conversion.
        Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond timestamp; otherwise the type is put in front of
        // it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 100. The bytes are already written to the stream, so
        // recycling bmp afterwards does not change them.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect on the bytes already copied into
            // result.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
