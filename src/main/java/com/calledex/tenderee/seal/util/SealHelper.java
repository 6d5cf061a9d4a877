/*
 * SealHelper declares no fields or methods.
 */
package com.calledex.tenderee.seal.util;

public class SealHelper {
}
