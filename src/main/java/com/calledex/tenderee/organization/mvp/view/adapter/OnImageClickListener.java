/*
 * Callback through which InvitationMemberAdapter passes a tapped row's image URL.
 */
package com.calledex.tenderee.organization.mvp.view.adapter;

public interface OnImageClickListener {
    void onImageClicked(String imageUrl);
}
