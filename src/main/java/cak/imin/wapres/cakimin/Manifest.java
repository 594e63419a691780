/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package cak.imin.wapres.cakimin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "cak.imin.wapres.cakimin.permission.C2D_MESSAGE";
    }
}
