// Stand-in for com.fm.openinstall.model.AppData of the OpenInstall SDK (not served by any
// registry): the channel code and bound data of an install or wake-up.
package com.fm.openinstall.model;

public class AppData {
    public String channel = "";
    public String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
