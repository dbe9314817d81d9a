/*
 * Mutable name and email pair with public fields plus getters and setters; MyNetworkAdapter shows
 * one per row.
 */
package com.app;

public class NetworkItem {

    public String name;
    public String email;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
