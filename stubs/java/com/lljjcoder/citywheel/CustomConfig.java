// Stand-in for the city picker citypickerview (CustomConfig), which no registry serves.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.List;

/**
 * Stand-in for citypickerview's CustomConfig (no registry serves it): carries the title and the area tree;
 * the styling and cyclic settings are accepted and ignored (the columns never wrap).
 */
public class CustomConfig {

    private String title;
    private List<CustomCityData> cityData;

    public String getTitle() {
        return title;
    }

    public List<CustomCityData> getCityData() {
        return cityData;
    }

    public static class Builder {

        private final CustomConfig config = new CustomConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder setCityData(List<CustomCityData> cityData) {
            config.cityData = cityData;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder setLineHeigh(int height) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder setLineColor(String color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public CustomConfig build() {
            return config;
        }
    }
}
