/*
 * Read-only data holder for a banner reply: an int message and a Banner with a status, a target
 * URL and an image whose path, width and height are held. Nothing in these classes assigns the
 * fields, so each getter returns null or zero unless something outside fills them.
 */
package com.dorlalio.kfpt.onlineschool.entity;

public class EntityMineBanner {

    private Banner banner;
    private int message;

    public Banner getBanner() {
        return banner;
    }

    public int getMessage() {
        return message;
    }

    public static class Banner {
        private int banner_status;
        private String banner_url;
        private BannerImg banner_img;

        public int getBanner_status() {
            return banner_status;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public BannerImg getBanner_img() {
            return banner_img;
        }

        public static class BannerImg {
            private String path;
            /**
             * Width and height are doubles, so a ratio such as height / width is computed without
             * integer truncation.
             */
            private double width;
            private double height;

            public String getPath() {
                return path;
            }

            public double getWidth() {
                return width;
            }

            public double getHeight() {
                return height;
            }

        }
    }
}
