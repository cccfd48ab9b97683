package com.wj.ps.loadAddress;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of the assets' address.json: its name and its cities, each with its districts.
 * The address picker shows the province's name.
 */
public class AddressAreaBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
