/*
 * Empty base type that MyResponse extends; it declares no members.
 */
package com.brirerel.huejieoa.http.model;

public class BaseResponse {
}
