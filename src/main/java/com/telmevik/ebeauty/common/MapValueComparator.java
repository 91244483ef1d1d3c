/*
 * Orders keys by their Integer values in the owner's valueMap, largest first: for values 5 and 3,
 * compare returns -1, so the key with 5 sorts ahead; equal values return 0.
 */
package com.telmevik.ebeauty.common;

import java.util.Comparator;

final class MapValueComparator implements Comparator {
    MapValueComparator(AppUtils appUtils) {
        owner = appUtils;
    }

    @Override
    public final int compare(Object param1, Object param2) {
        if (((Integer) owner.valueMap.get(param1)).intValue() >= ((Integer) owner.valueMap.get(param2)).intValue()) {
            if (((Integer) owner.valueMap.get(param1)).intValue() == ((Integer) owner.valueMap.get(param2)).intValue()) {
                return 0;
            } else {
                return -1;
            }
        }
        return 1;
    }

    private AppUtils owner;
}
