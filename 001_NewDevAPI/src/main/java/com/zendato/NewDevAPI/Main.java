package com.zendato.NewDevAPI;

/**
 * Holds no members and is referenced by nothing.
 */
public class Main {

}
