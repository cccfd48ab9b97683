/*
 * Compresses image paths through the Luban library and reports the results through one of two
 * callback interfaces. The first setSignLuban collects the paths of all compressed files and calls
 * LubanInterface once, when every input has either succeeded or failed. The other setSignLuban and
 * setAbnormalLuban call LubanAbnormalInterface once for each compressed file. All three pass 100
 * to ignoreBy, the size threshold under which Luban leaves a file as it is. The class is a lazily
 * created singleton with no state of its own.
 */
package com.wj.ps.sign;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LubanUtils {

    /**
     * volatile makes a thread that skips the lock see a fully built instance, which double-checked
     * locking depends on.
     */
    private volatile static LubanUtils instance; //声明成 volatile

    private LubanUtils() {
    }

    public static LubanUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (LubanUtils.class) {
                if (instance == null) {
                    instance = new LubanUtils();
                }
            }
        }
        return instance;
    }

    //签收的压缩图片，全部压缩完成后回调
    public void setSignLuban(Activity activity, final ArrayList<String> photos, LubanInterface mLubanInterface) {
        // Paths collect in the order onSuccess is called. The callback fires once successes plus
        // failures reach photos.size(); failed images are left out, and an empty input never fires.
        final ArrayList<String> imagephotos = new ArrayList<String>();
        // A one-element array lets the anonymous listener change the count, since captured locals
        // must be effectively final. Example: with 3 photos, 2 successes and 1 failure give 2 + 1
        // == 3 on the last result, and the callback gets two paths.
        final int[] failed = {0};
        Luban.with(activity)
                .load(photos)                     //传人要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String path = file.getAbsolutePath();
                        imagephotos.add(path);
                        if (imagephotos.size() + failed[0] == photos.size()) {
                            mLubanInterface.onClick(imagephotos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        failed[0]++;
                        if (imagephotos.size() + failed[0] == photos.size()) {
                            mLubanInterface.onClick(imagephotos);
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * Overload chosen by the callback type; each compressed path is reported on its own, and each
     * failure goes to the interface's onError.
     */
    public void setSignLuban(Activity activity, ArrayList<String> photos, LubanAbnormalInterface mLubanInterface) {
        Luban.with(activity)
                .load(photos)                     //传人要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String path = file.getAbsolutePath();
                        // Called once for each file that compresses successfully; a failure calls
                        // onError instead.
                        mLubanInterface.onClick(path);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        mLubanInterface.onError(e);
                    }
                }).launch();    //启动压缩
    }

    //异常的压缩图片，每张压缩完成后回调一次
    public void setAbnormalLuban(Activity activity, final ArrayList<String> photo, LubanAbnormalInterface mLubanInterface) {
        final ArrayList<String> imagephotos = new ArrayList<String>();
        Luban.with(activity)
                .load(photo)                     //传人要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String path = file.getAbsolutePath();
                        // Each compressed path goes to the callback as soon as it is ready.
                        mLubanInterface.onClick(path);

                    }

                    // Failures produce no callback in this method, so the caller gets one call per
                    // successful image only.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();    //启动压缩
    }

    //多张图片全部压缩完成的回调
    public interface LubanInterface {
        /**
         * Receives absolute paths in the order compression finished; the list can be shorter than
         * the input when some images fail.
         */
        void onClick(ArrayList<String> imagephotos);
    }

    //单张图片压缩完成的回调
    public interface LubanAbnormalInterface {
        /**
         * Receives the absolute path of one compressed image.
         */
        void onClick(String image);

        //单张图片压缩失败的回调
        default void onError(Throwable e) {
        }
    }
}
