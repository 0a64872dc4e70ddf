/*
 * An empty public class with no fields, methods or behaviour of its own.
 */
package com.renviza.birday;

public class DataBindingTriggerClass {
}
