/*
 * An empty package-private class with no fields or methods.
 */
package com.brirerel.huejieoa.activity.holder;

class EmptyHolder2 {
}
