/*
 * Base callback with no extra members, implemented by both loader classes.
 */
package com.brirerel.huejieoa.activity.callback

interface GenericCallback: BaseCallback<Any>
