/*
 * Shows a vertical list of vehicle types and, when a row is tapped, pops a dialog anchored to the
 * bottom of the screen that lists vehicle lengths. onCreate sets the layout, binds views with
 * ButterKnife, sets the title and calls initView, which fills list, attaches the adapter,
 * registers the row listener and then fills vehicleLengths. The dialog and its adapter are built
 * anew on each tap from the current vehicleLengths. Choosing a length or tapping the dialog's
 * cancel view only dismisses the dialog, and the back row finishes the activity.
 */
package com.wj.ps.person.perfectinformation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.bean.PerfectInformationBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.VehicleTypeDateBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.person.adapter.VehicleTypeAdapter;
import com.wj.ps.person.adapter.VehicleTypeDialogAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists vehicle types. Tapping a row opens a bottom dialog that lists the vehicle lengths held in
 * vehicleLengths.
 */
public class VehicleTypeActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * list feeds the page's adapter. vehicleLengths feeds the dialog adapter and is read only when the
     * dialog opens.
     */
    ArrayList<VehicleTypeDateBean> list = new ArrayList<>();
    ArrayList<String> vehicleLengths = new ArrayList<>();
    /**
     * Created in initView; setListener dereferences it, so initView must create it first.
     */
    private VehicleTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up the ids in the
        // window's views.
        this.setContentView(R.layout.activity_vehicletype);
        ButterKnife.bind(this);
        mTitle.setText("车辆类型");
        initView();
    }

    private void initView() {
        // Adds four beans, each with the same url and name, so the page always shows four
        // identical rows.
        for (int i = 0; i < 4; i++) {
            VehicleTypeDateBean bean = new VehicleTypeDateBean();
            bean.setUrl("http://pic16.nipic.com/20111006/6239936_092702973000_2.jpg");
            bean.setName("图片");
            list.add(bean);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new VehicleTypeAdapter(this);
        adapter.setList(list);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The row listener is set before vehicleLengths is filled. This works because the dialog only reads
        // vehicleLengths on a tap, after initView has returned.
        setListener();
        // The dialog shows lengths in insertion order, not sorted: 4.2, 9.2, 9.6, then 8.2.
        vehicleLengths.add("4.2米");
        vehicleLengths.add("9.2米");
        vehicleLengths.add("9.6米");
        vehicleLengths.add("8.2米");
    }

    @OnClick(R.id.mBack)
    public void onViewClicked(View view) {
        // Only mBack is handled; any other id passed in falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
        }
    }

    /**
     * 请求车辆类型数据
     */
    private void getDate() {
        PerfectInformationBean bean = new PerfectInformationBean();
        // The login name comes from preferences under the key "loginName" and is sent inside the
        // request bean.
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        RestClient.getService()
                .getVehicleTypeService(RestClient.getData(ConfigAction.action_VehicleType, bean))
                .enqueue(new Callback<Results<VehicleTypeDateBean>>() {
                    @Override
                    public void onResponse(Call<Results<VehicleTypeDateBean>> call, Response<Results<VehicleTypeDateBean>> response) {

                    }

                    @Override
                    public void onFailure(Call<Results<VehicleTypeDateBean>> call, Throwable t) {

                    }
                });
    }

    /**
     * 调用listener
     */
    private void setListener() {
        // The tapped bean is not passed on, so every row opens the same dialog.
        adapter.setVehicleType(new VehicleTypeAdapter.VehicleTypeListener() {
            @Override
            public void onDialog(VehicleTypeDateBean bean) {
                //从底部弹出的dialog
                setLicensePlateColor();
            }
        });

    }

    /**
     * 从底部弹出的dialog
     */
    private void setLicensePlateColor() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_licenseplatecolor, null, false);

        final AlertDialog mAlertDialogTurnIn = new AlertDialog.Builder(this).create();

        // show comes before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        mAlertDialogTurnIn.show();

        mAlertDialogTurnIn.getWindow().setContentView(view);
        mAlertDialogTurnIn.getWindow().setGravity(Gravity.BOTTOM);

        Display display = getWindowManager().getDefaultDisplay();
        // Multiplies before dividing so integer division loses little, e.g. a 1920-pixel display
        // gives 1920 * 2 / 5 = 768.
        int height = (display.getHeight() * 2) / 5;

        WindowManager.LayoutParams lp = mAlertDialogTurnIn.getWindow().getAttributes();
        // Full display width, so the dialog spans edge to edge at the bottom.
        lp.width = display.getWidth();
        lp.height = height;

        // Clearing the default background leaves only the inflated layout to draw, so the full
        // width set above is visible.
        mAlertDialogTurnIn.getWindow().setBackgroundDrawable(null);
        // The width and height edits on lp take effect only once passed back through
        // setAttributes.
        mAlertDialogTurnIn.getWindow().setAttributes(lp);
        ImageView mCancel;
        // This local shadows the activity's mRecyclerView field; it is the list inside the dialog
        // layout, as the local adapter below shadows the field adapter.
        final RecyclerView mRecyclerView;
        mCancel = view.findViewById(R.id.mCancel);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);

        VehicleTypeDialogAdapter adapter = new VehicleTypeDialogAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Read when the dialog opens, so it shows whatever vehicleLengths holds at the time of the
        // tap.
        adapter.setList(vehicleLengths);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialogTurnIn.dismiss();
            }
        });
        adapter.setVehicleType(new VehicleTypeDialogAdapter.VehicleTypeListener() {
            @Override
            public void onDialog(String item) {
                // The chosen item is not stored or returned; selecting a length only closes the
                // dialog.
                mAlertDialogTurnIn.dismiss();
            }
        });
    }
}
