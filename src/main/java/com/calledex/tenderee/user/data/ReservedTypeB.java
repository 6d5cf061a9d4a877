/*
 * Empty class with no fields or methods.
 */
package com.calledex.tenderee.user.data;

public class ReservedTypeB {
}
