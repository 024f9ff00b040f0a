package com.ixvera.eggwood;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The host's part: Android parses only address literals here (getaddrinfo with AI_NUMERICHOST), while
 * Robolectric's own shadow looks host names up, so every name that resolves, "localhost" too, passes for an IP
 * address. The OSS SDK sends its requests to an IP endpoint with no Host value, so it needs Android's answer.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericHostShadow {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (!address.matches("\\d{1,3}(\\.\\d{1,3}){3}|[0-9a-fA-F:.]*:[0-9a-fA-F:.]*")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
