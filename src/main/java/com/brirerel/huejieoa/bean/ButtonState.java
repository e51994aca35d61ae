/*
 * Serializable button status; only isFinished is exposed, through isFinished and setFinished,
 * while state has no accessor.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class ButtonState implements Serializable {

    private String state;
    private boolean isFinished;

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}
