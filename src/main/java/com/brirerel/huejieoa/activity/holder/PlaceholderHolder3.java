/*
 * An empty package-private class with no members.
 */
package com.brirerel.huejieoa.activity.holder;

class PlaceholderHolder3 {
}
