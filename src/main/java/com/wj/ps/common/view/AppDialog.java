/*
 * Shows an app-update prompt as a DialogFragment that wraps a MaterialDialog, and downloads and
 * installs the APK when the user accepts. A caller creates it through one of the getInstance
 * factories, which set fields directly. onCreate then supplies the inflater and a fallback
 * context, and onCreateDialog inflates the layout, binds views with ButterKnife and fills in the
 * version and notes text. The update button hides the choice buttons, switches to the progress
 * view and starts a background thread. That thread writes the download to external storage,
 * advances the progress bar, then launches the installer. Failures go back through the handler,
 * which restores the choice view.
 */
package com.wj.ps.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Common.WjApplication;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wj.ps.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppDialog extends BaseDailogFragment {

    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.title_content)
    TextView titleContent;

    @BindView(R.id.pb_pro)
    ProgressBar pbPro;

    @BindView(R.id.btn_update)
    Button btnUpdate;

    @BindView(R.id.updateTitle)
    TextView updateTitle;

    @BindView(R.id.udpateContent)
    View udpateContent;

    @BindView(R.id.btn_cancel)
    View btCancel;

    @BindView(R.id.btn_next)
    View btnNext;

    /**
     * Receives 1 for the next button and 0 for cancel; it is null when the four-argument factory
     * was used, so each call checks for null first.
     */
    ActionChangedListener changedListener;
    LayoutInflater mInflater;
    private String versionCode;
    private String con;
    private String url;
    private long exitTime = 0;
    /**
     * Used for the date preference and the FileProvider URI; if no context was passed in, onCreate
     * falls back to the application context.
     */
    Context context;
    /**
     * When true the update is forced: the cancel button is hidden and the key listener consumes
     * every key, including back.
     */
    boolean isUpdate;
    /**
     * DOWN_ERROR is the Message.what value that the download thread sends to the handler on
     * failure.
     */
    private int type;private final int DOWN_ERROR = -2;


    /**
     * Copies every parameter straight into the fields of a new instance; type is stored along with
     * the others.
     */
    public static AppDialog getInstance(int type, ActionChangedListener changedListener, Context context, boolean isUpdate, String versionCode, String con, String url) {
        AppDialog appDialog = new AppDialog();
        appDialog.type = type;
        appDialog.context = context;
        appDialog.versionCode = versionCode;
        appDialog.con = con;
        appDialog.url = url;
        appDialog.isUpdate = isUpdate;
        appDialog.changedListener = changedListener;
        return appDialog;
    }

    /**
     * Variant with no listener or context, so the next and cancel buttons skip the callback and
     * onCreate supplies the application context.
     */
    public static AppDialog getInstance(boolean isUpdate, String versionCode, String con, String url) {
        AppDialog appDialog = new AppDialog();
        appDialog.versionCode = versionCode;
        appDialog.con = con;
        appDialog.url = url;
        appDialog.isUpdate = isUpdate;
        return appDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater is obtained here because onCreateDialog uses it to build the custom view,
        // so onCreate must run first.
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (context == null) {
            context = getContext().getApplicationContext();
        }
    }

    @Override
    protected void showProgressDialog() {
        super.showProgressDialog();
        // Sets the progress dialog's window to the system-alert type after the base class has
        // created or reshown it.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    void setVersion(String versionName) {
        // Wraps the version name in a font tag, inserts it into the version_text format string and
        // parses the result as HTML, so the name is drawn in black.
        version.setText(Html.fromHtml(String.format(getString(R.string.version_text), "<font color='BLACK'>" + versionName + "<font>")));
    }

    @OnClick({R.id.btn_next, R.id.btn_cancel, R.id.btn_update})
    void update(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if(changedListener!=null) {
                    changedListener.onActionChanged(1);
                }
                break;

            case R.id.btn_update:
                // Both choice buttons are hidden before the download starts so it cannot be
                // started twice; updateInit(false) then shows the download title and progress bar.
                btnNext.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.GONE);
                updateInit(false);
                downLoadApk();
                break;
            case R.id.btn_cancel:
                // Cancel closes the dialog, stores today's date as a yyyy-MM-dd string under the
                // upDateTime preference key, then notifies the listener with 0.
                dismiss();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String upDateTime = dateFormat.format(new Date());
                PreferencesUtils.putString(context, "upDateTime", upDateTime);
                if(changedListener!=null) {
                    changedListener.onActionChanged(0);
                }
                break;
                default:
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Binding must happen right after inflation because every view field used below is filled
        // in by the binding.
        View view = mInflater.inflate(R.layout.dialog_app_us, null, false);
        ButterKnife.bind(this, view);
        // With autoDismiss(false) the dialog stays open after its buttons are clicked, and touches
        // outside it do not close it.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(view, true)
                .autoDismiss(false).titleGravity(GravityEnum.START).title(R.string.update_version)
                .canceledOnTouchOutside(false)
                .show();
        // Returning true consumes the key, so while isUpdate is set the back key cannot close the
        // dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (isUpdate) {
                    return true;
                } else {
                    return false;
                }

            }
        });
        setVersion(versionCode);
        titleContent.setText(con);
        btCancel.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        // Starts in the choice view, with the notes and version visible and the progress bar and
        // download title hidden.
        updateInit(true);
        return dialog;
    }

    /**
     * The parameter shadows the field of the same name: true shows the choice view and false shows
     * the download view.
     */
    void updateInit(boolean isUpdate) {
        if (isUpdate) {
            udpateContent.setVisibility(View.VISIBLE);
            version.setVisibility(View.VISIBLE);
            updateTitle.setVisibility(View.GONE);
            pbPro.setVisibility(View.GONE);
        } else {
            udpateContent.setVisibility(View.GONE);
            version.setVisibility(View.GONE);
            pbPro.setVisibility(View.VISIBLE);
            updateTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Downloads only when external storage is mounted; otherwise it returns null without opening a
     * connection.
     */
    File getFileFromServer(String path, ProgressBar pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setConnectTimeout(5000);
                //获取到文件的大小
                pd.setMax(conn.getContentLength());
                InputStream is = conn.getInputStream();
                // Each download overwrites app.apk in the root of external storage.
                File file = new File(Environment.getExternalStorageDirectory(), "app.apk");
                BufferedInputStream bis = new BufferedInputStream(is);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // Copies the data in 1024-byte chunks and sets progress to the running total;
                    // for example, a 3000-byte file reports 1024, then 2048, then 3000.
                    byte[] buffer = new byte[1024];
                    int len;
                    int total = 0;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        //获取当前下载量
                        pd.setProgress(total);
                    }
                } finally {
                    // Closing the buffered stream also closes the connection input stream that it
                    // wraps.
                    bis.close();
                }
                return file;
            } finally {
                // disconnect runs whether the copy succeeds or throws.
                conn.disconnect();
            }
        }
        return null;

    }

    /**
     * 下载到本地后执行安装
     */
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.wj.ps.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 在主线程中提示下载失败
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DOWN_ERROR) {
                Toast.makeText(WjApplication.getInstance(), "更新失败", Toast.LENGTH_SHORT).show();
                // Restores the choice view and both buttons so the user can retry or move on.
                updateInit(true);
                btnUpdate.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 下载apk文件
     */
    protected void downLoadApk() {

        //起动线程
        new Thread() {
            @Override
            public void run() {
                try {
                    //下载文件
                    File file = getFileFromServer(url, pbPro);
                    sleep(500);
                    //安装apk文件
                    installApk(file);
                    //关闭对话框
                    dismiss();
                } catch (Exception e) {
                    // Any exception from the download, the sleep or starting the installer is
                    // passed to the handler instead of updating views from this background thread.
                    Message msg = new Message();
                    msg.what = DOWN_ERROR;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
