/*
 * Test screen whose buttons drive the user table through the shared helper from UserDao. The
 * buttons open the database, insert a row, delete or query rows whose loginName equals
 * Config.LoginName, and clear the text view. Query results become LocalLibraryBean objects, shown
 * through list.toString().
 */
package com.wj.ps.asqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SqliteActivity extends BaseActivity {
    @BindView(R.id.mButton_1)
    Button mButton1;
    @BindView(R.id.mButton_2)
    Button mButton2;
    @BindView(R.id.mButton_3)
    Button mButton3;
    @BindView(R.id.mButton_4)
    Button mButton4;
    @BindView(R.id.mContent)
    TextView mContent;
    @BindView(R.id.mButton_6)
    Button mButton6;
    @BindView(R.id.mButton_7)
    Button mButton7;

    /**
     * Public and static, and set in onCreate to the same instance that UserDao holds.
     */
    public static MySqlite helper;
    private String mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqlite);
        ButterKnife.bind(this);
        helper = UserDao.getIntance(this);
        // Captured once, so every insert made during this activity instance stores the same
        // createTime.
        mTime = System.currentTimeMillis() + "";
    }

    @OnClick({R.id.mButton_1, R.id.mButton_2, R.id.mButton_3, R.id.mButton_4, R.id.mButton_6, R.id.mButton_7})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.mButton_1: //创建

                Log.e("创建", "dianji");

                // The first writable open runs MySqlite.onCreate, which creates the table; this
                // handle is not closed.
                SQLiteDatabase db = helper.getWritableDatabase();

                break;
            case R.id.mButton_2: //插入
                Log.e("创建", "插入");
                SQLiteDatabase db2 = helper.getWritableDatabase();
                // Inserted rows have an empty loginName, so buttons 3 and 4 match them only when
                // String.valueOf(Config.LoginName) is also empty.
                db2.execSQL("insert into user(loginName,createTime,longitude,latitude) values(?,?,?,?)", new Object[]{"", mTime, "", ""});
                db2.close();
                break;
            case R.id.mButton_3: //删除
                Log.e("创建", "---删除----");
                SQLiteDatabase db3 = helper.getWritableDatabase();

                db3.delete("user", "loginName = ?", new String[]{String.valueOf(Config.LoginName)});
                ToastUtil.show(this, "删除");
                db3.close();
                break;
            case R.id.mButton_4: //查询
                SQLiteDatabase db4 = helper.getReadableDatabase();
                // Turns the stored millisecond count into a readable local date-time string.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Cursor cursor = db4.query("user", null, "loginName = ?", new String[]{String.valueOf(Config.LoginName)}, null, null, null);
                ArrayList<LocalLibraryBean> list = null;
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    LocalLibraryBean bean = new LocalLibraryBean();
                    // A non-numeric createTime throws NumberFormatException; for example, "1000"
                    // becomes 1000L.
                    bean.createTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("createTime")));
                    // The bean's loginName receives the formatted createTime, not the stored
                    // loginName column.
                    bean.loginName = sdf.format(new Date(Long.parseLong(cursor.getString(cursor.getColumnIndex("createTime")))));
                    bean.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    bean.latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    list.add(bean);
                }
                cursor.close();
                db4.close();
                // An empty result reports that the data has been cleared and leaves mContent
                // unchanged.
                if (list.size() > 0) {
                    ToastUtil.show(this, "不为空");
                    Log.e("创建", list.toString());
                    mContent.setText(list.toString());
                } else {
                    ToastUtil.show(this, "已清空");
                }
                break;
            case R.id.mButton_6: //清空
                mContent.setText("");
                break;
            case R.id.mButton_7:
                break;
        }
    }
}
