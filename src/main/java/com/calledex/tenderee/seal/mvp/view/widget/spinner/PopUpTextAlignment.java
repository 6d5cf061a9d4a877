package com.calledex.tenderee.seal.mvp.view.widget.spinner;

/**
 * Where the rows of the spinner's popup list put their text.
 */
public enum PopUpTextAlignment {
    START,
    END,
    CENTER
}
