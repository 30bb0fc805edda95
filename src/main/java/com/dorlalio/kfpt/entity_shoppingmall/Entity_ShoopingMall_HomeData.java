/*
 * Declares nothing, so any JSON parsed into it keeps no values.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

public class Entity_ShoopingMall_HomeData {
}
