/*
 * Converts string position ids into the long ids of the KS SDK.
 */
package adsdk.core.mediation.base.util;

public class AdPosition {

    /** The numeric position id that the KS SDK takes; an id that is not a number gives 0. */
    public static long toLongId(String positionId) {
        try {
            return Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            // A null, empty, non-numeric or out-of-range id throws NumberFormatException and ends
            // here.
            return 0;
        }
    }
}
