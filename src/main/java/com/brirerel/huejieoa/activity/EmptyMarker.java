/*
 * Declares no fields or methods, so it carries no state or behavior.
 */
package com.brirerel.huejieoa.activity;

class EmptyMarker {
}
