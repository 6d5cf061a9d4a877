/*
 * Gives typed access to the fragment_lgrsdevcloud layout: a GXTitleBar, a TabLayout, a RadioGroup
 * with four RadioButtons, a FrameLayout and a TextView. inflate creates the tree, and bind
 * resolves all nine children by id in one pass. bind returns a binding only when every view
 * exists; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.calledex.tenderee.connection.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calledex.tenderee.common.widget.GXTitleBar;
import com.calledex.tenderee.common.widget.tablayout.TabLayout;
import com.calledex.tenderee.connection.R;

public final class FragmentLgrsdevcloudBinding {
  private final RelativeLayout rootView;

  /**
   * The four radio buttons are exposed separately from radioGroup, and bind does not check that
   * they are children of that group.
   */
  public final RadioButton all;

  public final RadioButton caRecognition;

  public final RadioButton detection;

  /**
   * A FrameLayout host. The binding only holds the view and adds no fragment or child to it.
   */
  public final FrameLayout mSubFragment;

  public final TabLayout mTabLayout;

  public final GXTitleBar mTitleBar;

  public final RadioButton publicLetterChain;

  public final RadioGroup radioGroup;

  public final TextView searchAllProduct;

  private FragmentLgrsdevcloudBinding(RelativeLayout rootView, RadioButton all,
      RadioButton caRecognition, RadioButton detection,
      FrameLayout mSubFragment, TabLayout mTabLayout,
      GXTitleBar mTitleBar, RadioButton publicLetterChain,
      RadioGroup radioGroup, TextView searchAllProduct) {
    this.rootView = rootView;
    this.all = all;
    this.caRecognition = caRecognition;
    this.detection = detection;
    this.mSubFragment = mSubFragment;
    this.mTabLayout = mTabLayout;
    this.mTitleBar = mTitleBar;
    this.publicLetterChain = publicLetterChain;
    this.radioGroup = radioGroup;
    this.searchAllProduct = searchAllProduct;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentLgrsdevcloudBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a null parent causes a NullPointerException at addView.
   */
  public static FragmentLgrsdevcloudBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lgrsdevcloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLgrsdevcloudBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in a fixed order. If both detection and mTitleBar were missing, only
    // detection would be reported, because its check comes first.
    missingId: {
      id = R.id.all;
      RadioButton all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.caRecognition;
      RadioButton caRecognition = rootView.findViewById(id);
      if (caRecognition == null) {
        break missingId;
      }

      id = R.id.detection;
      RadioButton detection = rootView.findViewById(id);
      if (detection == null) {
        break missingId;
      }

      id = R.id.mSubFragment;
      FrameLayout mSubFragment = rootView.findViewById(id);
      if (mSubFragment == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      GXTitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.publicLetterChain;
      RadioButton publicLetterChain = rootView.findViewById(id);
      if (publicLetterChain == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The layout id is search_all_product with underscores, while the field is camel case.
      // Renaming the id in the layout requires changing this lookup to match.
      id = R.id.search_all_product;
      TextView searchAllProduct = rootView.findViewById(id);
      if (searchAllProduct == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails even after all nine lookups succeed.
      return new FragmentLgrsdevcloudBinding((RelativeLayout) rootView, all, caRecognition,
          detection, mSubFragment, mTabLayout, mTitleBar, publicLetterChain, radioGroup,
          searchAllProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
