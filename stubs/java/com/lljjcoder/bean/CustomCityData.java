// Stand-in for the city picker citypickerview (CustomCityData), which no registry serves.
package com.lljjcoder.bean;

import java.util.List;

/** Stand-in for citypickerview's CustomCityData (no registry serves it): one area and its child areas, filled by Gson. */
public class CustomCityData {

    private String id;
    private String name;
    private List<CustomCityData> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CustomCityData> getList() {
        return list;
    }
}
