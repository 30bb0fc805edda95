/*
 * Turns an order's freight type, status and config values into one display status code, with -1
 * when no case matches. The two overloads use the same table and differ only in which value the
 * first positive check reads.
 */
package com.dorlalio.kfpt.ui.shopping_mall;

public class ShoppingMallUtil {

    /**
     * Maps the order fields to the status code to display, or -1 if none applies.
     */
    public static int getOrderStatus(int freight_type, int status, int config) {
        int  type = -1;
        // With freight_type 1, a positive status other than 21 maps status 10 to 3 and 40 to 4.
        // Otherwise config 20, 30, 40 and 60 map to 5, 6, 2 and 4. Any other freight_type maps
        // config 20 to 1 and 30 to 7. E.g. freight_type 1, status 0, config 40 gives 2, and
        // freight_type 2, config 40 gives -1.
        if (freight_type == 1) {
            if (status > 0 && status != 21) {
                if (status == 10) {
                    type = 3;
                } else if (status == 40) {
                    type = 4;
                }
            } else {
                if (config == 20) {
                    type = 5;
                } else if (config == 30) {
                    type = 6;
                } else if (config == 40) {
                    type = 2;
                } else if (config == 60) {
                    type = 4;
                }
            }
        } else {
            if (config == 20) {
                type = 1;
            } else if (config == 30) {
                type = 7;
            }
        }
        return type;
    }

    /**
     * Same mapping, with the base-status check done on {@code wholestatus}.
     */
    public static int getOrderStatus(int freight_type, int wholestatus, int status, int config){
        int  type = -1;
        if (freight_type == 1) {
            // Only the positive check uses wholestatus; status must still differ from 21 and still
            // picks 3 or 4. E.g. wholestatus 5, status 0 returns -1, because neither 10 nor 40
            // matches and the config branch is skipped.
            if (wholestatus > 0 && status != 21) {
                if (status == 10) {
                    type = 3;
                } else if (status == 40) {
                    type = 4;
                }
            } else {
                if (config == 20) {
                    type = 5;
                } else if (config == 30) {
                    type = 6;
                } else if (config == 40) {
                    type = 2;
                } else if (config == 60) {
                    type = 4;
                }
            }
        } else {
            if (config == 20) {
                type = 1;
            } else if (config == 30) {
                type = 7;
            }
        }
        return type;
    }
}
