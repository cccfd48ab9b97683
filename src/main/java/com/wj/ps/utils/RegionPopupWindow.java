/*
 * A province, city and district picker laid out as a row of three tabs with underline views above
 * one RecyclerView, whose RegionAdapter lists whichever level is active. setHistory stores the
 * starting mode and selection, and each attach then runs initView, which sets the tabs and list
 * from those stored values. Tapping a tab redraws the list at level 1, 2 or 3 and scrolls to the
 * stored choice without changing it. Picking a row updates checkProvince, checkCity and checkArea,
 * moves on to the next level, and reports a finished choice through OnRpwItemClickListener, while
 * the fork area only forwards to OnForkClickListener.
 */
package com.wj.ps.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.RegionAddressSelectDataBean;
import com.wj.ps.home.adapter.RegionAdapter;

import java.util.List;

public class RegionPopupWindow extends LinearLayout {


    /**
     * These views come from R.layout.region_popupwindow and stay null until findViews runs, either
     * in onFinishInflate or on the first attach.
     */
    FrameLayout flFork;
    TextView tvProvince;
    TextView tvCity;
    TextView tvArea;
    View bottomLineProvince;
    View bottomLineCity;
    View bottomLineArea;
    RecyclerView recycleView;

    /**
     * One layout manager and one adapter serve all three levels. regionAdapter also marks whether
     * findViews has already run, which onAttachedToWindow checks.
     */
    private LinearLayoutManager recycleManager;
    private RegionAdapter regionAdapter;
    /**
     * The region tree: provinces, each with a children list of cities, each with a children list
     * of districts. It is passed to every refreshData call and indexed with positions that the
     * adapter returns.
     */
    public List<RegionAddressSelectDataBean> provinceDatas;
    private OnForkClickListener onForkClickListener;
    private OnRpwItemClickListener onRpwItemClickListener;
    /**
     * initView handles only the values 0 and 1; any other value leaves the tabs and list as they
     * are.
     */
    private int mType;//1 已有选中的地址 0 未选中(只将省的请选择添加颜色选中)
    /**
     * These hold the current selection at each level, and an empty string means that level is not
     * chosen yet. Picking a province clears city and area, and picking a city clears area.
     */
    private String checkProvince;
    private String checkCity;
    private String checkArea;

    public RegionPopupWindow(Context context) {
        this(context, null);
    }

