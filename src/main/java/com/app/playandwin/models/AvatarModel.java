/*
 * Plain holder for a first name, a last name and a URL string.
 */
package com.app.playandwin.models;

public class AvatarModel {
    public AvatarModel() {

    }
    public String firstName;
    public String lastName;
    public String url;
}
