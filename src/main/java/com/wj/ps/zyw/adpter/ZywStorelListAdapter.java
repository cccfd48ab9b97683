/*
 * Lists gas stations in an AdapterView and lets the user start navigation to one from its address
 * line. getView recycles rows through the tagged ViewHolder, fills price, standard price, distance
 * and address from a GasStationInfoBean, and loads the icon with ImageLoader. Tapping the address
 * opens a single-choice dialog of two map apps. The choice builds an app-specific URI with the
 * station's coordinates and starts it only when isInstallPackage finds that app; otherwise a toast
 * reports that the app is missing.
 */
package com.wj.ps.zyw.adpter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.ZywStoreBean;

import java.io.File;
import java.util.List;

public class ZywStorelListAdapter extends BaseAdapter {

    public Context context;
    List<ZywStoreBean.GasStationInfoBean> list;
    public LayoutInflater mLayoutInflater;
    DisplayImageOptions options;
    /**
     * These are the dialog entries: index 0 leads to openBaiduMap and index 1 to openGaoDeMap.
     * Their order must match the index check in showDialog.
     */
    String[] localtionNames = {"百度地图","高德地图"};
    public ZywStorelListAdapter(Context context, List<ZywStoreBean.GasStationInfoBean> data) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = data;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.default_zyw_icon)
                .showImageOnFail(R.drawable.default_zyw_icon)
                .cacheInMemory(true)
                .build();
    }

    @Override
    public int getCount() {
        return list == null ? 0 :list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.zyw_store_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ZywStoreBean.GasStationInfoBean gasStationInfoBean = list.get(position);
        holder.name.setText(gasStationInfoBean.getGasStationName());
        ImageLoader.getInstance().displayImage(gasStationInfoBean.getImgUrl(),holder.icon,options);
        holder.price.setText("￥"+gasStationInfoBean.getSaleUnitPrice());
        holder.originalUnitPrice.setText("标准价 ￥"+gasStationInfoBean.getOriginalUnitPrice());
        // The distance is printed as given with "km" added, so 3.5 becomes "3.5km".
        holder.distance.setText(gasStationInfoBean.getDistance()+"km");
        holder.local.setText(gasStationInfoBean.getAddress());
        // The listener captures this row's bean, and a new one replaces it on every getView. A
        // recycled row therefore navigates to the station it now shows.
        holder.local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(gasStationInfoBean.getLng(),gasStationInfoBean.getLat());
            }
        });
        return view;
    }


    /**
     * autoDismiss(false) keeps the dialog open after a tap, so the callback dismisses it itself.
     * alwaysCallSingleChoiceCallback makes the callback run on every tap, not only on a confirm.
     */
    void showDialog(final double lon,final double lat){
        new MaterialDialog.Builder(context)
                .autoDismiss(false)
                .title("请选择导航")
                .items(localtionNames)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        dialog.dismiss();
                        // Any index other than 0 goes to the second app, and both apps get an
                        // empty destination name.
                        if(which == 0){
                            openBaiduMap(lon,lat,"");
                        }else{
                            openGaoDeMap(lon,lat,"");
                        }
                        return false;
                    }
                })
                .show();
    }
    /*
*百度地图Scheme
*/
    private void openBaiduMap(double lon, double lat, String lcoalName) {
        try {
            Intent intent;
            // Intent.getIntent parses an "intent:" URI; the part after "#Intent;" sets the scheme
            // and the target package. The origin is Config.latitude,Config.longitude and the
            // destination is lat,lon. For example, lat 31.2 and lon 121.5 give
            // "destination=latlng:31.2,121.5|name:".
            intent = Intent.getIntent("intent://map/direction?" + "origin=" + "latlng:" + Config.latitude + "," + Config.longitude + "|name:我的位置" +
                    "&destination=" + "latlng:" + lat + "," + lon + "|name:" + lcoalName +         //终点
                    "&mode=driving&" +          //导航路线方式
                    "referer=Autohome|GasStation#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;end");
            // The intent is built before the install check. A malformed URI therefore throws from
            // getIntent and is caught below, with no toast shown.
            if (isInstallPackage("com.baidu.BaiduMap")) {
                context.startActivity(intent); //启动调用
            } else {
                Toast.makeText(context, "没有安装百度地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Treats a package as installed when the package manager knows it.
     */
    private boolean isInstallPackage(String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the package exists matters,
            // and that is signalled by NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*
*高德地图
*/
    private void openGaoDeMap(double lon, double lat, String lcoalName) {
        try {
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append(lcoalName);
            if (!TextUtils.isEmpty(lcoalName)) {
                stringBuffer.append("&poiname=").append(lcoalName);
            }
            stringBuffer.append("&lat=").append(lat).append("&lon=").append(lon).append("&dev=").append(1).append("&style=").append(2);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            if (isInstallPackage("com.autonavi.minimap")) {
                // setPackage limits the VIEW intent to that app, so no other handler of the scheme
                // is offered.
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "没有安装高德地图", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, such as the target activity not resolving, is only printed; the user
            // sees nothing.
            e.printStackTrace();
        }
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.originalUnitPrice)
        TextView originalUnitPrice;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.local)
        TextView local;
        @BindView(R.id.icon)
        ImageView icon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
