/*
 * Declares an empty public class with no fields or methods.
 */
package com.prinonia.passwordmanager;

public class Network {
}
