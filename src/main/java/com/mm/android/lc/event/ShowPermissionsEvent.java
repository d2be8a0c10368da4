/*
 * Event carrying a permission request code, the permission names and their int grant results. The
 * constructor and setters store the given arrays as references, so changes made by the sender
 * after posting are visible to subscribers.
 */
package com.mm.android.lc.event;

public class ShowPermissionsEvent {
    public int requestCode;
    public String[] permissions;
    public int[] grantResults;

    public ShowPermissionsEvent(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    public int[] getGrantResults() {
        return grantResults;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setGrantResults(int[] grantResults) {
        this.grantResults = grantResults;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
