/*
 * Wraps one message text in a Serializable bean with a getter and setter.
 */
package com.zennotec.loveHotRomance.model;

import java.io.Serializable;

public class SmsMessage implements Serializable {

    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
