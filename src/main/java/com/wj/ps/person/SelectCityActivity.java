package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.loadAddress.AddressAreaBean;
import com.wj.ps.loadAddress.AddressUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities of the assets' address.json; the one tapped is returned through
 * setResult(RESULT_OK) in the "cityName" extra.
 */
public class SelectCityActivity extends BaseActivity {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        setTitle("选择城市");
        final List<String> cities = new ArrayList<>();
        List<AddressAreaBean> provinces = new Gson().fromJson(AddressUtil.loadJsonDataFromAssets(this, "address.json"),
                new TypeToken<List<AddressAreaBean>>() {
                }.getType());
        if (provinces != null) {
            for (AddressAreaBean province : provinces) {
                if (province.getCity() == null) continue;
                for (AddressAreaBean.CityBean city : province.getCity()) {
                    cities.add(city.getName());
                }
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("cityName", cities.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
