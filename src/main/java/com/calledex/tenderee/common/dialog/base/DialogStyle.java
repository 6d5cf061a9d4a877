package com.calledex.tenderee.common.dialog.base;

/**
 * Colour scheme of the hint dialogs' header and positive button.
 */
public enum DialogStyle {
    BLUE,
    RED
}
