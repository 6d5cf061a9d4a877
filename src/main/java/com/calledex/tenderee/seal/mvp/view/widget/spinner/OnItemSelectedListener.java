/*
 * Callback for a NiceSpinner reporting the chosen entry by its position and an id.
 */
package com.calledex.tenderee.seal.mvp.view.widget.spinner;

public interface OnItemSelectedListener {

    void onItemSelected(NiceSpinner parent, int position, int id);
}
