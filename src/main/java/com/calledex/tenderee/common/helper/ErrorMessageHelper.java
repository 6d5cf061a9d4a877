package com.calledex.tenderee.common.helper;

/**
 * The same helper under the name common.helper's callers import.
 */
public class ErrorMessageHelper extends com.calledex.tenderee.common.error.ErrorMessageHelper {
}
