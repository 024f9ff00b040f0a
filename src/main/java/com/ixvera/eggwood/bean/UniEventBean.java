/*
 * Serializable holder for a drama id, a URL and a series number, all stored as strings.
 */
package com.ixvera.eggwood.bean;

import java.io.Serializable;

public class UniEventBean implements Serializable {

        public String dramaId;
        public String url;
        public String seriesNo;
    }
