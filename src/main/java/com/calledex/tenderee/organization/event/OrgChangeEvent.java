/*
 * Empty class with no state, so an instance conveys only its type.
 */
package com.calledex.tenderee.organization.event;

public class OrgChangeEvent {
}
