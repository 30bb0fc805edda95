// Stand-in for io.dcloud.feature.sdk.MenuActionSheetItem of the DCloud uni-app mini-program SDK
// (not served by any registry): one entry of the capsule menu.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {
    public String title;
    public String id;

    public MenuActionSheetItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
