// Stand-in for the Grant permission library's result action (Grant is not served): told once whether
// every requested permission was granted, or which one was denied.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
