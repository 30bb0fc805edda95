/*
 * Builds an underscore-joined key for a downloaded course from its type and ids.
 */
package com.dorlalio.kfpt.download_manager;

public class Download_Utils {


    /**
     * For type "2", column "7" and course "15", the key is "2_7_15". Any other type returns just
     * the type, and a null type throws NullPointerException.
     */
    public static String getKid(DowlandModel dowlandModel) {
        String kid = dowlandModel.getCourse_type();
        if (dowlandModel.getCourse_type().equals("1")) {
            kid = kid + "_" + dowlandModel.getCourse_id();
        } else if (dowlandModel.getCourse_type().equals("2")) {
            kid = kid + "_" + dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id();
        } else if (dowlandModel.getCourse_type().equals("3")) {
            kid = kid + "_" + dowlandModel.getBigcolumn_id() + "_" + dowlandModel.getColumn_id() + "_" + dowlandModel.getCourse_id();
        }
        return kid;
    }
}
