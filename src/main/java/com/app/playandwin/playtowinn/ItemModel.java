/*
 * Data holder for an item's id, name, email, mobile, address, image and status strings; only
 * status has a setter, so the other fields are assigned directly from within the package.
 */
package com.app.playandwin.playtowinn;

public class ItemModel {
    String id;
    String name;
    String email;
    String mobile;
    String address;
    String image;
    String status;

    public String getId() {
        return id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}
