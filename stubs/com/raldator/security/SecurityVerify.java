// Stand-in for the maker's licence check (com.raldator.security): not served by any registry
// here. Without the maker's key no licence can be verified, so it always refuses.
package com.raldator.security;

public class SecurityVerify {

    public static boolean securityPackageName(String packageName, String security) {
        return false;
    }
}
