package com.ixvera.eggwood.settings.bean;

/**
 * One choice of a server list: a feedback type or a reason for cancelling the account.
 */
public class TypeBean {

    public int id;
    public String name;
}
