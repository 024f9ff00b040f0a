/*
 * Event announcing a login, carrying an integer is_login value.
 */
package com.ixvera.eggwood.base.event;

public class LoginSuccessEvent {

    public int is_login;

    public LoginSuccessEvent(int is_login) {
        this.is_login = is_login;
    }
}
