/*
 * Empty interface with no methods, implemented by AuthChecker and TravelCostApi.
 */
package com.brirerel.huejieoa.activity.presenter;

public interface CostApi {
}
