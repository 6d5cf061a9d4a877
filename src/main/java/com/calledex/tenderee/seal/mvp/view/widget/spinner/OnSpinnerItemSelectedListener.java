package com.calledex.tenderee.seal.mvp.view.widget.spinner;

/**
 * Called with the spinner, the chosen position and the index that was selected before.
 */
public interface OnSpinnerItemSelectedListener extends OnItemSelectedListener {
}
