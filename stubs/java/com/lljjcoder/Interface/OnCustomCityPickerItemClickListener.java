// Stand-in for the city picker citypickerview (OnCustomCityPickerItemClickListener), which no registry serves.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

/** Stand-in for citypickerview's OnCustomCityPickerItemClickListener (no registry serves it). */
public abstract class OnCustomCityPickerItemClickListener {

    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
    }

    public void onCancel() {
    }
}
