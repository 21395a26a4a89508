/*
 * Carries a navigation menu response: a status and message, the list of menu entries, ad title,
 * image, content and package strings, version and package strings, and a set of ad-related
 * identifiers and network strings. Each field has a plain getter and setter with no checks, so
 * values are stored exactly as given, nulls included. Menu entries are instances of an inner
 * class, so each NavMenu is tied to an enclosing NavMenuApi.
 */
package com.miladex.cricketkhela.dataapi.v15;

import java.util.ArrayList;
import java.util.List;

public class NavMenuApi {

    /**
     * status is a String here, whereas ScheduleApi keeps its status as an int, so the two must be
     * compared differently.
     */
    private String status;
    private String msg;
    /**
     * Starts as an empty list, so getMenus returns null only after setMenus is called with null.
     * getMenus hands out this same list, so changes a caller makes show up here.
     */
    private List<NavMenu> menus = new ArrayList<NavMenu>();
    private String ad_title;
    private String ad_image;
    private String ad_content;
    private String ad_package;
    /**
     * Kept as text, so any comparison with an installed version must parse it first, since string
     * order differs from numeric order: for example, "10" sorts before "9".
     */
    private String latest_version;
    private String app_package;

    /**
     * Identifier strings grouped by prefix; nothing here validates them, so an empty or null value
     * is stored as is.
     */
    private String fbbanner_id;
    private String fbinters_id;
    private String gbanner_id;
    private String ginters_id;
    private String gnative_id;

    /**
     * Kept as strings with no fixed set of allowed values enforced in this class.
     */
    private String banner_net;
    private String inters_net;

    public String getFbbanner_id() {
        return fbbanner_id;
    }

    public void setFbbanner_id(String fbbanner_id) {
        this.fbbanner_id = fbbanner_id;
    }

    public String getFbinters_id() {
        return fbinters_id;
    }

    public void setFbinters_id(String fbinters_id) {
        this.fbinters_id = fbinters_id;
    }

    public String getGbanner_id() {
        return gbanner_id;
    }

    public void setGbanner_id(String gbanner_id) {
        this.gbanner_id = gbanner_id;
    }

    public String getGinters_id() {
        return ginters_id;
    }

    public void setGinters_id(String ginters_id) {
        this.ginters_id = ginters_id;
    }

    public String getGnative_id() {
        return gnative_id;
    }

    public void setGnative_id(String gnative_id) {
        this.gnative_id = gnative_id;
    }

    public String getBanner_net() {
        return banner_net;
    }

    public void setBanner_net(String banner_net) {
        this.banner_net = banner_net;
    }

    public String getInters_net() {
        return inters_net;
    }

    public void setInters_net(String inters_net) {
        this.inters_net = inters_net;
    }

    public String getApp_package() {
        return app_package;
    }

    public void setApp_package(String app_package) {
        this.app_package = app_package;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<NavMenu> getMenus() {
        return menus;
    }

    public void setMenus(List<NavMenu> menus) {
        this.menus = menus;
    }

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public String getAd_image() {
        return ad_image;
    }

    public void setAd_image(String ad_image) {
        this.ad_image = ad_image;
    }

    public String getAd_content() {
        return ad_content;
    }

    public void setAd_content(String ad_content) {
        this.ad_content = ad_content;
    }

    public String getAd_package() {
        return ad_package;
    }

    /**
     * The parameter is named package_name, but it sets ad_package.
     */
    public void setAd_package(String package_name) {
        this.ad_package = package_name;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing NavMenuApi instance, as
     * in api.new NavMenu().
     */
    public class NavMenu {
        private String id;
        /**
         * type is free text, and nothing here restricts it to a fixed set of values.
         */
        private String type;
        private String icon;
        /**
         * Two link fields kept side by side, with no rule here about which one applies.
         */
        private String url1;
        private String url2;
        private String title;

        public String getUrl1() {
            return url1;
        }

        public void setUrl1(String url1) {
            this.url1 = url1;
        }

        public String getUrl2() {
            return url2;
        }

        public void setUrl2(String url2) {
            this.url2 = url2;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
