/*
 * Stand-in for the sign-in service behind "logout", which cannot be had here. It keeps one local
 * signed-in user id; signOut clears it.
 */
package signin;

public final class SignInStandIn {
    private static String uid = "local-user";

    private SignInStandIn() {
    }

    /** The signed-in user's id, or null once signed out. */
    public static String getUid() {
        return uid;
    }

    public static void signOut() {
        uid = null;
    }
}
