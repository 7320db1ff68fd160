package com.zendato.NewDevAPI;

/**
 * Holds no members and is referenced by nothing shown here.
 */
public class Main {

}
