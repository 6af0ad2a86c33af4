// Stand-in for the maker's app SDK (bafenyilib) Enum holder: the SDK is not served by any
// registry here.
package com.raldator.zh.bafenyilib.util;

public class Enum {
    public enum UrlType {
        UrlTypeUserAgreement,
        UrlTypePrivacy
    }
}
