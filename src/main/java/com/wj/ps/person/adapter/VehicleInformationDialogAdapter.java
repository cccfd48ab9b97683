package com.wj.ps.person.adapter;

import android.content.Context;

/**
 * Choices of the bottom dialog on the authentication upload screen: the same rows as the vehicle
 * type screen's dialog; tapping one hands its text to the listener.
 */
public class VehicleInformationDialogAdapter extends VehicleTypeDialogAdapter {

    public VehicleInformationDialogAdapter(Context context) {
        super(context);
    }

    public void setVehicleInformation(VehicleInformationListener listener) {
        setVehicleType(listener);
    }

    public interface VehicleInformationListener extends VehicleTypeListener {
    }
}
