// Stand-in for the Baidu map SDK's overlay options base class (the SDK is not served).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
