/* Part of the API server's stand-in (see ApiServer): users, codes, login and profile. */
package com.ixvera.stub;

class AccountApi {

    static void register(ApiServer s) {
        // user info: the logged-in user as stored
        s.on("/api/v1/5c78c4772da97", Call::user);
    }
}
