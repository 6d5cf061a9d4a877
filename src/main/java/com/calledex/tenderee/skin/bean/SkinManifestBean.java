/*
 * Tree of skin settings: a tab bar part and a home part, each with nested groups of icon URLs and
 * color strings. SplashActivity reads three colors from it, the tab bar's selected title color and
 * the home banner's nav title and subtitle colors, and registers them as color states for the skin
 * library. Only those colors and the containers leading to them have accessors here.
 */
package com.calledex.tenderee.skin.bean;

/**
 * 清单信息
 */
public class SkinManifestBean {

    /**
     * Callers chain getTabbar() and getHome().getBanner() without checks, so these objects must be
     * set before the manifest is handed to the skin callback.
     */
    private TabbarDTO tabbar;
    private HomeDTO home;

    public HomeDTO getHome() {
        return home;
    }

    public TabbarDTO getTabbar() {
        return tabbar;
    }

    public void setHome(HomeDTO home) {
        this.home = home;
    }

    public void setTabbar(TabbarDTO tabbar) {
        this.tabbar = tabbar;
    }

    public static class TabbarDTO {

        private GroupDTO group;
        private ScanDTO scan;
        /**
         * Inside TabbarDTO the simple name HomeDTO resolves to the nested TabbarDTO.HomeDTO, not
         * to the outer SkinManifestBean.HomeDTO, so this field holds only a pair of icon URLs.
         */
        private HomeDTO home;
        private MineDTO mine;
        private PlatformDTO platform;
        /**
         * Read by SplashActivity and registered for R.color.tab_bottom_text.
         */
        private String selTitleColor;
        private String norTitleColor;

        public String getNorTitleColor() {
            return norTitleColor;
        }

        public String getSelTitleColor() {
            return selTitleColor;
        }

        public void setNorTitleColor(String norTitleColor) {
            this.norTitleColor = norTitleColor;
        }

        public void setSelTitleColor(String selTitleColor) {
            this.selTitleColor = selTitleColor;
        }

        /**
         * These nested icon groups have only private fields and no accessors in this class.
         */
        public static class GroupDTO {

            private String norIconUrl;
            private String selIconUrl;

        }

        public static class ScanDTO {
            private String norIconUrl;
            private String norTitleColor;
        }

        public static class HomeDTO {
            private String norIconUrl;
            private String selIconUrl;
        }

        public static class MineDTO {
            private String norIconUrl;
            private String selIconUrl;
        }

        public static class PlatformDTO {
            private String norIconUrl;
            private String selIconUrl;
        }
    }

    /**
     * The outer home section, distinct from TabbarDTO.HomeDTO; only its banner has accessors.
     */
    public static class HomeDTO {

        private String themeIcon;
        private MessageDTO message;
        private BannerDTO banner;
        private ToolsDTO tools;
        private String perCaGuideIconUrl;
        private String perTradeIconUrl;
        private String orgTradeIconUrl;
        private String orgCaGuideIconUrl;

        public BannerDTO getBanner() {
            return banner;
        }

        public void setBanner(BannerDTO banner) {
            this.banner = banner;
        }

        public static class MessageDTO {

            private String icon;
            private String color;
        }

        public static class BannerDTO {

            private String backgroundColor;
            private String backgroundIcon;
            private String backgroundTopIcon;
            private String navTitleColor;                    //导航栏标题颜色
            private String navSubTitleColor;                            //导航栏副标题颜色

            public String getNavSubTitleColor() {
                return navSubTitleColor;
            }

            /**
             * Registered by SplashActivity for R.color.text_nav_title; the subtitle color goes to
             * R.color.text_nav_title_desc.
             */
            public String getNavTitleColor() {
                return navTitleColor;
            }

            public void setNavSubTitleColor(String navSubTitleColor) {
                this.navSubTitleColor = navSubTitleColor;
            }

            public void setNavTitleColor(String navTitleColor) {
                this.navTitleColor = navTitleColor;
            }
        }

        public static class ToolsDTO {

            private String orgCaIconUrl;
            private String orgSealIconUrl;
            private String caPasswordIconUrl;
            private String perCaIconUrl;
            private String perSealIconUrl;
            private String textColor;
        }
    }
}
