/*
 * Callback base with empty success and failure hooks; subclasses override the ones they need.
 */
package com.app.playandwin.models;

public class AvatarCallback {
    public void onSuccess(AvatarModel result) {
    }

    public void onFail() {

    }
}
