/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package jp.co.velsavex.Simple13;


public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.co.velsavex.DifficultMaze.permission.C2D_MESSAGE";
    }
}
