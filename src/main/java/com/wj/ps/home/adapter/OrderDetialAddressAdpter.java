package com.wj.ps.home.adapter;

import android.content.Context;

import java.util.List;

/**
 * ListView adapter for the addresses on the order detail page: the same rows as the task hall's,
 * the start address first, then the end addresses.
 */
public class OrderDetialAddressAdpter extends AddressAdpter {

    public OrderDetialAddressAdpter(Context context, List<String> list) {
        super(context, list);
    }
}
