/*
 * Carries one address: contact name and phone, numeric province, city and area codes, a district
 * name, a street address and an int default flag. MyBoxOpenFragment shows the name, the phone, and
 * districtName directly followed by address. Being Serializable, an instance can travel in intent
 * extras.
 */
package com.obmero.bean;

import java.io.Serializable;

public class RestCustomerAddress implements Serializable {

    private int id;
    private String name;
    private String phone;
    private int provCode;
    private int cityCode;
    private int areaCode;
    private String districtName;
    private String address;
    private int defaultFlag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getProvCode() {
        return provCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }
}
