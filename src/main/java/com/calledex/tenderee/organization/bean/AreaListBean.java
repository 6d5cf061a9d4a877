/*
 * Holds one parsed area entry as three nested levels: province, city and area. Each level returns
 * its name from toString, so a picker can list the beans directly. There are no setters, so the
 * values come only from parsing the JSON.
 */
package com.calledex.tenderee.organization.bean;

import java.util.List;

/**
 * One province (or one foreign area) of the area assets area_china.json and area_outChina.json:
 * [{"name":..,"code":..,"cityList":[{"name":..,"areaList":[{"name":..,"code":..}]}]}].
 * The pickers show each entry's toString(), its name.
 */
public class AreaListBean {

    private String name;
    private String code;
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * Returns null when the entry's JSON had no name.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Cities carry no code of their own; codes exist only on the province level and on each area.
     */
    public static class CityListBean {

        private String name;
        private List<AreaBean> areaList;

        public String getName() {
            return name;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * The innermost level, with the name and code of a single area.
         */
        public static class AreaBean {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
