/*
 * Public class in the network package that declares no fields or methods.
 */
package com.lanveza.meet.common.net;

public class RetorfitHelper {
}
