/*
 * Name and email pair with public fields plus getters and setters; NetworkMemberAdapter shows one
 * per row.
 */
package com.app;

public class NetworkMember {
    public String email;
    public String name;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
