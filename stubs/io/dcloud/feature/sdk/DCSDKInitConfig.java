// Stand-in for io.dcloud.feature.sdk.DCSDKInitConfig of the DCloud uni-app mini-program SDK (not
// served by any registry): the runtime options handed to DCUniMPSDK.initialize.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    private final boolean capsule;
    private final String menuDefFontSize;
    private final String menuDefFontColor;
    private final String menuDefFontWeight;
    private final boolean enableBackground;

    private DCSDKInitConfig(Builder builder) {
        this.capsule = builder.capsule;
        this.menuDefFontSize = builder.menuDefFontSize;
        this.menuDefFontColor = builder.menuDefFontColor;
        this.menuDefFontWeight = builder.menuDefFontWeight;
        this.enableBackground = builder.enableBackground;
    }

    public boolean isCapsule() {
        return capsule;
    }

    public String getMenuDefFontSize() {
        return menuDefFontSize;
    }

    public String getMenuDefFontColor() {
        return menuDefFontColor;
    }

    public String getMenuDefFontWeight() {
        return menuDefFontWeight;
    }

    public boolean isEnableBackground() {
        return enableBackground;
    }

    public static class Builder {
        private boolean capsule = true;
        private String menuDefFontSize;
        private String menuDefFontColor;
        private String menuDefFontWeight;
        private boolean enableBackground;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            this.menuDefFontSize = size;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            this.menuDefFontColor = color;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            this.menuDefFontWeight = weight;
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            this.enableBackground = enable;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
