// Stand-in for Address (com.baidu.location, Baidu Location SDK, not served): the street part of a fix.
package com.baidu.location;

public class Address {

    public final String street;
    public final String streetNumber;

    Address(String street, String streetNumber) {
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
