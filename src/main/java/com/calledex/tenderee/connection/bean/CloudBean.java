/*
 * Pairs a name with a number string; both are set in the constructor but stay publicly mutable.
 */
package com.calledex.tenderee.connection.bean;

public class CloudBean {

    public String name;
    public String number;

    public CloudBean(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
