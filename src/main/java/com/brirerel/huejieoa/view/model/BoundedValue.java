package com.brirerel.huejieoa.view.model;

/**
 * The item a view stands for, kept in the view's tag so it can be read back from the view.
 */
public class BoundedValue<T> {
    public T value;
}
