package com.dorlalio.kfpt.tools;

import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness check for any value: null, blank text or the text "null", an empty collection,
 * map or array count as empty. The type parameter only documents what the caller checks.
 */
public class EmptyUtil<T> {

    public boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            String str = obj.toString().trim();
            return str.length() == 0 || str.equalsIgnoreCase("null");
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }
}
