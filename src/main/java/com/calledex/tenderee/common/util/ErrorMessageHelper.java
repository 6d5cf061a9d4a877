package com.calledex.tenderee.common.util;

/**
 * The same helper under the name common.util's callers import.
 */
public class ErrorMessageHelper extends com.calledex.tenderee.common.error.ErrorMessageHelper {
}
