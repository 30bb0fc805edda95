/*
 * Constants for video uploads: a storage save-path prefix, a token-service URL, an endpoint and a
 * bucket name.
 */
package com.dorlalio.kfpt.aly_oos;

public class Config {

    public static final String SAVE_PATH = "Uploads/video/";
    public static final String STS = "https://sts.example/sts-server/sts.php";
    public static final String OSS_ENDPOINT = "http://oss-cn-zhangjiakou.aliyuncs.com";
    public static final String BUCKET_NAME = "demo-saas";
}
