/*
 * Four-level region tree parsed from a JSON asset: province, city, county and street. Each level
 * is a name plus a list of the next level. Walking the tree means calling getChilds at each step,
 * and streets have no children.
 */
package com.jalberia.onemoreagain.v3.entity;

import java.util.List;

/**
 * assets/address.json 中的省市区街道数据, 每一级为 {"name":"...","childs":[下一级...]}
 */
public class AddressBean {

    //省
    private String name;
    /**
     * Not defaulted, so a missing childs key leaves it null.
     */
    private List<CityChildsBean> childs;

    public String getName() {
        return name;
    }

    public List<CityChildsBean> getChilds() {
        return childs;
    }

    public static class CityChildsBean {

        //市
        private String name;
        private List<CountyChildsBean> childs;

        public String getName() {
            return name;
        }

        public List<CountyChildsBean> getChilds() {
            return childs;
        }

        public static class CountyChildsBean {

            //区县
            private String name;
            private List<StreetChildsBean> childs;

            public String getName() {
                return name;
            }

            public List<StreetChildsBean> getChilds() {
                return childs;
            }

            public static class StreetChildsBean {

                //街道
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
