package compat;

import android.security.NetworkSecurityPolicy;

public final class NetworkPolicyCompat {
    private NetworkPolicyCompat() {}

    /** Returns whether the policy permits cleartext traffic. */
    public static boolean checkPolicy(NetworkSecurityPolicy policy) {
        // A null policy throws NullPointerException; no check is made here.
        return policy.isCleartextTrafficPermitted();
    }
}
