/*
 * Generic holder of one E per format (twenty20, listA, firstClass, T20Is, ODIs, tests), where
 * Batting and Bowling fix E. The getters are final, so subclasses can add behaviour such as
 * toString but cannot change how formats are read.
 */
package com.miladex.cricketkhela.dataapi.model;

public class Profile<E> {

    private E twenty20;
    private E listA;
    private E firstClass;
    private E T20Is;
    private E ODIs;
    private E tests;

    public final E getTwenty20() {
        return twenty20;
    }

    public final E getListA() {
        return listA;
    }

    public final E getFirstClass() {
        return firstClass;
    }

    public final E getT20Is() {
        return T20Is;
    }

    public final E getODIs() {
        return ODIs;
    }

    public final E getTests() {
        return tests;
    }
}