    public RegionPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children directly to this view, so
     * findViewById on this view finds them.
     */
    public RegionPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.region_popupwindow, this, true);
        setBackgroundResource(R.color.white);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up and listeners bound here rather than in the constructor. initView
        // uses these fields; when the view is built in code, they are set on first attach instead.
        findViews();
        bindListeners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onFinishInflate runs only for views inflated from XML, so regionAdapter is still null
        // when the view was built in code. The check stops a second adapter and listener set from
        // being made on later attaches.
        if (regionAdapter == null) {
            findViews();
            bindListeners();
        }
        // initView runs on every attach, so re-attaching resets the tabs and list to the current
        // mode and selection fields.
        initView();
    }


    // 初始化布局
    private void initView() {

        // With a stored selection the district tab is always drawn as active, even when only the
        // province is known. The adapter level, however, comes from which fields are empty.
        if (mType == 1) {
            tvProvince.setTextColor(getContext().getResources().getColor(R.color.text_333));
            tvProvince.setText(checkProvince);
            bottomLineProvince.setVisibility(GONE);

            tvCity.setTextColor(getContext().getResources().getColor(R.color.text_333));
            tvCity.setText(checkCity);
            bottomLineCity.setVisibility(GONE);

            tvArea.setText(checkArea);
            tvArea.setTextColor(getContext().getResources().getColor(R.color.ff5000));
            bottomLineArea.setVisibility(VISIBLE);

            // For example, a province with empty city and area gives level 1, while a province and
            // city with an empty area gives level 2.
            int level;
            //只选取了省
            if (TextUtils.isEmpty(checkCity) && TextUtils.isEmpty(checkArea)) {
                level = 1;
            }
            //选取了省，市
            else if (TextUtils.isEmpty(checkArea)) {
                level = 2;
            }
            //选取了省，市，区
            else {
                level = 3;
            }

            regionAdapter.refreshData(provinceDatas, level, checkProvince, checkCity, checkArea);

            // A -1 from getAreaPosition is turned into position 0 by scrollToPosition.
            scrollToPosition(regionAdapter.getAreaPosition(checkProvince, checkCity, checkArea));

        } else if (mType == 0) {

            //未选取任何地址
            if (TextUtils.isEmpty(checkProvince) && TextUtils.isEmpty(checkCity) && TextUtils.isEmpty(checkArea)) {
                tvProvince.setTextColor(getContext().getResources().getColor(R.color.ff5000));
                tvProvince.setText("请选择");

                bottomLineProvince.setVisibility(VISIBLE);

                tvCity.setText("");
                bottomLineCity.setVisibility(GONE);

                tvArea.setText("");
                bottomLineArea.setVisibility(GONE);

                regionAdapter.refreshData(provinceDatas, 1, checkProvince, checkCity, checkArea);
            }
            //选取了省市区
            else {
                tvProvince.setTextColor(getContext().getResources().getColor(R.color.text_333));
                tvProvince.setText(checkProvince);
                bottomLineProvince.setVisibility(GONE);

                tvCity.setTextColor(getContext().getResources().getColor(R.color.text_333));
                tvCity.setText(checkCity);
                bottomLineCity.setVisibility(GONE);

                tvArea.setTextColor(getContext().getResources().getColor(R.color.ff5000));
                tvArea.setText(checkArea);
                bottomLineArea.setVisibility(VISIBLE);

                regionAdapter.refreshData(provinceDatas, 3, checkProvince, checkCity, checkArea);

                // 定位定住选择的区
                scrollToPosition(regionAdapter.getAreaPosition(checkProvince, checkCity, checkArea));

            }

        }
    }


    /**
     * This must run before bindListeners and initView, because both use these fields and
     * regionAdapter without null checks.
     */
    private void findViews() {

        flFork = findViewById(R.id.flFork);
        tvProvince = findViewById(R.id.tvProvince);
        tvCity = findViewById(R.id.tvCity);
        tvArea = findViewById(R.id.tvArea);

        bottomLineProvince = findViewById(R.id.bottomLineProvince);
        bottomLineCity = findViewById(R.id.bottomLineCity);
        bottomLineArea = findViewById(R.id.bottomLineArea);

        recycleView = findViewById(R.id.recycleView);
        recycleManager = new LinearLayoutManager(getContext());
        regionAdapter = new RegionAdapter(getContext());
        recycleView.setLayoutManager(recycleManager);
        recycleView.setAdapter(regionAdapter);
    }

    /**
     * Tab clicks only switch the level on show and leave the three selection fields untouched.
     * Outside setHistory, only the item listener below changes the selection.
     */
    private void bindListeners() {

        // 点击省
        tvProvince.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The active tab gets colour ff5000 and a visible underline, and the other two get
                // text_333 with their underline hidden. The city and district handlers follow the
                // same pattern for their own tab.
                tvProvince.setTextColor(getContext().getResources().getColor(R.color.ff5000));
                bottomLineProvince.setVisibility(VISIBLE);

                tvCity.setTextColor(getContext().getResources().getColor(R.color.text_333));
                bottomLineCity.setVisibility(GONE);

                tvArea.setTextColor(getContext().getResources().getColor(R.color.text_333));
                bottomLineArea.setVisibility(GONE);

                // 刷新省列表
                regionAdapter.refreshData(provinceDatas, 1, checkProvince, checkCity, checkArea);

                //选中指定省，默认选中省最上方
                int provincePisition = regionAdapter.getProvincePisition(checkProvince);

                //滚动到哪一个位置
                scrollToPosition(provincePisition);
            }
        });

        // 点击市
        tvCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                tvProvince.setTextColor(getContext().getResources().getColor(R.color.text_333));
                bottomLineProvince.setVisibility(GONE);

                tvCity.setTextColor(getContext().getResources().getColor(R.color.ff5000));
                bottomLineCity.setVisibility(VISIBLE);

                tvArea.setTextColor(getContext().getResources().getColor(R.color.text_333));
                bottomLineArea.setVisibility(GONE);

                // 刷新市列表
                regionAdapter.refreshData(provinceDatas, 2, checkProvince, checkCity, checkArea);

                //选中指定市,默认选中市最上方
                int cityPosition = regionAdapter.getCityPosition(checkProvince, checkCity);

                //滚动到哪一个位置
                scrollToPosition(cityPosition);
            }
        });

        // 点击区
        tvArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                tvProvince.setTextColor(getContext().getResources().getColor(R.color.text_333));
                bottomLineProvince.setVisibility(GONE);

                tvCity.setTextColor(getContext().getResources().getColor(R.color.text_333));
                bottomLineCity.setVisibility(GONE);

                tvArea.setTextColor(getContext().getResources().getColor(R.color.ff5000));
                bottomLineArea.setVisibility(VISIBLE);


                // 刷新区列表
                regionAdapter.refreshData(provinceDatas, 3, checkProvince, checkCity, checkArea);


                //默认选中区
                int areaPosition = regionAdapter.getAreaPosition(checkProvince, checkCity, checkArea);

                //滚动到哪一个位置
                scrollToPosition(areaPosition);
            }
        });

        // 点击叉叉
        flFork.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // This calls whatever listener setOnForkClickListener stored, and the click does
                // nothing else here.
                onForkClickListener.onForkClick();
            }
        });

        // recycleView item点击
        regionAdapter.setOnItemCheckedListener(new RegionAdapter.OnItemCheckedListener() {
            // The branches below treat type as the level of the tapped row: 1 for province, 2 for
            // city and 3 for district. province, city and area are that row's path as the adapter
            // reports it.
            @Override
            public void onItemChecked(int type, String province, String city, String area) {

                // level is the list to show after the pick: 2 after a province, 3 after a city,
                // and 0 after a district or any other type.
                int level;
                //点击完省以后，将省市赋值，刷新市
                if (type == 1) {

                    // The incoming values are stored first so the province tab can show them. City
                    // and area are cleared a few lines below, because a new province makes them
                    // stale.
                    checkProvince = province;
                    checkCity = city;
                    checkArea = area;

                    tvProvince.setTextColor(getContext().getResources().getColor(R.color.text_333));
                    tvProvince.setText(checkProvince);
                    bottomLineProvince.setVisibility(GONE);

                    tvCity.setTextColor(getContext().getResources().getColor(R.color.ff5000));
                    tvCity.setText("请选择");
                    bottomLineCity.setVisibility(VISIBLE);

                    // tvArea takes the incoming area before checkArea is cleared, so it shows
                    // whatever the adapter passed.
                    tvArea.setText(checkArea);
                    bottomLineArea.setVisibility(GONE);

                    //清空city
                    checkCity = "";
                    checkArea = "";

                    //没有子项
                    int provincePisition = regionAdapter.getProvincePisition(province);
                    // A province with no cities ends the pick here. The listener gets the province
                    // with the placeholder mapped to an empty string, plus an empty city and area,
                    // and the list is neither refreshed nor scrolled.
                    if (provinceDatas == null ||
                            provinceDatas.get(provincePisition) == null ||
                            provinceDatas.get(provincePisition).getChildrenList() == null ||
                            provinceDatas.get(provincePisition).getChildrenList().size() == 0) {
                        onRpwItemClickListener.onRpwItemClick(replace(checkProvince), "", "");
                        return;
                    }

                    //刷新city
                    level = 2;
                }
                //点击完市以后，将市区赋值
                else if (type == 2) {

                    // The province tab text is not touched here and keeps what the earlier
                    // province pick set.
                    checkProvince = province;
                    checkCity = city;
                    checkArea = area;

                    tvCity.setTextColor(getContext().getResources().getColor(R.color.text_333));
                    tvCity.setText(checkCity);
                    bottomLineCity.setVisibility(GONE);

                    tvArea.setText("请选择");
                    tvArea.setTextColor(getContext().getResources().getColor(R.color.ff5000));
                    bottomLineArea.setVisibility(VISIBLE);

                    //清空area
                    checkArea = "";


                    //没有子项
                    int provincePisition = regionAdapter.getProvincePisition(province);
                    // cityPosition indexes into the chosen province's children list in the check
                    // below.
                    int cityPosition = regionAdapter.getCityPosition(province, city);

                    // If the chosen city has no districts, the pick ends here and reports the
                    // province and city with an empty area. Only the province goes through
                    // replace. Otherwise the district list is shown next.
                    if (provinceDatas == null ||
                            provinceDatas.get(provincePisition) == null ||
                            provinceDatas.get(provincePisition).getChildrenList() == null ||
                            provinceDatas.get(provincePisition).getChildrenList().get(cityPosition) == null ||
                            provinceDatas.get(provincePisition).getChildrenList().size() == 0 ||
                            provinceDatas.get(provincePisition).getChildrenList().get(cityPosition).getChildrenList() == null ||
                            provinceDatas.get(provincePisition).getChildrenList().get(cityPosition).getChildrenList().size() == 0) {
                        onRpwItemClickListener.onRpwItemClick(replace(checkProvince), checkCity, "");
                        return;
                    }

                    //刷新area
                    level = 3;
                }
                //点击完区以后，将市区赋值
                else if (type == 3) {

                    // Any part the adapter sends empty falls back to the text now shown in that
                    // tab, which can be the placeholder. replace then turns the placeholder into
                    // an empty string before the parts are reported.
                    checkProvince = province;
                    checkCity = city;
                    checkArea = area;

                    tvArea.setText(checkArea);

                    //如果为空置为tvProvince内有的字符串
                    if (TextUtils.isEmpty(checkProvince)) {
                        checkProvince = tvProvince.getText().toString();
                    }

                    if (TextUtils.isEmpty(checkCity)) {
                        checkCity = tvCity.getText().toString();
                    }

                    if (TextUtils.isEmpty(checkArea)) {
                        checkArea = tvArea.getText().toString();
                    }

                    // A district pick is the only branch that passes all three parts through
                    // replace.
                    onRpwItemClickListener.onRpwItemClick(replace(checkProvince), replace(checkCity), replace(checkArea));

                    level = 0;
                } else {
                    level = 0;
                }

                // This is reached only when the pick did not return early, so early returns leave
                // the current list on screen.
                regionAdapter.refreshData(provinceDatas, level, checkProvince, checkCity, checkArea);

                // 复位，因为作用在同一个RecycleView上，滚动回顶部
                scrollToPosition(0);
            }
        });

    }

    //定位定住所选地址
    private void scrollToPosition(int position) {

        // -1 means not found and falls back to position 0. Offset 0 places the chosen row at the
        // top edge of the list.
        if (position == -1) {
            recycleManager.scrollToPositionWithOffset(0, 0);
        } else {
            recycleManager.scrollToPositionWithOffset(position, 0);
        }
    }

    //将'请选择'转换为''空
    private String replace(String name) {
        // name must not be null. Only the exact placeholder text is mapped to "".
        if (name.equals("请选择")) {
            name = "";
        }
        return name;
    }

    /**
     * 设置历史选择的地址
     *
     * @param type     1 已有选中的地址 0 未选中
     * @param province 历史选择的省
     * @param city
     * @param area
     */
    public void setHistory(int type, String province, String city, String area) {

        // This only stores values and redraws nothing. Call it before the view is attached so that
        // initView picks them up.
        mType = type;
        checkProvince = province;
        checkCity = city;
        checkArea = area;
    }

    //设置回调
    public void setOnForkClickListener(OnForkClickListener onForkClickListener) {
        // This replaces any listener set before.
        this.onForkClickListener = onForkClickListener;
    }

    //设置地址回调
    public void setOnRpwItemClickListener(OnRpwItemClickListener onRpwItemClickListener) {
        // This replaces any listener set before.
        this.onRpwItemClickListener = onRpwItemClickListener;
    }

    //点击地址回调
    public interface OnRpwItemClickListener {
        /**
         * Called when a pick finishes. A level with nothing to choose arrives as an empty string.
         */
        void onRpwItemClick(String province, String city, String area);
    }

    //叉叉点击回调
    public interface OnForkClickListener {

        void onForkClick();
    }


}
